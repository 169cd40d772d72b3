package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYZhenTiExamListBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private List<PaperListBean> PaperList;

        public List<PaperListBean> getPaperList() {
            return PaperList;
        }

        public static class PaperListBean {
        }
    }
}
