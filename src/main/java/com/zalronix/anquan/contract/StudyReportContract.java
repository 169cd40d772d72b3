package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.StudyReportUrlBean;
import com.zalronix.anquan.httpbean.ZYStudyTime;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.StudyTimeRequest implements it.
 */
public interface StudyReportContract {

    interface StudyTimeApiListener {
        void fetchStudyTime(ResultCallback<ZYStudyTime> Callback);

        void fetchStudyReportUrl(ResultCallback<StudyReportUrlBean> Callback);
    }
}
