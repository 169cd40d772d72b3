/*
 * Server answer listing past papers as DataBean rows: PaperId, PaperName, ZuoTiMoShi, IsBaoCun,
 * RId, SumScore, ShengYuShiJian, YiZuoTiMuShu and KaoShiTime, all strings, plus a local select
 * flag. The screen marks rows through setSelect and reads the mark back with isSelect.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYHistoricalTest extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Every server field is a string, PaperId and SumScore included, so numeric comparisons need
     * parsing, and a missing key leaves its field null.
     */
    public static class DataBean {
        private String PaperId;
        private String PaperName;
        private String ZuoTiMoShi;
        private String IsBaoCun;
        private String RId;
        private String SumScore;
        private String ShengYuShiJian;
        private String YiZuoTiMuShu;
        private String KaoShiTime;
        /**
         * Starts false on every parsed row, so fetching the list again clears all earlier
         * selections.
         */
        private boolean select;

        public String getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public String getZuoTiMoShi() {
            return ZuoTiMoShi;
        }

        public String getIsBaoCun() {
            return IsBaoCun;
        }

        public String getRId() {
            return RId;
        }

        public String getSumScore() {
            return SumScore;
        }

        public String getShengYuShiJian() {
            return ShengYuShiJian;
        }

        public String getYiZuoTiMuShu() {
            return YiZuoTiMuShu;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
