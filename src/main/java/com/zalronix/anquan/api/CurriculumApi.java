/*
 * Two course operations for the session user: loading the course list for a subject and booking a
 * live class. Both fill RequestParams with UserGroupId, UserAuthKey and AppId plus their own keys,
 * and build it into one string. They send it through ApiService2 with a server method name, the
 * literal "2" and a millisecond timestamp. The request runs on a new thread, and the callback
 * receives the result on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.CurriculumContract;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYCurriculumBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CurriculumApi implements CurriculumContract.Model {

    @Override
    public void getCurriculumList(String subjectId,String packageId,String liveType, ResultCallback<ZYCurriculumBean> resultCallback) {
        // ExamID comes from AppConstants rather than from an argument, so it is the same for every
        // call, whatever subject is requested.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("ExamID", AppConstants.EXAM_ID);
        requestParams.put("SubjectID", subjectId);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .getCurriculumList("AnQuanApi.KeChengV2.AQKeChengAll", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }

    @Override
    public void bookLiveClass(String courseId,int type, ResultCallback<EmptyBean> resultCallback) {
        // type is sent as the integer TypeId next to LiveClassId, which holds courseId; the
        // callback is typed to EmptyBean.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("LiveClassId", courseId);
        requestParams.put("TypeId", type);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .bookLiveClass("AnQuanApi.KeChengV2.InsertYuYue", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }
}
