/*
 * Changes the phone number on the user's account through "AnQuanApi.UserInfoApi.UpdateUserMobile",
 * sending a code with it. updateMobile puts the session credentials, the code and the new mobile
 * number into req. It sends req to ApiService2 with version "2" and a millisecond timestamp, and
 * the ZYAddFeedBack reply reaches the callback on the main thread after the request runs on a new
 * thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.MobileUpdateContract;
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
 * Summary:修改手机号码
 */
public class MobileUpdateApi implements MobileUpdateContract.Model {
    @Override
    public void updateMobile(String code, String mobile, ResultCallback<ZYAddFeedBack> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // Neither code nor mobile is checked for format or emptiness before sending.
        params.put("Code", code);
        params.put("Mobile", mobile);
        params.put("AppId", 31);
        String req = params.build();
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .updateUserMobile("AnQuanApi.UserInfoApi.UpdateUserMobile", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ZYAddFeedBack>(callback));
    }
}
