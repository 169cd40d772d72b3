/*
 * Server answer listing DataBean rows, each a Province string with a CityList of CityListBean
 * entries holding one City string.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYGetCity extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Province;
        private List<CityListBean> CityList;

        public String getProvince() {
            return Province;
        }

        public List<CityListBean> getCityList() {
            return CityList;
        }
    }

    /**
     * CityListBean sits beside DataBean rather than inside it; Gson still fills each CityList
     * element because the list's element type is declared.
     */
    public static class CityListBean {
        private String City;

        public String getCity() {
            return City;
        }
    }
}
