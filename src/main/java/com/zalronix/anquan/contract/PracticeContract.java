/*
 * Declares the practice calls: a fast practice list, a practice list for one subject, and a back
 * time, each answered as its own bean through a ResultCallback.
 */
package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.httpbean.StudyItemBean;
import com.zalronix.anquan.httpbean.ZYShouYeListBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.PracticeApi implements it.
 */
public interface PracticeContract {

    interface PracticeService {
        void getPracticeListFast(ResultCallback<ZYShouYeListBean> callback);

        /**
         * Unlike the other two calls, the callback comes first and the subject id second.
         */
        void getPracticeListBySubject(ResultCallback<StudyItemBean> callback, int subjectId);

        void getBackTime(ResultCallback<BackTimeBean> callback);
    }
}
