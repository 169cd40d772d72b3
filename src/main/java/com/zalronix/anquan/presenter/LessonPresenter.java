package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.FreeClassApi;
import com.zalronix.anquan.contract.TimeUploader;
import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * The free auditions: a subject's trial lessons, and the count of trial plays of a lesson.
 */
public class LessonPresenter {

    private final TimeUploader.UploadCallback view;
    private final TimeUploader.TrialClassService api = new FreeClassApi();

    public LessonPresenter(TimeUploader.UploadCallback view) {
        this.view = view;
    }

    public void getFreeAuditions(String examId, int subjectId) {
        api.fetchTrialAuditions(examId, subjectId, new ResultCallback<ZYFreeAuditionsBean>() {
            @Override
            public void onSuccess(ZYFreeAuditionsBean data) {
                view.onAuditionsLoaded(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /** Counts one trial play of the lesson on the server; the answer is not shown. */
    public void addPlayRecord(int lessonId) {
        api.fetchTrialClassCount(lessonId, new ResultCallback<ZYFreeClassBean>() {
            @Override
            public void onSuccess(ZYFreeClassBean data) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
