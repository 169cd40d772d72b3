/*
 * Loads city data from the AnQuanApi.UserInfoApi.GetCityData method through ApiService2 and passes
 * the ZYGetCity result to the caller's callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.CityContract;
import com.zalronix.anquan.httpbean.ZYGetCity;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CityApi implements CityContract.CityService {

    /**
     * Sends only the session group id, auth key and AppId; the request carries no city or region
     * filter of its own.
     */
    @Override
    public void getCityData(ResultCallback<ZYGetCity> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String paramsStr = params.build();
        // The current time in milliseconds, as a decimal string, is the third argument, so calls
        // made in different milliseconds differ in that argument.
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getCityData("AnQuanApi.UserInfoApi.GetCityData", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
