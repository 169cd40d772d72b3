/*
 * Fetches course lists for an exam from ApiService2. Each method builds a req string from the
 * session's group id and auth key, the exam id and app id 31. It then calls the service with a
 * method name, version 2 and a millisecond timestamp. The call runs on a new thread, and the
 * callback is invoked on the main thread. The methods differ in the method name, the service call,
 * the extra fields and the reply type.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.RecordingApi;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Course-list requests. All three send examId under the key ExamID.
 */
public class RecordingRequest2 implements RecordingApi.RecordingApiListener {
    @Override
    public void fetchRecordings(String examId, ResultCallback<ZYRecordingBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // examId is passed through as a string; nothing checks that it is numeric or non-empty.
        params.put("ExamID", examId);
        params.put("AppId", 31);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .getRecordingList("AnQuanApi.KeCheng.MyKeChengLuBo", "2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * Uses the same service call and reply type as fetchRecordings, but names the KeChengV2 method
     * and adds PackageId to req.
     */
    @Override
    public void fetchRecordingsV2(String examId, String packageId, ResultCallback<ZYRecordingBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("ExamID", examId);
        params.put("PackageId",packageId);
        params.put("AppId", 31);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .getRecordingList("AnQuanApi.KeChengV2.MyKeChengLuBo", "2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * Goes through getFreeClassList as AnQuanApi.KeChengV2.MyKeCheng and decodes into
     * ZYFreeClassBean; req holds the exam id, group id, auth key and app id.
     */
    @Override
    public void fetchFreeClasses(String examId, String freeFlag, String packageId, ResultCallback<ZYFreeClassBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("ExamID", examId);
        params.put("AppId", 31);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .getFreeClassList("AnQuanApi.KeChengV2.MyKeCheng", "2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }
}
