package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.StudyTimeRequest;
import com.zalronix.anquan.contract.StudyReportContract;
import com.zalronix.anquan.httpbean.StudyReportUrlBean;
import com.zalronix.anquan.httpbean.ZYStudyTime;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * Loads the study report page's address and the user's study time.
 */
public class StudyReportPresenter {

    private final StudyReportContract.StudyReportView view;
    private final StudyTimeRequest api = new StudyTimeRequest();

    public StudyReportPresenter(StudyReportContract.StudyReportView view) {
        this.view = view;
    }

    public void loadData() {
        api.fetchStudyReportUrl(new ResultCallback<StudyReportUrlBean>() {
            @Override
            public void onSuccess(StudyReportUrlBean data) {
                view.showStudyReport(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
        api.fetchStudyTime(new ResultCallback<ZYStudyTime>() {
            @Override
            public void onSuccess(ZYStudyTime data) {
                view.showStudyTime(data);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
