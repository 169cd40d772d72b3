/*
 * Adds and removes question favorites for the signed-in user. Both methods build a req string from
 * the session's group id and auth key plus their own fields. Each then calls ApiService with a
 * method name, version 2 and a millisecond timestamp. The call is subscribed on a new thread and
 * delivers to the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYShiTiShouCangBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Uses ApiService, not the ApiService2 used by the listener-based requests.
 */
public class FavoriteRequest {


    public void addFavorite(int paperId, int subjectId, int FenLei, int LanMuId, ResultCallback<ZYShiTiShouCangBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("FenLei", FenLei);
        // The question id goes under RelationId, and TableType is fixed to TExamSubjects, so every
        // favorite added here is filed under that table.
        params.put("RelationId", subjectId);
        params.put("TableType", "TExamSubjects");
        params.put("PaperId", paperId);
        params.put("LanMuId", LanMuId);
        params.put("AppId", 31);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService.class)
                .getShiTiShouCang("AnQuanApi.TiKu.ShiTiShouCang", "2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * Deletion needs only the favorite's own id, sent as ShouCangId; the paper, FenLei and LanMuId
     * used when adding are not sent.
     */
    public void deleteFavorite(int shoucangId, ResultCallback<ZYDeleteShiTiShouCangBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("ShouCangId", shoucangId);
        params.put("AppId", 31);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService.class)
                .deleteShiTiShouCang("AnQuanApi.TiKu.ShiTiShouCangDelete", "2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }
}
