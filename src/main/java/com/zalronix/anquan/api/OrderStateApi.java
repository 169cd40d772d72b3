/*
 * Queries the state of one order through ApiService2's getOrderState and the
 * AnQuanApi.UserInfoApi.GetOrderState method, and hands the ZYGetOrderState result to the
 * callback.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.OrderStateContract;
import com.zalronix.anquan.httpbean.ZYGetOrderState;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderStateApi implements OrderStateContract.OrderService {

    /**
     * Each call makes exactly one request and does not poll, so a caller waiting for a state
     * change must call again.
     */
    @Override
    public void getOrderState(String orderId, ResultCallback<ZYGetOrderState> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("OrderId", orderId);
        params.put("AppId", 31);
        String paramsStr = params.build();
        // The request is subscribed on a new thread and observed on the Android main thread, so
        // the callback runs where UI updates are allowed.
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getOrderState("AnQuanApi.UserInfoApi.GetOrderState", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
