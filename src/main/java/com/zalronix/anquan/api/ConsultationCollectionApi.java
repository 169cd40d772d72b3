/*
 * Requests the current user's consultation collection. Only the session credentials and AppId go
 * into the request string, which is sent through ApiService2 on a new thread, with the result
 * delivered to the callback on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.ConsultationCollectionContract;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYConsultation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConsultationCollectionApi implements ConsultationCollectionContract.Model {
    @Override
    public void getConsultationCollection(ResultCallback<ZYConsultation> resultCallback) {
        // The only argument is the callback, so the result depends solely on the UserSession
        // values at the moment of the call.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .getConsultationCollection("AnQuanApi.UserInfoApi.ZiXunShouCang", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }
}
