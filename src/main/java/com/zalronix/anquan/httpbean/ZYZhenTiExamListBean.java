/*
 * Response bean with two levels of lists. Data holds groups, and each group holds a PaperList of
 * papers with an int PaperId and string fields for the rest.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYZhenTiExamListBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * A group carries no fields besides its paper list, so flattening Data means walking each
     * PaperList in turn.
     */
    public static class DataBean {
        private List<PaperListBean> PaperList;

        public List<PaperListBean> getPaperList() {
            return PaperList;
        }

        public static class PaperListBean {
            private int PaperId;
            private String PaperName;
            private String ZongTiShu;
            private String KaoShiTime;
            private String ManFen;
            /**
             * A string flag, compared as text.
             */
            private String IsZuoGuo;

            public int getPaperId() {
                return PaperId;
            }

            public String getPaperName() {
                return PaperName;
            }

            public String getZongTiShu() {
                return ZongTiShu;
            }

            public String getKaoShiTime() {
                return KaoShiTime;
            }

            public String getManFen() {
                return ManFen;
            }

            public String getIsZuoGuo() {
                return IsZuoGuo;
            }
        }
    }
}
