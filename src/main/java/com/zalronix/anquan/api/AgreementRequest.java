/*
 * Asks the server about the in-app agreement with two calls that build the same fields and differ
 * only in the operation name. Each method reads the user group id and auth key from UserSession
 * when it runs, packs them with AppId into one req string, and sends it through the service
 * created for the base address. The result reaches the caller's ResultCallback through a
 * CallbackObserver on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.AgreementBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Agreement requests. Both methods go through ApiService rather than ApiService2, and pass "1".
 */
public class AgreementRequest {


    //存在判断是否同意的链接
    public void isAgreed(ResultCallback<AgreementBean> callback) {
        // This is a separate RequestParams, so the two methods never share fields.
        RequestParams requestParams = new RequestParams();
        // The session values are read here at the moment of each call, so a change to the stored
        // session is seen by the next call without building a new AgreementRequest.
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 31);
        String req = requestParams.build();

        // subscribeOn starts the request on a fresh thread, and observeOn moves the result back to
        // the Android main thread before the CallbackObserver hands it to the callback.
        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")
                .create(ApiService.class)
                .getAgreement("Common.Users.GetIsAgreeApp", "1", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));

    }


    //    协议的请求链接方法
    public void loadAgreement(ResultCallback<AgreementBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 31);
        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")
                .create(ApiService.class)
                .getAgreement("Common.Users.AgreementApp", "1", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));

    }

}
