/*
 * Requests an auth key for a user name. It builds a req string from the session's auth key and
 * group id, a millisecond timestamp, app id 31 and the user name. It sends that through
 * ApiService2.getAuthKey as Android.Auth.GetAuthKey version 1. The call is subscribed on the IO
 * scheduler, and a CallbackObserver built around the callback receives the result on the Android
 * main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.AuthKeyApi;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.ZYSmsBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthKeyRequest implements AuthKeyApi.AuthKeyApiListener {
    @Override
    public void fetchAuthKey(String userName, int device, ResultCallback<ZYSmsBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserGroupId", UserSession.getUserGroupId());
        // The timestamp travels only inside req here, because getAuthKey takes no separate
        // timestamp argument.
        params.put("TimeStamp", System.currentTimeMillis() + "");
        params.put("AppId", 31);
        params.put("UserName",userName);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .getAuthKey("Android.Auth.GetAuthKey", "1", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CallbackObserver<>(callback));
    }
}
