/*
 * Submits a user's address to the server method "AnQuanApi.UserInfoApi.AddEditAddress" and hands
 * the ZYAddAddress reply to a ResultCallback. addAddress packs the session's group id and auth key
 * with the address fields into RequestParams and turns them into one req string. That string goes
 * to ApiService2 with the method name, version "2" and a fresh millisecond timestamp, and
 * CallbackObserver relays the result.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.AddressAddContract;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYAddAddress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Summary:保存地址信息
 */
public class AddressAddApi implements AddressAddContract.Model {
    @Override
    public void addAddress(String name, String mobile, String address, String isDefault, String prov,String tableId,String city ,ResultCallback<ZYAddAddress> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("XingMing", name);
        params.put("Mobile", mobile);
        params.put("Address", address);
        params.put("Province", prov);
        params.put("City", city);
        params.put("IsDefault", isDefault);
        params.put("TableId", tableId);
        params.put("AppId", 31);
        // req is an immutable String taken here, so a field has to be put before this call to be
        // sent.
        String req = params.build();
        // The RxJava chain runs the call on a new thread and delivers the outcome to the callback
        // on the Android main thread.
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .addEditAddress("AnQuanApi.UserInfoApi.AddEditAddress", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ZYAddAddress>(callback));
    }

}
