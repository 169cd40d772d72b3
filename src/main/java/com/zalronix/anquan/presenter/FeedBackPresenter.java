/*
 * Sends the feedback text given at construction with the view's progress indicator around the
 * request. A delivered answer goes unread to onFeedBackResult, and a failed call goes to
 * onResponseError.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.FeedbackApi;
import com.zalronix.anquan.contract.FeedbackContract;
import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.net.ResultCallback;

/**
 * Sends one piece of feedback text.
 */
public class FeedBackPresenter {

    private final FeedbackContract.IView view;
    private final String content;

    public FeedBackPresenter(FeedbackContract.IView view, String content) {
        this.view = view;
        this.content = content;
    }

    public void addFeedBack() {
        view.showProgress();
        new FeedbackApi().submitFeedback(content, new ResultCallback<ZYAddFeedBack>() {
            @Override
            public void onSuccess(ZYAddFeedBack data) {
                // hideProgress comes first on both paths, so the indicator is gone before the view
                // reacts to the outcome.
                view.hideProgress();
                view.onFeedBackResult(data);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                view.onResponseError(message);
            }
        });
    }
}
