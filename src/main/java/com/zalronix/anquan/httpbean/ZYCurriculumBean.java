/*
 * Server answer whose Data is a list of DataBean wrappers, each holding an API_KeChengAllList of
 * APIKeChengAllListBean items.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYCurriculumBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * The underscore is kept because Gson matches the field name to the JSON key exactly.
         */
        private List<APIKeChengAllListBean> API_KeChengAllList;

        public List<APIKeChengAllListBean> getAPI_KeChengAllList() {
            return API_KeChengAllList;
        }
    }
}
