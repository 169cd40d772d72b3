package com.zalronix.anquan.listener.subject;

import com.zalronix.anquan.httpbean.QuestionsBean;

/**
 * A cell of an answer grid was tapped: the question, its page (bigIndex), and for a case question
 * its item number and its place among the case's sub-questions.
 */
public interface QuestionClickListener {
    void onQuestionClick(QuestionsBean question, int bigIndex, int index, int anliIndex);
}
