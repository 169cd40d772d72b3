package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYOrderDetails extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String PackageName;
        private String PayCash;

        public String getPackageName() {
            return PackageName;
        }

        public String getPayCash() {
            return PayCash;
        }
    }
}
