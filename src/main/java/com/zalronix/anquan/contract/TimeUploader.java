package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.FreeClassApi implements it.
 */
public interface TimeUploader {

    interface TrialClassService {
        void fetchTrialAuditions(String examId, int subjectId,
                ResultCallback<ZYFreeAuditionsBean> callback);

        void fetchTrialClassCount(int lessonId, ResultCallback<ZYFreeClassBean> callback);
    }

    /** The screen side (presenter.LessonPresenter). */
    interface UploadCallback {
        void onAuditionsLoaded(ZYFreeAuditionsBean auditions);
    }
}
