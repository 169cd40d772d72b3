package com.zalronix.anquan.view;

import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;

/**
 * The screens that send an SMS code and then have it checked (presenter.SmsPresenter).
 */
public interface SmsContract {

    interface SmsCallback {
        /** state 1: the code was sent; state 2: the answer to the check. */
        void onRequestResult(ZYZhaoHuiPassword data, int state);

        void onSuccess(Object o);

        void onComplete(Object o1, Object o2);
    }
}
