/*
 * Loads a course's recorded lessons with a progress indicator around the request. The indicator is
 * hidden on every outcome before anything else reaches the view.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PlayBackRequest;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.LessonCallback;
import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * The recorded lessons of a course (subject and class type) the user may watch.
 */
public class ExamLessonPresenter {

    private final LessonCallback.LessonListener view;
    private final LessonCallback.PlayBackCallback api = new PlayBackRequest();

    public ExamLessonPresenter(LessonCallback.LessonListener view) {
        this.view = view;
    }

    public void getLessonList(String subjectId, String classTypeId, String examId) {
        view.showProgress();
        api.loadPlaybackDetail(subjectId, classTypeId, examId, new ResultCallback<ZYPlayLuBoBean>() {
            @Override
            public void onSuccess(ZYPlayLuBoBean data) {
                view.hideProgress();
                // On a refused answer, the user is sent to login when the session is no longer
                // logged in, and ErrMsg is shown in either case.
                if (!"true".equals(data.getResult())) {
                    if (!UserSession.isLogin()) {
                        view.onLoginExpired();
                    }
                    ToastUtils.show(data.getErrMsg());
                } else if (data.getData() == null || data.getData().isEmpty()) {
                    view.onEmptyData();
                }
                // showLessonList receives every delivered answer, whether refused, empty or full,
                // so the view must handle each one.
                view.showLessonList(data);
            }

            @Override
            public void onFailure(String message) {
                view.hideProgress();
                ToastUtils.show(message);
            }
        });
    }
}
