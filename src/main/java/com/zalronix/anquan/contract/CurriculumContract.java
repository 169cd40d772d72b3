/*
 * Declares the course page's two requests: the lesson list for a subject and package, filtered by
 * live type, and booking one live class by course id and an int type.
 */
package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYCurriculumBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.CurriculumApi implements it.
 */
public interface CurriculumContract {

    interface Model {
        void getCurriculumList(String subjectId, String packageId, String liveType,
                ResultCallback<ZYCurriculumBean> resultCallback);

        void bookLiveClass(String courseId, int type, ResultCallback<EmptyBean> resultCallback);
    }
}
