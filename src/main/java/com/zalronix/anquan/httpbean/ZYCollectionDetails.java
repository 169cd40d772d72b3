/*
 * Server answer with one DataBean holding SbjIdList, a list of rows that each carry a single SbjId
 * string.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;
import java.util.List;

public class ZYCollectionDetails extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Both nested levels implement Serializable, so the id list can be passed on whole; SbjIdList
     * is null if its key is absent.
     */
    public static class DataBean implements Serializable {
        private List<SbjIdListBean> SbjIdList;

        public List<SbjIdListBean> getSbjIdList() {
            return SbjIdList;
        }

        public static class SbjIdListBean implements Serializable {
            private String SbjId;

            public String getSbjId() {
                return SbjId;
            }
        }
    }
}
