package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.api.MyLiveClassRequest;
import com.zalronix.anquan.api.RecordingRequest2;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYMyLiveClassBean;
import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * The user's courses (the packages bought, with their recorded lessons) and reserved live classes,
 * each answer handed to the screen's onDataLoaded.
 */
public class MyCoursePresenter {

    private static final String EXAM_ID = "6";

    private BaseActivity view;

    public MyCoursePresenter(BaseActivity view) {
        this.view = view;
    }

    public void loadMyCourses() {
        new RecordingRequest2().fetchRecordings(EXAM_ID, new Answer<ZYRecordingBean>());
        new MyLiveClassRequest().loadMyLiveClasses(EXAM_ID, new Answer<ZYMyLiveClassBean>());
    }

    private class Answer<T extends ZYBaseHttpBean> implements ResultCallback<T> {
        @Override
        public void onSuccess(T data) {
            if (!"true".equals(data.getResult())) {
                ToastUtils.show(data.getErrMsg());
            }
            view.onDataLoaded(data);
        }

        @Override
        public void onFailure(String message) {
            ToastUtils.show(message);
        }
    }
}
