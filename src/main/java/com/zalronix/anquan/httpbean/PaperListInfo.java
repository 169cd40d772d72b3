package com.zalronix.anquan.httpbean;

/**
 * One paper of PaperListBean's list.
 */
public class PaperListInfo {
    private int PaperId;
    private String PaperName;
    private String ZongTiShu;
    private String KaoShiTime;
    private String ManFen;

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
}
