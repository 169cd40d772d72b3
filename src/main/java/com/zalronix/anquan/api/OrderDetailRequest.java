/*
 * Fetches the details of one order. loadOrderDetails packs the session pair, OrderId, State and
 * AppId into req and sends it with the GetOrderXiangQIng operation through ApiService2 on a new
 * thread. ZYOrderDetails is delivered to the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.OrderDetailService;
import com.zalronix.anquan.httpbean.ZYOrderDetails;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailRequest implements OrderDetailService.OrderDetailCallback {

    @Override
    public void loadOrderDetails(String orderID, String state, ResultCallback<ZYOrderDetails> callback) {
        // Each call builds its own RequestParams and reads the session again, so nothing carries
        // over from one order to the next.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("OrderId", orderID);
        // state is passed through as a String, with no parsing or validation here.
        requestParams.put("State", state);
        requestParams.put("AppId", 31);

        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")

                .create(ApiService2.class)

                .getOrderDetails("AnQuanApi.UserInfoApiV2.GetOrderXiangQIng", "2", String.valueOf(System.currentTimeMillis()), req)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
