/*
 * Loads the live class list for the current session. loadLiveClasses reads the group id and auth
 * key from UserSession, adds AppId, builds req and calls getLiveClassData on the ApiService2
 * instance. The ZYLiveClass result is passed to the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.LiveClassService;
import com.zalronix.anquan.httpbean.ZYLiveClass;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveClassRequest implements LiveClassService.LiveClassCallback {

    @Override
    public void loadLiveClasses(ResultCallback<ZYLiveClass> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 31);

        // The three fields reach the server only through req. The call below carries just
        // the operation name, "2" and the current time.
        String req = requestParams.build();

        // forBaseUrl and create are called anew on every request, and this class keeps no fields,
        // so each call is independent of the ones before it.
        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")
                .create(ApiService2.class)
                .getLiveClassData("AnQuanApi.UserInfoApi.LiveClassData", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
