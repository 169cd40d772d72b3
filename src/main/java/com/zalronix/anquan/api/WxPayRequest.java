/*
 * Fetches WeChat Pay data for one order. loadWxPayInfo puts the auth key, group id, AppId and
 * order id into req and calls getWeiXinPay with the Common.AppPay.GetWeiXinPay operation on a new
 * thread. ZYOrderPayWxInfo is passed to the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.WxPayService;
import com.zalronix.anquan.httpbean.ZYOrderPayWxInfo;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WxPayRequest implements WxPayService.WxPayCallback {

    @Override
    public void loadWxPayInfo(String orderID, ResultCallback<ZYOrderPayWxInfo> callback) {
        RequestParams requestParams = new RequestParams();
        // The auth key is put before the group id here, the reverse of the other requests; both
        // are read from UserSession on each call.
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("AppId", 31);
        requestParams.put("OrderId", orderID);

        // req is the only form in which the fields travel.
        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")
                .create(ApiService2.class)
                .getWeiXinPay("Common.AppPay.GetWeiXinPay", "2", String.valueOf(System.currentTimeMillis()), req)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
