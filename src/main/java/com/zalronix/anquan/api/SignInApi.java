/*
 * Wraps three calls on the default ApiService2. Each one builds the session fields into req, sends
 * v "2" and the current time as the timestamp query, and runs on a new thread. CallbackObserver
 * then delivers the parsed bean to the ResultCallback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.anquan.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.anquan.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Daily sign-in and invite codes (sign.SignPresenter), built like the other api classes.
 */
public class SignInApi {

    /**
     * Returns a new RequestParams for each call, so the YaoQingMa that useInviteCode adds never
     * reaches the other requests.
     */
    private static RequestParams session() {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        return params;
    }

    private static ApiService2 service() {
        return ApiClientBuilder.getDefaultService();
    }

    /**
     * Milliseconds since the epoch as a decimal string, sent as a separate query parameter rather
     * than inside req.
     */
    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * isSignIn and signIn send the same req and differ only in the method string and the result
     * bean.
     */
    public void isSignIn(ResultCallback<ZYIsSignIn> callback) {
        service().isSignIn("AnQuanApi.UserInfoApiV2.IsQianDao", "2", now(), session().build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void signIn(ResultCallback<ZYUseSignIn> callback) {
        service().signIn("AnQuanApi.UserInfoApiV2.QianDao", "2", now(), session().build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * code is put into req exactly as given; nothing here checks it before sending.
     */
    public void useInviteCode(String code, ResultCallback<ZYUseInviteCodeBean> callback) {
        RequestParams params = session();
        params.put("YaoQingMa", code);
        service().useInviteCode("AnQuanApi.UserInfoApiV2.UseYaoQingMa", "2", now(), params.build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }
}
