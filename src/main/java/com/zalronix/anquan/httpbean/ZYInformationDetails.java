package com.zalronix.anquan.httpbean;

public class ZYInformationDetails extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Title;
        private String IsShouCang;
        private String FenXiangUrl;

        public String getTitle() {
            return Title;
        }

        public String getIsShouCang() {
            return IsShouCang;
        }

        public String getFenXiangUrl() {
            return FenXiangUrl;
        }
    }
}
