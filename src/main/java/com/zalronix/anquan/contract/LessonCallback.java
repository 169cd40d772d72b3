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
}
