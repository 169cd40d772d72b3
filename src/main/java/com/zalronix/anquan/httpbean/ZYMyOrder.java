/*
 * Server answer with one DataBean whose Order list holds OrderBean rows: OrderId, PackageName,
 * PayCash, State, StateName and CreateTime, all as strings.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYMyOrder extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<OrderBean> Order;

        public List<OrderBean> getOrder() {
            return Order;
        }

        /**
         * A row carries State and StateName side by side; code that branches should test State,
         * while StateName is text for display.
         */
        public static class OrderBean {
            private String OrderId;
            private String PackageName;
            /**
             * PayCash is a string, such as "19.90", so summing or formatting amounts means parsing
             * it first.
             */
            private String PayCash;
            private String State;
            private String StateName;
            private String CreateTime;

            public String getOrderId() {
                return OrderId;
            }

            public String getPackageName() {
                return PackageName;
            }

            public String getPayCash() {
                return PayCash;
            }

            /** "1" paid, "0" unpaid. */
            public String getState() {
                return State;
            }

            public String getStateName() {
                return StateName;
            }

            public String getCreateTime() {
                return CreateTime;
            }
        }
    }
}
