/*
 * Fetches the current user's coupon list, parsed as YouHuiQBean, from the method
 * "AnQuanApi.KeChengV2.YouHuiJuanList". Only the session group id, auth key and AppId go into req,
 * and no other filter is sent. The request is made on a new thread and CallbackObserver passes the
 * response to the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.httpbean.YouHuiQBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponApi {
    public CouponApi() {
    }

    /**
     * The callback is the only input; everything else comes from UserSession at call time, so a
     * later login changes what the next call sends.
     */
    public void getCoupons(ResultCallback<YouHuiQBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String req = params.build();
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .getYouHuiJuanList("AnQuanApi.KeChengV2.YouHuiJuanList", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<YouHuiQBean>(callback));
    }
}
