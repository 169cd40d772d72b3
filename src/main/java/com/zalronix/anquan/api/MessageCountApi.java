/*
 * Asks the server for the user's unread message count and hands the MsgCountBean to the callback.
 * getMessageCount sends only the session credentials, AppId and a fixed Objects value through
 * "AnQuanApi.ProductV2.MessAgeCount" on ApiService2. The request runs on a new thread and
 * CallbackObserver delivers the reply on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.httpbean.MsgCountBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Summary:请求未读消息数量
 */
public class MessageCountApi {
    public MessageCountApi() {
    }

    public void getMessageCount(ResultCallback<MsgCountBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        // Objects is the fixed string "0" on every call, and no caller input changes it.
        params.put("Objects", "0");
        String req = params.build();
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .getMessageCount("AnQuanApi.ProductV2.MessAgeCount", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<MsgCountBean>(callback));
    }
}
