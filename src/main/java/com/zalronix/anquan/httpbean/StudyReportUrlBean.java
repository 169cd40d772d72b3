/*
 * Server answer that adds two link strings, BaoGaoUrl and BaoGaoFenXiangUrl, to the envelope.
 */
package com.zalronix.anquan.httpbean;

public class StudyReportUrlBean extends ZYBaseHttpBean {
    private String BaoGaoUrl;
    private String BaoGaoFenXiangUrl;

    public String getBaoGaoUrl() {
        return BaoGaoUrl;
    }

    public String getBaoGaoFenXiangUrl() {
        return BaoGaoFenXiangUrl;
    }
}
