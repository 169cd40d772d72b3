/*
 * Server answer listing saved addresses as DataBean rows of strings: TableId, XingMing, Mobile,
 * Address, Province, City and IsDefault.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYGetAddressList extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * IsDefault is a string flag, not a boolean, so checks on it compare text; TableId names the
     * row as text too, and any field is null when its key is absent.
     */
    public static class DataBean {
        private String TableId;
        private String XingMing;
        private String Mobile;
        private String Address;
        private String Province;
        private String City;
        private String IsDefault;

        public String getTableId() {
            return TableId;
        }

        public String getXingMing() {
            return XingMing;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getAddress() {
            return Address;
        }

        public String getProvince() {
            return Province;
        }

        public String getCity() {
            return City;
        }

        public String getIsDefault() {
            return IsDefault;
        }
    }
}
