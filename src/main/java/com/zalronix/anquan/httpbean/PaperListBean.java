package com.zalronix.anquan.httpbean;

import java.util.List;

/**
 * The chapter papers of a subject (GetLiNianZhenTIExamList with PaperType 5): Data[0].PaperList.
 */
public class PaperListBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private List<PaperListInfo> PaperList;

        public List<PaperListInfo> getPaperList() {
            return PaperList;
        }
    }
}
