/*
 * Wraps two class requests for FreeClassHomeContract: loading trial-class home data for an exam
 * and booking a live class. Each method builds a RequestParams map from UserSession values and its
 * arguments, serializes it, and calls ApiService2 on the shared base URL. The result reaches the
 * callback on the main thread through CallbackObserver. The two calls are independent and need no
 * order.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.FreeClassHomeContract;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Both methods use JianZaoApi method names, unlike the AnQuanApi names in the other
 * classes.
 */
public class ClassReservationApi implements FreeClassHomeContract.ClassHomeService {

    @Override
    public void fetchTrialClassHome(String examId, ResultCallback<ZYFreeClassBean> callback) {
        RequestParams params = new RequestParams();
        // The exam id is sent as given under "ExamID"; only the group id comes from UserSession,
        // and no auth key is sent, unlike reserveLiveClass.
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("ExamID", examId);
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getFreeClass("JianZaoApi.JZSCourseV4.ShiTingKeShouYe", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * Reservation sends both session credentials, the live class id as given and the numeric type
     * id; the response is typed as EmptyBean, so no payload is expected back.
     */
    @Override
    public void reserveLiveClass(String liveClassId, int typeId, ResultCallback<EmptyBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("LiveClassId", liveClassId);
        params.put("AppId", 31);
        params.put("TypeId", typeId);
        String paramsStr = params.build();
        // Runs on a new thread and reports on the main thread, so the callback may update the UI
        // directly after a booking.
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .insertReservation("JianZaoApi.JZSCourseV4.InsertYuYue", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
