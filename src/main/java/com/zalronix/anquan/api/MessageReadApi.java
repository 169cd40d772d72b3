package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.MessageReadContract;
import com.zalronix.anquan.httpbean.ZYIsTranslate;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

public class MessageReadApi implements MessageReadContract.MessageService {

    /**
     * The caller's consultationId is sent under the key "XiaoXiId". The parameter name and the
     * wire key differ, so keep the key as written.
     */
    @Override
    public void checkMessageRead(String consultationId, ResultCallback<ZYIsTranslate> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("XiaoXiId", consultationId);
        params.put("AppId", 31);
        String paramsStr = params.encode(params);
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .a(ApiService2.class)
                .isMessageViewed("AnQuanApi.UserInfoApi.IsChaKan", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver(callback));
    }
}
