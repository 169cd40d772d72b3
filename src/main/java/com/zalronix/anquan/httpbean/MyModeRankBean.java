/*
 * Server answer with one DataBean: a list of OrderBean rows, each pairing a PaperName with its
 * MinCi, plus four summary strings, Count, SumThour, GoodOne and JiBai. Gson fills the nested
 * classes by field name, so this nesting has to mirror the JSON's.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class MyModeRankBean extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Every summary value is a String, Count included, so it must be parsed before any arithmetic;
     * Order is null if the key is absent.
     */
    public static class DataBean {
        private List<OrderBean> Order;
        private String Count;
        private String SumThour;
        private String GoodOne;
        private String JiBai;

        public List<OrderBean> getOrder() {
            return Order;
        }

        public String getCount() {
            return Count;
        }

        public String getSumThour() {
            return SumThour;
        }

        public String getGoodOne() {
            return GoodOne;
        }

        public String getJiBai() {
            return JiBai;
        }

        /**
         * One row of the Order list; either field stays null if the server omits it.
         */
        public static class OrderBean {
            private String PaperName;
            private String MinCi;

            public String getPaperName() {
                return PaperName;
            }

            public String getMinCi() {
                return MinCi;
            }
        }
    }
}
