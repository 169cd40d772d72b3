/*
 * Order calls for a course package: creating an order, checking whether one exists for a package,
 * and reporting an ad order to a tracking method. Each fills RequestParams with the session
 * credentials, AppId and its own keys, then builds it into one string. It sends that string
 * through ApiService2 with a server method name, a literal string and the current time in
 * milliseconds. The request runs on a new thread and the response is observed on the Android main
 * thread, so callers get results only through the callback.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.CourseContract;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.CreateOrderId;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.IsCreateOrderBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderApi implements CourseContract.OrderContract {
    /**
     * goldselectNum is sent as the integer Gold, next to PackageId and YouHuiQuanId. All three end
     * up in the one req string.
     */
    @Override
    public void createOrder(String packageId, String yhqId, int goldselectNum, ResultCallback<CreateOrderId> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("PackageId", packageId);
        requestParams.put("AppId", 31);
        requestParams.put("YouHuiQuanId", yhqId);
        // goldselectNum goes through put unconditionally, so a value of 0 is still passed as Gold,
        // unlike the keys that PaperQuestionApi adds only when positive.
        requestParams.put("Gold", goldselectNum);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .createOrder("AnQuanApi.KeChengV2.CreateOrderInfo", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }

    /**
     * isOrderCreated shares PackageId with createOrder but sends no coupon or gold values; the
     * answer arrives as an IsCreateOrderBean.
     */
    @Override
    public void isOrderCreated(String packageId, ResultCallback<IsCreateOrderBean> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("PackageId", packageId);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .isOrderCreated("AnQuanApi.KeChengV2.IsUserInaertOrder", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }

    /**
     * This call targets a Common.APP server method and passes the literal "1" where every other
     * call in these files passes "2". orderType goes under TableId and id under OrderId.
     */
    @Override
    public void trackAdOrder(String orderType, String id, ResultCallback<EmptyBean> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("TableId", orderType);
        requestParams.put("OrderId", id);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .trackAdOrder("Common.APP.AdOrderTrack", "1", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }
}
