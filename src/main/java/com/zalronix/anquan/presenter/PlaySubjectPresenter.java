package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PlaySubjectApi;
import com.zalronix.anquan.contract.PlayRelatedContract;
import com.zalronix.anquan.httpbean.PlaySubjectBean;
import com.zalronix.anquan.net.AdCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * The practice papers attached to a lesson.
 */
public class PlaySubjectPresenter {

    private final PlayRelatedContract.PlayRelatedView view;
    private final PlaySubjectApi api = new PlaySubjectApi();

    public PlaySubjectPresenter(PlayRelatedContract.PlayRelatedView view) {
        this.view = view;
    }

    public void getPlaySubject(String lessonId, int page) {
        api.getPlaySubjects(lessonId, page, new AdCallback<PlaySubjectBean>() {
            @Override
            public void onSuccess(PlaySubjectBean data) {
                if (!"true".equals(data.getResult())) {
                    ToastUtils.show(data.getErrMsg());
                }
                view.onDataLoaded(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
