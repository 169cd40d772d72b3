/*
 * Response bean holding a list of order rows, each a package name and a price kept as text. Gson
 * fills the fields by their key names, and the two-argument row constructor lets the app build
 * rows itself.
 */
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

        /**
         * No-argument constructor that Gson uses before it fills the fields.
         */
        public DataBean() {
        }

        /** A row for a package not ordered yet: its name and price. */
        public DataBean(String packageName, String payCash) {
            PackageName = packageName;
            PayCash = payCash;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getPayCash() {
            return PayCash;
        }
    }
}
