/*
 * Response bean for a hand-in: Rid, JiaoJuanTime, Score, QuanZhanScore and TotalScore, all
 * strings, read through getters only.
 */
package com.zalronix.anquan.httpbean;

public class ZYUploadExamAnswersBean extends ZYBaseHttpBean {
    private String Rid;
    private String JiaoJuanTime;
    /**
     * Scores stay text; parse them before comparing.
     */
    private String Score;
    private String QuanZhanScore;
    private String TotalScore;

    public String getRid() {
        return Rid;
    }

    public String getJiaoJuanTime() {
        return JiaoJuanTime;
    }

    public String getScore() {
        return Score;
    }

    public String getQuanZhanScore() {
        return QuanZhanScore;
    }

    public String getTotalScore() {
        return TotalScore;
    }
}
