package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.api.MyLiveClassRequest;
import com.zalronix.anquan.api.RecordingRequest2;
import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.net.ServerAnswer;

/**
 * The user's courses (the packages bought, with their recorded lessons) and reserved live classes,
 * each answer handed to the screen's onDataLoaded.
 */
public class MyCoursePresenter {

    private BaseActivity view;

    public MyCoursePresenter(BaseActivity view) {
        this.view = view;
    }

    public void loadMyCourses() {
        new RecordingRequest2().fetchRecordings(AppConstants.EXAM_ID, ServerAnswer.every(view::onDataLoaded));
        new MyLiveClassRequest().loadMyLiveClasses(AppConstants.EXAM_ID, ServerAnswer.every(view::onDataLoaded));
    }
}
