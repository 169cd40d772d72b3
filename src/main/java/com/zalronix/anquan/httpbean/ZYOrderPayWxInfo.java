package com.zalronix.anquan.httpbean;

public class ZYOrderPayWxInfo extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /** The WeChat Pay parameters; the SDK is handed the prepay id. */
    public static class DataBean {
        private String prepayid;

        public String getPrepayid() {
            return prepayid;
        }
    }
}
