/*
 * Requests the WeChat Pay parameters for an order through "AnQuanApi.UserInfoApi.GetWeiXinParam"
 * and hands the ZYWeiXinPayParms result to the callback. getPayParams puts the session
 * credentials, OrderId, AppId and a TimeStamp into req, then calls ApiService2.getWeiXinParam. The
 * request runs on a new thread and the callback is invoked on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.WeiXinPayContract;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYWeiXinPayParms;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Summary:微信支付参数获取接口
 */
public class WeiXinPayApi implements WeiXinPayContract.Model {
    @Override
    public void getPayParams(String orderid, ResultCallback<ZYWeiXinPayParms> callback) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("OrderId", orderid);
        params.put("AppId", 31);
        // The timestamp goes inside req, and getWeiXinParam receives only the method, version and
        // req, with no separate timestamp argument.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String req = params.build();
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .getWeiXinParam("AnQuanApi.UserInfoApi.GetWeiXinParam", "2", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ZYWeiXinPayParms>(callback));
    }
}
