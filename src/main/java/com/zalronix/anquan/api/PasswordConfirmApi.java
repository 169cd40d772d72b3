/*
 * Checks a password for the session user by sending it, with UserGroupId, UserAuthKey and AppId,
 * in one built request string to the ConfirmThePassword server method through ApiService2. The
 * call runs on a new thread, and the callback receives a ZYAddressDelete result on the Android
 * main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.PasswordConfirmContract;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYAddressDelete;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordConfirmApi implements PasswordConfirmContract.Model {
    @Override
    public void confirmPassword(String password, ResultCallback<ZYAddressDelete> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // password is put unchanged; this method applies no transformation of its own before
        // build.
        requestParams.put("Password", password);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .confirmPassword("AnQuanApi.UserInfoApi.ConfirmThePassword", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }
}
