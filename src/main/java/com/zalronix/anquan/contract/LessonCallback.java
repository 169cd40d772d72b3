package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.PlayBackRequest implements it.
 */
public interface LessonCallback {

    interface PlayBackCallback {
        void loadLiveClassDetail(String packageId, String subjectId, String classId, String examId,
                ResultCallback<ZYPlayLuBoBean> callback);

        void loadPlaybackDetail(String subjectId, String classId, String examId,
                ResultCallback<ZYPlayLuBoBean> callback);
    }

    /** The screen side (presenter.ExamLessonPresenter). */
    interface LessonListener {
        void showProgress();

        void hideProgress();

        void onLoginExpired();

        void onEmptyData();

        void showLessonList(ZYPlayLuBoBean bean);
    }

    /** The lesson catalogue's side; no presenter fills it. */
    interface LessonView {
        void showPlayList(ZYPlayLuBoBean bean);
    }
}
