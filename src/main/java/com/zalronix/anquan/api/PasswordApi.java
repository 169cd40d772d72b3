/*
 * Resets an account password through "Android.Auth.ChangePassword" and reports the
 * ZYZhaoHuiPassword result. changePassword puts the user name, the value passed as mobile, the new
 * password and AppId into req, then calls ApiService2.changePassword. The request runs on a new
 * thread and the callback is invoked on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.PasswordContract;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Summary:找回密码
 */
public class PasswordApi implements PasswordContract.Model {
    @Override
    public void changePassword(String name, String mobile, String password, ResultCallback<ZYZhaoHuiPassword> callback) {
        // No UserGroupId or UserAuthKey is added, so this call needs nothing from UserSession.
        RequestParams params = new RequestParams();
        params.put("UserName", name);
        // The mobile argument is sent under the key XiaoYanMa.
        params.put("XiaoYanMa", mobile);
        params.put("Password", password);
        params.put("AppId", 31);
        params.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        // Only this call uses the "Android.Auth" method prefix and version "1".
        // The timestamp rides inside req.
        String req = params.build();
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .changePassword("Android.Auth.ChangePassword", "1", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ZYZhaoHuiPassword>(callback));
    }
}
