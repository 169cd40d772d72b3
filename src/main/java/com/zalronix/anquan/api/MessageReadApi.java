/*
 * Asks about the viewed state of one message through ApiService2's isMessageViewed and the
 * AnQuanApi.UserInfoApi.IsChaKan method, and returns a ZYIsTranslate result to the callback.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.MessageReadContract;
import com.zalronix.anquan.httpbean.ZYIsTranslate;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageReadApi implements MessageReadContract.MessageService {

    /**
     * Reads the session group id and auth key at call time, so the answer refers to whichever user
     * is in UserSession when this runs.
     */
    @Override
    public void checkMessageRead(String consultationId, ResultCallback<ZYIsTranslate> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // The caller's consultationId is sent under the key "XiaoXiId"; the parameter name and the
        // wire key differ, so a rename must keep the key.
        params.put("XiaoXiId", consultationId);
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .isMessageViewed("AnQuanApi.UserInfoApi.IsChaKan", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
