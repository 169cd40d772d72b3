/*
 * Reads study statistics for the signed-in user. Both methods send the session's group id and auth
 * key plus app id 31, and the report request also adds a fixed exam id. Each calls ApiService2
 * with a method name, version 2 and a millisecond timestamp. Each runs on a new thread and answers
 * on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.StudyReportContract;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.StudyReportUrlBean;
import com.zalronix.anquan.httpbean.ZYStudyTime;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StudyTimeRequest implements StudyReportContract.StudyTimeApiListener {
    /**
     * Fetches total study time through AnQuanApi.UserInfoApi.GetXueXiShiChang; the reply decodes
     * into ZYStudyTime.
     */
    @Override
    public void fetchStudyTime(ResultCallback<ZYStudyTime> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .getStudyTime("AnQuanApi.UserInfoApi.GetXueXiShiChang", "2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    @Override
    public void fetchStudyReportUrl(ResultCallback<StudyReportUrlBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        // ExamID is fixed at 6 here rather than taken from the caller, so every report URL request
        // names the same exam.
        params.put("ExamID", 6);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .getStudyReportUrl("AnQuanApi.TiKuV2.GetXueXiBaoGaoUrl", "2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }
}
