package com.zalronix.anquan.listener.callback;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

/**
 * What the answering screen hears: the results of its presenters (questions, a hand-in, an error
 * report), of collecting (the question id and the server's answer), and the page views asking for
 * the next question.
 */
public interface ResponseCallback {

    void onRequestSuccess(ZYBaseHttpBean httpResult);

    void onCollectResult(Object obj, ZYBaseHttpBean result);

    void onSubmitNext(int position);

    void onSubContentSelected(int position, int index, int extra, String subIndex);
}
