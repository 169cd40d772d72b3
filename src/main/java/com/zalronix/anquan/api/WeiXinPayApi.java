package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.WeiXinPayContract;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.http.ApiClientBuilder;
import com.zalronix.anquan.http.CallbackObserver;
import com.zalronix.anquan.http.RequestParams;
import com.zalronix.anquan.http.ResultCallback;
import com.zalronix.anquan.httpbean.ZYWeiXinPayParms;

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
        // getWeiXinParam takes no separate timestamp argument, so the timestamp goes inside req.
        // It is milliseconds since the epoch, as a string.
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String req = params.encode(params);
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .a(ApiService2.class)
                .getWeiXinParam("AnQuanApi.UserInfoApi.GetWeiXinParam", "2", req)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver<ZYWeiXinPayParms>(callback));
    }
}
