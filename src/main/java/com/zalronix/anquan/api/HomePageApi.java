/*
 * Loads the home page data by calling the AnQuanApi.TiKu.GetDefaultGuangGao method through
 * ApiService2 and hands the ZYHomePage result to the caller's callback.
 */
package com.zalronix.anquan.api;

import android.content.Context;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.contract.HomePageContract;
import com.zalronix.anquan.httpbean.ZYHomePage;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePageApi implements HomePageContract.HomePageService {

    /**
     * No UserSession values are read, so within this code the request does not depend on login
     * state.
     */
    @Override
    public void getHomePage(Context context, ResultCallback<ZYHomePage> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("", "");
        params.put("AppId", 31);
        String paramsStr = params.build();
        // The call runs on a new thread, and its result reaches resultCallback on the Android main
        // thread via CallbackObserver.
        ApiClientBuilder.forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getHomePage("AnQuanApi.TiKu.GetDefaultGuangGao", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(resultCallback));
    }
}
