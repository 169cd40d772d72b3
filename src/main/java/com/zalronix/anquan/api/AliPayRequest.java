/*
 * Fetches the Alipay payment data for one order. loadAliPayInfo packs the session pair, the order
 * id and AppId into a single req string and sends it with the GetAliPayKeyString operation on a
 * new thread. The parsed ZYOrderPayAliInfo is then handed to the caller's callback on the main
 * thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.AliPayService;
import com.zalronix.anquan.httpbean.ZYOrderPayAliInfo;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AliPayRequest implements AliPayService.AliPayCallback {

    @Override
    public void loadAliPayInfo(String orderID, ResultCallback<ZYOrderPayAliInfo> callback) {
        RequestParams requestParams = new RequestParams();
        // The session values are read from UserSession on every call; orderID is put exactly as
        // given, with no check here for null or an empty string.
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("OrderId", orderID);
        requestParams.put("AppId", 31);

        // Computed after the last put, so OrderId is in req. The call below carries
        // no other order data.
        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")
                .create(ApiService2.class)
                .getAliPayKeyString("AnQuanApi.UserInfoApi.GetAliPayKeyString", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
