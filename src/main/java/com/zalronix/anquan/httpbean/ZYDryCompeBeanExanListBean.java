/*
 * Server answer listing papers as DataBean rows: an int PaperId together with PaperName,
 * StartTime, EndTime, State, IsBaoMing, BaoMingRenShu, KaoShiTime and ManFen. Only PaperId is
 * numeric; every other value is kept as the string the server sends.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYDryCompeBeanExanListBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * State and IsBaoMing are compared as text, and StartTime and EndTime must be parsed before
     * any time comparison; a missing key leaves its field null.
     */
    public static class DataBean {
        /**
         * Defaults to 0 when the key is missing.
         */
        private int PaperId;
        private String PaperName;
        private String StartTime;
        private String EndTime;
        private String State;
        private String IsBaoMing;
        private String BaoMingRenShu;
        private String KaoShiTime;
        private String ManFen;

        public int getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getState() {
            return State;
        }

        public String getIsBaoMing() {
            return IsBaoMing;
        }

        public String getBaoMingRenShu() {
            return BaoMingRenShu;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public String getManFen() {
            return ManFen;
        }
    }
}
