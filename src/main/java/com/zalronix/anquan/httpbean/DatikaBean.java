package com.zalronix.anquan.httpbean;

import java.util.List;

/**
 * One group of an answer grid: a question type's name and its questions.
 */
public class DatikaBean {
    private String name;
    private List<QuestionsBean> questionList;

    public DatikaBean(String name, List<QuestionsBean> questionList) {
        this.name = name;
        this.questionList = questionList;
    }

    public String getName() {
        return name;
    }

    public List<QuestionsBean> getQuestionList() {
        return questionList;
    }
}
