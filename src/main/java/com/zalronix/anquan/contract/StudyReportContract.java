package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.StudyReportUrlBean;
import com.zalronix.anquan.httpbean.ZYStudyTime;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The study report screen (StudyReportView) and its api side, as api.StudyTimeRequest implements it.
 */
public interface StudyReportContract {

    interface StudyReportView {
        void showStudyReport(StudyReportUrlBean studyReportUrlBean);

        void showStudyTime(ZYStudyTime zyStudyTime);
    }

    interface StudyTimeApiListener {
        void fetchStudyTime(ResultCallback<ZYStudyTime> callback);

        void fetchStudyReportUrl(ResultCallback<StudyReportUrlBean> callback);
    }
}
