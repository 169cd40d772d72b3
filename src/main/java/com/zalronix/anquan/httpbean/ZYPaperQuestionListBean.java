/*
 * Response bean for one paper: its question list, an int PaperId, a float TimeLimit, and the
 * remaining fields as strings passed through unparsed. Questions, TimeLimit and SpendTime also
 * have setters, so the app can replace them after parsing; the rest are read-only.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYPaperQuestionListBean extends ZYBaseHttpBean {
    private List<QuestionsBean> Questions;
    private int PaperId;
    private String YiZuoTiMuShu;
    /**
     * A float, unlike SpendTime and ShengYuShiJian, which stay strings; it reads 0 when the key is
     * absent.
     */
    private float TimeLimit;
    private String SpendTime;
    private String ShengYuShiJian;
    private String DeFen;
    private String QuanZhanScore;
    private String TotalScore;
    private String JiaoJuanTime;
    private String BaoGaoFenXiangLianJie;

    public List<QuestionsBean> getQuestions() {
        return Questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        // Stores the list reference as given; no copy is made.
        this.Questions = questions;
    }

    public int getPaperId() {
        return PaperId;
    }

    public String getYiZuoTiMuShu() {
        return YiZuoTiMuShu;
    }

    public float getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(float timeLimit) {
        this.TimeLimit = timeLimit;
    }

    public String getSpendTime() {
        return SpendTime;
    }

    public void setSpendTime(String spendTime) {
        this.SpendTime = spendTime;
    }

    public String getShengYuShiJian() {
        return ShengYuShiJian;
    }

    public String getDeFen() {
        return DeFen;
    }

    public String getQuanZhanScore() {
        return QuanZhanScore;
    }

    public String getTotalScore() {
        return TotalScore;
    }

    public String getJiaoJuanTime() {
        return JiaoJuanTime;
    }

    public String getBaoGaoFenXiangLianJie() {
        return BaoGaoFenXiangLianJie;
    }
}
