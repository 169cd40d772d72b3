/*
 * Serves the RankContract information service with two unrelated requests: loading a carousel of
 * information items for a position value and recording a click on an item. Both serialize their
 * parameters with RequestParams.build and call ApiService2 on the shared base URL. Each request
 * runs on a new thread and delivers its result to the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.RankContract;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InformationApi implements RankContract.InformationService {

    /**
     * The carousel request sends only the caller's WeiZhi value and AppId, with no UserSession
     * fields.
     */
    @Override
    public void getInformationCarousel(String weiZhi, ResultCallback<ZYInformationCarousel> callback) {
        RequestParams params = new RequestParams();
        params.put("WeiZhi", weiZhi);
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder.forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getInformationCarousel("AnQuanApi.TiKuV2.GetZiXunLunBo", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * Click recording sends both session credentials with the item id under "TableId"; the
     * EmptyBean response means the callback gets no payload to read.
     */
    @Override
    public void recordAdClick(String id, ResultCallback<EmptyBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("TableId", id);
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder.forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .recordAdClick("Common.APP.AdClick", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
