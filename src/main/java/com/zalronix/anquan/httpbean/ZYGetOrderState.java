/*
 * Server answer with one DataBean carrying an order's OrderId and its State, both as strings.
 */
package com.zalronix.anquan.httpbean;

public class ZYGetOrderState extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Both fields are null when Data arrives without them, so a State check should test the exact
     * string.
     */
    public static class DataBean {
        private String OrderId;
        private String State;

        public String getOrderId() {
            return OrderId;
        }

        /** "1" paid, "0" unpaid. */
        public String getState() {
            return State;
        }
    }
}
