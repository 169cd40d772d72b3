/*
 * Server answer with one DataBean holding SbjList, a list of rows that each carry a single SbjId
 * string.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;
import java.util.List;

public class ZYErrorSubject extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<SbjListBean> SbjList;

        public List<SbjListBean> getSbjList() {
            return SbjList;
        }

        /**
         * Only the rows implement Serializable, not the DataBean wrapper, so it is the row list
         * that can be passed on whole.
         */
        public static class SbjListBean implements Serializable {
            private String SbjId;

            public String getSbjId() {
                return SbjId;
            }
        }
    }
}
