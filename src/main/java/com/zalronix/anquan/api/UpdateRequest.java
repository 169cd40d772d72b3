/*
 * Checks for an app update and asks the server to insert a coupon. Both go through ApiService2
 * with version 2 and a millisecond timestamp, subscribed on a new thread with the callback invoked
 * on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.UpdateApi;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYUpdateVersion;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdateRequest implements UpdateApi.UpdateApiListener {
    @Override
    public void checkUpdate(String appId, ResultCallback<ZYUpdateVersion> callback) {
        RequestParams params = new RequestParams();
        // Only the caller's app id goes into req, as a string, and UserSession is not read, so
        // neither the group id nor the auth key is sent.
        params.put("AppId", appId);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .checkUpdate("Common.app.AppUpdate", "2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * Sends just the session's group id, auth key and app id 31 to Common.Users.InsertYouHuiJuan,
     * and the reply is read as an EmptyBean.
     */
    @Override
    public void insertCoupon(ResultCallback<EmptyBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .insertCoupon("Common.Users.InsertYouHuiJuan", "2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }
}
