/*
 * Holds one question as Gson parses it, together with the state the answering screens store on it
 * while the user works. Four nested lists carry the question text, sub-questions, explanation and
 * answer options. SbjSubContentListBean extends QuestionsBean, so each sub-question of a case has
 * the same getters and screen-state fields one level down, and those can nest again. The setters
 * change this object in place, so every holder of the same reference sees each change.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

/**
 * One question of a paper (ZYPaperQuestionListBean's Questions). The keys from SbjId to AnswerLists come
 * from the server; Index, BigIndex, AnliIndex, shouCangIndex, ShouCangBigIndex, LinShiAnswer, IsTrueAnswer,
 * HasViewAnswer and SbjSubContentPostion are kept by the answering screens.
 */
public class QuestionsBean {
    /**
     * The server fields are all strings, SbjType and TiHao included, so code matching them against
     * type codes or numbers compares text or parses first.
     */
    private String SbjId;
    private String SbjType;
    private String SbjTypeName;
    private String SbjNanDu;
    private String TiHao;
    private String ShouCangId;
    private String LastAnswer;
    private String Answer;
    private String FenXiangLianJie;
    private String YongShiTime;
    /**
     * Each of these four lists is null, not empty, when its key is missing, so callers must check
     * before iterating.
     */
    private List<SbjContentListBean> SbjContentList;
    private List<SbjSubContentListBean> SbjSubContentList;
    /**
     * ExplainListBean adds nothing to SbjContentListBean, so an explanation part has the same
     * single Content field as a text part.
     */
    private List<ExplainListBean> ExplainList;
    private List<AnswerList> AnswerLists;
    /**
     * Every int here starts at 0 on a freshly parsed question, so an unset position cannot be told
     * apart from one set to 0.
     */
    private int Index;
    private int BigIndex;
    private int AnliIndex;
    /**
     * The field name is lower-case, and so are its accessors getshouCangIndex and
     * setshouCangIndex; Gson would fill it only from a key spelled exactly shouCangIndex.
     */
    private int shouCangIndex;
    private int ShouCangBigIndex;
    /**
     * Null until a screen calls setLinShiAnswer.
     */
    private String LinShiAnswer;
    private boolean IsTrueAnswer;
    private boolean HasViewAnswer;
    private int SbjSubContentPostion;

    public String getSbjId() {
        return SbjId;
    }

    public String getSbjType() {
        return SbjType;
    }

    /**
     * Overwrites the server's type string on this object itself, so later reads of it return the
     * new value.
     */
    public void setSbjType(String sbjType) {
        this.SbjType = sbjType;
    }

    public String getSbjTypeName() {
        return SbjTypeName;
    }

    public String getSbjNanDu() {
        return SbjNanDu;
    }

    public String getTiHao() {
        return TiHao;
    }

    public String getShouCangId() {
        return ShouCangId;
    }

    public void setShouCangId(String shouCangId) {
        this.ShouCangId = shouCangId;
    }

    public String getLastAnswer() {
        return LastAnswer;
    }

    public void setLastAnswer(String lastAnswer) {
        this.LastAnswer = lastAnswer;
    }

    public String getAnswer() {
        return Answer;
    }

    public String getFenXiangLianJie() {
        return FenXiangLianJie;
    }

    public void setYongShiTime(String yongShiTime) {
        this.YongShiTime = yongShiTime;
    }

    public List<SbjContentListBean> getSbjContentList() {
        return SbjContentList;
    }

    public List<SbjSubContentListBean> getSbjSubContentList() {
        return SbjSubContentList;
    }

    /**
     * Stores the given list reference as is, without copying, so later changes made through the
     * caller's list show up here too.
     */
    public void setSbjSubContentList(List<SbjSubContentListBean> sbjSubContentList) {
        this.SbjSubContentList = sbjSubContentList;
    }

    public List<ExplainListBean> getExplainList() {
        return ExplainList;
    }

    public List<AnswerList> getAnswerLists() {
        return AnswerLists;
    }

    public int getIndex() {
        return Index;
    }

    /**
     * Index, BigIndex and AnliIndex are each set on their own; nothing here keeps them consistent
     * with one another or with any list's size.
     */
    public void setIndex(int index) {
        this.Index = index;
    }

    public int getBigIndex() {
        return BigIndex;
    }

    public void setBigIndex(int bigIndex) {
        this.BigIndex = bigIndex;
    }

    public int getAnliIndex() {
        return AnliIndex;
    }

    public void setAnliIndex(int anliIndex) {
        this.AnliIndex = anliIndex;
    }

    public int getshouCangIndex() {
        return shouCangIndex;
    }

    public void setshouCangIndex(int shouCangIndex) {
        this.shouCangIndex = shouCangIndex;
    }

    public int getShouCangBigIndex() {
        return ShouCangBigIndex;
    }

    public void setShouCangBigIndex(int shouCangBigIndex) {
        this.ShouCangBigIndex = shouCangBigIndex;
    }

    public String getLinShiAnswer() {
        return LinShiAnswer;
    }

    public void setLinShiAnswer(String linShiAnswer) {
        this.LinShiAnswer = linShiAnswer;
    }

    public void setIsTrueAnswer(boolean isTrueAnswer) {
        this.IsTrueAnswer = isTrueAnswer;
    }

    public boolean isHasViewAnswer() {
        return HasViewAnswer;
    }

    public int getSbjSubContentPostion() {
        return SbjSubContentPostion;
    }

    public void setSbjSubContentPostion(int sbjSubContentPostion) {
        this.SbjSubContentPostion = sbjSubContentPostion;
    }

    public String getYongShiTime() {
        return YongShiTime;
    }

    /** One part of a question's text: Content. */
    public static class SbjContentListBean {
        /**
         * Null when a part has no Content key.
         */
        private String Content;

        public String getContent() {
            return Content;
        }
    }

    /** One part of a question's explanation: Content. */
    public static class ExplainListBean extends SbjContentListBean {
    }

    /**
     * One answer option as the server sends it, with QType and QContent both kept as strings.
     */
    public static class AnswerList {
        private String QType;
        private String QContent;

        public String getQType() {
            return QType;
        }

        public String getQContent() {
            return QContent;
        }
    }

    /** A sub-question of a case (SbjSubContentList): the keys of a question of its own. */
    public static class SbjSubContentListBean extends QuestionsBean {
    }
}
