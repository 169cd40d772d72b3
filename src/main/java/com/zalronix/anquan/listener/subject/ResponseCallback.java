package com.zalronix.anquan.listener.subject;

/**
 * What a case question hears from the pager of its sub-questions: go to the next sub-question,
 * go to a given one, and the state of an answered sub-question (page, item number, place in the
 * case, pager position as text).
 */
public interface ResponseCallback {

    void nextPage(int resultCode);

    void setAnliIndex(int anliIndex);

    void saveAnswerState(int questionId, int sbjIndex, int selectIndex, String pagerPosition);
}
