package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PracticeApi;
import com.zalronix.anquan.contract.BannerPresenter;
import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.httpbean.StudyItemBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * A subject's chapters with the user's progress, and the days left until the exam.
 */
public class StudyPresenter {

    private final BannerPresenter.BannerView view;
    private final PracticeApi api = new PracticeApi();

    public StudyPresenter(BannerPresenter.BannerView view) {
        this.view = view;
    }

    public void loadChapters(int subjectId) {
        api.getPracticeListBySubject(new ResultCallback<StudyItemBean>() {
            @Override
            public void onSuccess(StudyItemBean data) {
                view.finishRefresh();
                if ("true".equals(data.getResult())) {
                    view.showChapters(data);
                } else {
                    ToastUtils.show(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                view.finishRefresh();
                ToastUtils.show(message);
            }
        }, subjectId);
    }

    public void loadBackTime() {
        api.getBackTime(new ResultCallback<BackTimeBean>() {
            @Override
            public void onSuccess(BackTimeBean data) {
                if ("true".equals(data.getResult())) {
                    view.showBackTime(data);
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
