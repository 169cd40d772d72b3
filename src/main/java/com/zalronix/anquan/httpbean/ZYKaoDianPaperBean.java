/*
 * Server answer with one DataBean describing a paper: PaperId, KaoShiTime, LanMuName, ZongTiShu,
 * ManFen, HeGeFen and PaperDec, all as strings.
 */
package com.zalronix.anquan.httpbean;

public class ZYKaoDianPaperBean extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Unlike PaperBean, PaperId here is a String, so code that needs an int parses it and must
     * handle a null or non-numeric value; this class is not Serializable.
     */
    public static class DataBean {
        private String PaperId;
        private String KaoShiTime;
        private String LanMuName;
        private String ZongTiShu;
        private String ManFen;
        private String HeGeFen;
        private String PaperDec;

        public String getPaperId() {
            return PaperId;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public String getLanMuName() {
            return LanMuName;
        }

        public String getZongTiShu() {
            return ZongTiShu;
        }

        public String getManFen() {
            return ManFen;
        }

        public String getHeGeFen() {
            return HeGeFen;
        }

        public String getPaperDec() {
            return PaperDec;
        }
    }
}
