package com.zalronix.anquan.httpbean;

public class AgreementBean extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /** Whether the user's account has agreed to the current agreement ("1"). */
    public static class DataBean {
        private String IsAgree;
        private String Version;

        public String getIsAgree() {
            return IsAgree;
        }

        public String getVersion() {
            return Version;
        }
    }
}
