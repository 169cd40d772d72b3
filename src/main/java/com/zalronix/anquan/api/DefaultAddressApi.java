/*
 * Sets the IsDefault flag of one saved address through "AnQuanApi.UserInfoApi.SetDefaultAddress"
 * and returns a ZYAddressDelete result to the callback. setDefaultAddress puts the session
 * credentials, the address TableId and the IsDefault value into RequestParams, then builds req. It
 * sends req to ApiService2 on a new thread, and CallbackObserver hands the reply to the callback
 * on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.DefaultAddressContract;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYAddressDelete;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Summary:设置默认地址Api
 */
public class DefaultAddressApi implements DefaultAddressContract.Model {
    @Override
    public void setDefaultAddress(String tableid, String isDefault, ResultCallback<ZYAddressDelete> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("TableId", tableid);
        // isDefault is passed through as a string; this method does not restrict which values are
        // allowed.
        params.put("IsDefault", isDefault);
        params.put("AppId", 31);
        String req = params.build();
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .setDefaultAddress("AnQuanApi.UserInfoApi.SetDefaultAddress", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ZYAddressDelete>(callback));
    }
}
