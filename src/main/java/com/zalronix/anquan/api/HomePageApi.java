package com.zalronix.anquan.api;

import android.content.Context;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.contract.HomePageContract;
import com.zalronix.anquan.httpbean.ZYHomePage;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

public class HomePageApi implements HomePageContract.HomePageService {

    @Override
    public void getHomePage(Context context, ResultCallback<ZYHomePage> resultCallback) {
        RequestParams params = new RequestParams();
        params.put("", "");
        params.put("AppId", 31);
        String paramsStr = params.encode(params);
        ApiClientBuilder.forBaseUrl("https://service.example/api/")
                .a(ApiService2.class)
                .getHomePage("AnQuanApi.TiKu.GetDefaultGuangGao", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver(resultCallback));
    }
}
