/*
 * Asks the server to delete one saved address, identified by tableId, for the logged-in user, and
 * passes the ZYAddressDelete reply to the callback. Session credentials, TableId and AppId go into
 * RequestParams and build() yields req. ApiService2.deleteAddress then receives req with the
 * method name, version "2" and the current millisecond timestamp.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.AddressDeleteContract;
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
 * Summary:删除地址Api
 */
public class AddressDeleteApi implements AddressDeleteContract.Model {
    @Override
    public void deleteAddress(String tableId, ResultCallback<ZYAddressDelete> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("TableId", tableId);
        params.put("AppId", 31);
        String req = params.build();
        // This class keeps no state, so each call builds its service through ApiClientBuilder from
        // the base URL.
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .deleteAddress("AnQuanApi.UserInfoApi.DeleteAddress", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ZYAddressDelete>(callback));
    }
}
