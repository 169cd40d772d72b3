/*
 * Sends a phone number and a type string to the GetJiaoYanMa operation. Both methods build the
 * same three fields into req, call getVerificationCode on ApiService2 on a new thread and deliver
 * ZYPhoneCodeBean to the callback on the main thread. The class serves as both the callback and
 * the listener implementation with these two methods.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.contract.PhoneCodeService;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PhoneCodeRequest implements PhoneCodeService.PhoneCodeCallback, PhoneCodeService.PhoneCodeListener {

    /**
     * The appId and product arguments are not read anywhere in this method.
     */
    @Override
    public void sendVerificationCode(String appId, String product, String mobile, String type,
                                     ResultCallback<ZYPhoneCodeBean> callback) {
        // Only Mobile, Type and a fixed AppId of 31 are sent. The session keys are not part of
        // this request.
        RequestParams requestParams = new RequestParams();
        requestParams.put("Mobile", mobile);
        requestParams.put("Type", type);
        requestParams.put("AppId", 31);


        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")
                .create(ApiService2.class)

                .getVerificationCode("AnQuanApi.Product.GetJiaoYanMa", "2", String.valueOf(System.currentTimeMillis()), req)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * For the same phone and type this produces exactly the same request as sendVerificationCode,
     * so either entry point gives the same result.
     */
    @Override
    public void sendVerificationCodeByType(String phone, String type, ResultCallback<ZYPhoneCodeBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Mobile", phone);
        requestParams.put("Type", type);
        requestParams.put("AppId", 31);

        String req = requestParams.build();

        // The request does not depend on UserSession, so it can be built and sent with no session
        // stored.
        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")

                .create(ApiService2.class)

                .getVerificationCode("AnQuanApi.Product.GetJiaoYanMa", "2", String.valueOf(System.currentTimeMillis()), req)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
