/*
 * Registers an account and resets a password; neither method reads UserSession. Both build a req
 * string from the caller's fields plus app id 31. Both send it through the same
 * ApiService2.registerAccount call, told apart only by the method name Product.Register or
 * Product.FindPassWord. Both replies decode into ZYRegisterBean. The call runs on a new thread,
 * and the callback fires on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.LoginContract;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.httpbean.ZYRegisterBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterRequest implements LoginContract.RegisterApiListener, LoginContract.ResetPasswordApi {
    @Override
    public void register(String phone, String code, String password, String loginTypeId, String modal, String openType, String openId, String quDaoBao, ResultCallback<ZYRegisterBean> callback) {
        RequestParams params = new RequestParams();
        params.put("Mobile", phone);
        // All eight string arguments go into req unchanged under the keys shown, including
        // LoginTypeId, Modal, OpenType and OpenId.
        params.put("QuDaoBao",quDaoBao);
        //验证码
        params.put("JiaoYanMa",code);
        //密码
        params.put("PassWord",password);
        params.put("LoginTypeId",loginTypeId);
        params.put("Modal",modal);
        params.put("OpenType",openType);
        params.put("OpenId",openId);
        params.put("AppId", 31);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .registerAccount("AnQuanApi.Product.Register","2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * Takes the phone, the verification code and the new password, and puts the password into req
     * exactly as given.
     */
    @Override
    public void findPassword(String phone, String jiaoYanMa, String password, ResultCallback<ZYRegisterBean> callback) {
        RequestParams params = new RequestParams();
        params.put("Mobile", phone);
        //验证码
        params.put("JiaoYanMa",jiaoYanMa);
        params.put("PassWord",password);
        params.put("AppId", 31);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .registerAccount("AnQuanApi.Product.FindPassWord","2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }
}
