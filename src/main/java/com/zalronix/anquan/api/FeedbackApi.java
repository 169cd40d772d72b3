/*
 * Submits a user's feedback text through "AnQuanApi.UserInfoApi.AddYiJianFanKui" and returns a
 * ZYAddFeedBack result. submitFeedback adds the session credentials, the text, a fixed SourceId
 * and AppId to req. It then calls ApiService2.addYiJianFanKui with version "2" and a millisecond
 * timestamp; the request runs on a new thread and the callback is invoked on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.FeedbackContract;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYAddFeedBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Summary:意见反馈提交api
 */
public class FeedbackApi implements FeedbackContract.Model {
    @Override
    public void submitFeedback(String content, ResultCallback<ZYAddFeedBack> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // The content string is sent as given; empty or blank text is not rejected here.
        params.put("ContentYiJian", content);
        params.put("SourceId", "9");
        params.put("AppId", 31);
        String req = params.build();
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .addYiJianFanKui("AnQuanApi.UserInfoApi.AddYiJianFanKui", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ZYAddFeedBack>(callback));
    }
}
