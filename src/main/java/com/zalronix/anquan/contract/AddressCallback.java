/*
 * Declares the lesson-playing calls: one sends the time played and the play progress to the
 * server, each answered through a ResultCallback, and one returns the time upload's result to the
 * screen.
 */
package com.zalronix.anquan.contract;

import android.content.Context;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.LearnTimeRequest implements it.
 */
public interface AddressCallback {

    interface LearnTimeApiListener {
        void uploadLearnTime(Context context, String playTime, ResultCallback<ZYAddressDelete> callback);

        /**
         * The position goes as an int, beside the course file id and lesson id, and the answer is
         * an EmptyBean.
         */
        void reportPlayProgress(String courseFileId, int currPosition, int type, int lessonId,
                ResultCallback<EmptyBean> callback);
    }

    /** The screen side (presenter.AuditionPresenter). */
    interface NetworkCallback {
        void onTimeUploadResult(ZYAddressDelete result);
    }
}
