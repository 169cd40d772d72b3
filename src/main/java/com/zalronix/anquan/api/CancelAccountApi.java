/*
 * Sends one account-cancellation request. The parsed ZYZhaoHuiPassword goes to the caller's
 * ResultCallback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Cancels the logged-in user's account: the SMS code sent to the account's phone (type 7) must
 * check out. Answers like Android.Auth.ChangePassword: errCode "200" and Message when done.
 */
public class CancelAccountApi {

    public void cancelAccount(String phone, String code, ResultCallback<ZYZhaoHuiPassword> callback) {
        RequestParams params = new RequestParams();
        // The session group id and auth key go into req together with the phone and code.
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserName", phone);
        params.put("XiaoYanMa", code);
        params.put("AppId", 31);
        // TimeStamp has to travel inside req because cancelAccount has no timestamp query
        // parameter.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String req = params.build();
        // Builds a client for its own base URL instead of using
        // ApiClientBuilder.getDefaultService(). The request runs on a new thread, and
        // CallbackObserver reaches the callback on the main thread.
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .cancelAccount("Android.Auth.CancelAccount", "1", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ZYZhaoHuiPassword>(callback));
    }
}
