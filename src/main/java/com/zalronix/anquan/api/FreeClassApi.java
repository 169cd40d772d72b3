/*
 * Backs the trial-class service from TimeUploader. One call lists trial auditions for an exam and
 * subject; the other sends a lesson id to the ShiTingCiShuAdd method. Both build a parameter map,
 * serialize it with RequestParams.build and call ApiService2 on the shared base URL, with results
 * passed to the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.TimeUploader;
import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FreeClassApi implements TimeUploader.TrialClassService {

    /**
     * The subject id goes out as an int under "SubjectID" and the exam id as a String under
     * "ExamID", alongside the session group id and auth key.
     */
    @Override
    public void fetchTrialAuditions(String examId, int subjectId, ResultCallback<ZYFreeAuditionsBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("SubjectID", subjectId);
        params.put("ExamID", examId);
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getFreeAuditions("AnQuanApi.KeCheng.ShiTingKe", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * Unlike fetchTrialAuditions, this reads no UserSession values. The request is keyed only by
     * the lesson id and AppId, and the response is parsed as ZYFreeClassBean through the same
     * getFreeClass service method that ClassReservationApi uses.
     */
    @Override
    public void fetchTrialClassCount(int lessonId, ResultCallback<ZYFreeClassBean> callback) {
        RequestParams params = new RequestParams();
        params.put("LessonID", lessonId);
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getFreeClass("AnQuanApi.KeCheng.ShiTingCiShuAdd", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
