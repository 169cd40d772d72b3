/*
 * Fetches the details of one information item by id and source through the
 * AnQuanApi.Product.ZiXunDetails method of ApiService2, returning ZYInformationDetails to the
 * caller's callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.ConsultationDetailsView;
import com.zalronix.anquan.httpbean.ZYInformationDetails;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InformationDetailsApi implements ConsultationDetailsView.InformationDetailsService {

    /**
     * The id is sent under "TableId", the same key InformationApi.recordAdClick uses, and sourceId
     * under "SourceId"; both pass through as the caller gives them.
     */
    @Override
    public void getInformationDetails(String id, String sourceId, ResultCallback<ZYInformationDetails> callback) {
        RequestParams params = new RequestParams();
        params.put("TableId", id);
        // Only the group id is taken from UserSession; the auth key is not included in this
        // request.
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("SourceId", sourceId);
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder.forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getInformationDetails("AnQuanApi.Product.ZiXunDetails", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
