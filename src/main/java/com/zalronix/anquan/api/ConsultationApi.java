/*
 * Two queries that read no session values: a paged consultation list and a list of
 * recommendations, both keyed by a location string sent under WeiZhi. Each method fills a
 * RequestParams, builds it into one string and hands it to ApiService2. Along with it go a server
 * method name, the literal "2" and the current time in milliseconds as a string. The call runs on
 * a new thread and its result reaches the callback on the Android main thread, so the method
 * returns before any response arrives.
 */
package com.zalronix.anquan.api;

import android.content.Context;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.contract.ConsultationContract;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYFragmentConsultation;
import com.zalronix.anquan.httpbean.ZYRecommendation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConsultationApi implements ConsultationContract.Model {
    @Override
    public void getConsultationPage(Context context, String index, String number, String size, ResultCallback<ZYFragmentConsultation> resultCallback) {
        // Neither method here reads UserSession, so these requests carry no UserGroupId or
        // UserAuthKey, unlike the other APIs in this package.
        RequestParams requestParams = new RequestParams();
        requestParams.put("WeiZhi", index);
        requestParams.put("PageIndex", number);
        requestParams.put("PageSize", size);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .getConsultationPage("AnQuanApi.Product.GetZiXunData", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }

    @Override
    public void getRecommendations(Context context, String cityName, ResultCallback<ZYRecommendation> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("WeiZhi", cityName);
        requestParams.put("AppId", 31);
        // Only WeiZhi and AppId go into req.
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .getRecommendations("AnQuanApi.Product.ReMenTuiJian", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }
}
