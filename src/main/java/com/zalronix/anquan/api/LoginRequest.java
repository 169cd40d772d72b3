/*
 * Signs a user in, either with a user name and password or with a third-party open id. Neither
 * method reads UserSession; each puts only its own arguments and AppId into req and sends it
 * through ApiService2 on a new thread. The result is delivered to the callback on the main thread.
 */
package com.zalronix.anquan.api;

import android.content.Context;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.contract.LoginService;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginRequest implements LoginService.LoginCallback {

    /**
     * The context argument is accepted but not read by this method.
     */
    @Override
    public void login(Context context, String userName, String password, String modal, String loginTypeId,
                      ResultCallback<ZYLoginBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserName", userName);
        // The password goes into req exactly as passed in. This class does no
        // hashing of its own.
        requestParams.put("Password", password);
        requestParams.put("Modal", modal);
        requestParams.put("LoginTypeId", loginTypeId);
        requestParams.put("AppId", 31);
        // TimeStamp reads the clock separately from the time argument passed in the call below, so
        // the two millisecond values can differ by a few milliseconds.
        requestParams.put("TimeStamp", String.valueOf(System.currentTimeMillis()));

        String req = requestParams.build();

        // This operation is sent with "1", while loginThirdParty sends "2".
        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")
                .create(ApiService2.class)
                .login("Android.WangXiaoV2.Login", "1", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    @Override
    public void loginThirdParty(String openTypeId, String openId, String modal, String loginTypeId, ResultCallback<ZYSFLogin> callback) {
        RequestParams requestParams = new RequestParams();
        // openTypeId is sent under the key OpenType, not OpenTypeId; keys go out exactly as
        // written.
        requestParams.put("OpenType", openTypeId);
        requestParams.put("OpenId", openId);
        requestParams.put("Modal", modal);
        requestParams.put("LoginTypeId", loginTypeId);
        requestParams.put("AppId", 31);

        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")
                .create(ApiService2.class)
                .thirdPartyLogin("JingJiShiApi.ShiProductV2.DiSanFang", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
