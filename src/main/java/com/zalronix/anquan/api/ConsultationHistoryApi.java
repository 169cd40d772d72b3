/*
 * Retrieves the consultation record list through ApiService2's getConsultationHistory, calling the
 * AnQuanApi.UserInfoApi.GetZiXunRecordList method, and returns the ZYConsultationHistroy result to
 * the caller's callback.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.ConsultationHistoryContract;
import com.zalronix.anquan.httpbean.ZYConsultationHistroy;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConsultationHistoryApi implements ConsultationHistoryContract.ConsultationService {

    /**
     * The history returned belongs to whatever session is in UserSession at call time.
     */
    @Override
    public void getConsultationHistory(ResultCallback<ZYConsultationHistroy> callback) {
        // The request has no paging or filter fields; it carries only the two session values and
        // AppId.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String paramsStr = params.build();
        // The request runs on a new thread via subscribeOn, and observeOn delivers the outcome to
        // CallbackObserver on the Android main thread; the method itself returns before any
        // response arrives.
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getConsultationHistory("AnQuanApi.UserInfoApi.GetZiXunRecordList", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
