/*
 * Fetches the address list for the credentials currently held in UserSession through ApiService2
 * and delivers it as ZYGetAddressList to the given callback.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.AddressListContract;
import com.zalronix.anquan.httpbean.ZYGetAddressList;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressListApi implements AddressListContract.AddressService {

    /**
     * Sends the UserSession group id and auth key plus AppId, read at call time, so a later
     * session change does not alter a request already built.
     */
    @Override
    public void getAddressList(ResultCallback<ZYGetAddressList> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String paramsStr = params.build();
        // subscribeOn moves the request onto a new thread, while observeOn hands the result to
        // CallbackObserver on the main thread, so the callback may update views.
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getAddressList("AnQuanApi.UserInfoApi.GetAddressList", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
