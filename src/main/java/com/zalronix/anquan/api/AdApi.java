/*
 * Requests two advertising payloads from the remote API: a splash image and an alert ad. Each
 * decoded result goes to the caller's ResultCallback. Both methods read the current group id and
 * auth key from UserSession at call time and add the fixed AppId. They serialize the map with
 * RequestParams.build and send it through ApiService on the shared base URL, running the request
 * on a new thread and reaching the callback on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.ADBean;
import com.zalronix.anquan.httpbean.AlertGuangGaoBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdApi {

    /**
     * Returns at once, before any response; the result arrives later through CallbackObserver on
     * the main thread.
     */
    public void fetchSplashImage(ResultCallback<ADBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService.class)
                .getAd("Common.APP.GetKaiPinTu", "1", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * Uses the same parameters and threading as fetchSplashImage; only the method name passed to
     * getAlertAd and the AlertGuangGaoBean result type differ.
     */
    public void fetchAlertAd(ResultCallback<AlertGuangGaoBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService.class)
                .getAlertAd("Common.App.GetAlertGuangGao", "1", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
