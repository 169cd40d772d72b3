/*
 * Adds an item to the user's favorites via "AnQuanApi.Product.AddShouCang" and reports the reply
 * as ZYAddressDelete. addFavorite packs the session credentials with the category, relation id and
 * table type into req. It sends req through ApiService2.addShouCang on a new thread, with
 * CallbackObserver delivering the result on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.FavoriteContract;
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
 * Summary:收藏操作
 */
public class FavoriteApi implements FavoriteContract.Model {
    @Override
    public void addFavorite(String categoryId, String relationId, String tableType, ResultCallback<ZYAddressDelete> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // categoryId is sent under the key FenLei, while relationId and tableType go under
        // matching key names.
        params.put("FenLei", categoryId);
        params.put("RelationId", relationId);
        params.put("TableType", tableType);
        params.put("AppId", 31);
        String req = params.build();
        // The reply is parsed into the same ZYAddressDelete bean that the address delete and
        // set-default calls use.
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .addShouCang("AnQuanApi.Product.AddShouCang", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ZYAddressDelete>(callback));
    }
}
