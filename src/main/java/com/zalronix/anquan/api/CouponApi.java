package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.http.AdCallback;
import com.zalronix.anquan.http.ApiClientBuilder;
import com.zalronix.anquan.http.CallbackObserver;
import com.zalronix.anquan.http.RequestParams;
import com.zalronix.anquan.httpbean.YouHuiQBean;

/**
 * Coupon list for the current session.
 */
public class CouponApi {
    public CouponApi() {
    }

    /**
     * Sends only the session fields and AppId; there is no filter or paging field.
     */
    public void getCoupons(AdCallback<YouHuiQBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String req = params.encode(params);
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .a(ApiService2.class)
                .getYouHuiJuanList("AnQuanApi.KeChengV2.YouHuiJuanList", "2", String.valueOf(System.currentTimeMillis()), req)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver<YouHuiQBean>(callback));
    }
}
