/*
 * Server answer with one DataBean carrying a single IsShouCang string.
 */
package com.zalronix.anquan.httpbean;

public class ZYInformationDetails extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Kept as a string flag, so checks on it compare text; it is null when absent.
         */
        private String IsShouCang;

        public String getIsShouCang() {
            return IsShouCang;
        }
    }
}
