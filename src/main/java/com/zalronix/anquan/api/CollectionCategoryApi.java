/*
 * Fetches the collection categories under one directory for the current session user. It sends a
 * single request, built into one parameter string, through ApiService2. The request subscribes on
 * a new thread, and the result is observed on the Android main thread by a CallbackObserver that
 * wraps the caller's callback.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.CollectionCategoryContract;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYCollection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectionCategoryApi implements CollectionCategoryContract.Model {
    @Override
    public void getCollectionCategories(String directoryId, ResultCallback<ZYCollection> resultCallback) {
        // UserGroupId and UserAuthKey are read from UserSession on every call, so a session change
        // takes effect with the next request.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("DirectoryId", directoryId);
        requestParams.put("AppId", 31);
        // build is called only after the last put, and req is an immutable String, so a key added
        // after this line would not reach the request.
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .getCollectionCategories("AnQuanApi.UserInfoApi.SanJiLanMu", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }
}
