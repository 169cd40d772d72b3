/*
 * A server answer with one entry per contest paper, each carrying its Order list of takers.
 * AllModeRankFragment prints each paper's Order entries one per line, in the order they arrive.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class AllModeRankBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String PaperName;
        /**
         * Nothing sorts this list, so the order sent is the order shown.
         */
        private List<OrderBean> Order;

        public String getPaperName() {
            return PaperName;
        }

        public List<OrderBean> getOrder() {
            return Order;
        }

        public static class OrderBean {
            /**
             * Rank, nickname and score are all text and are printed as sent.
             */
            private String MinCi;
            private String NickName;
            private String Score;

            public String getMinCi() {
                return MinCi;
            }

            public String getNickName() {
                return NickName;
            }

            public String getScore() {
                return Score;
            }
        }
    }
}
