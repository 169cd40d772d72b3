package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.FeedbackApi implements it.
 */
public interface FeedbackContract {

    interface Model {
        void submitFeedback(String content, ResultCallback<ZYAddFeedBack> callback);
    }

    /** What presenter.FeedBackPresenter reports to the feedback screen. */
    interface IView {
        void showProgress();

        void hideProgress();

        void onFeedBackResult(ZYAddFeedBack result);

        void onError(String message);

        void onResponseError(String message);
    }
}
