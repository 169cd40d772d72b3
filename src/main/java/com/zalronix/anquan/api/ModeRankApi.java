/*
 * Reads mock-exam ranking data for one subject in three forms: the user's own rank, the full
 * ranking and a share view. All three methods build an identical req from the session credentials,
 * AppId, a fixed EDirID and the subjectId. They differ only in the ApiService2 method they call
 * and the bean they parse. Each runs its request on a new thread and delivers the bean to its
 * callback on the main thread through CallbackObserver; subjectId is a String here, unlike the int
 * taken by ChapterExamApi and PastExamApi.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.httpbean.AllModeRankBean;
import com.zalronix.anquan.httpbean.ModeShareBean;
import com.zalronix.anquan.httpbean.MyModeRankBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Summary:模拟排名相关
 */
public class ModeRankApi {
    public ModeRankApi() {
    }

    /**
     * 获取个人模拟排名
     */
    public void getMyModeRank(String subjectId, ResultCallback<MyModeRankBean> callback) {
        // The params are built fresh on each call, so the session values are read at the moment of
        // the request.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        // EDirID is fixed to "6" in every method here, so only subjectId varies between requests.
        params.put("EDirID", "6");
        params.put("SubjectID", subjectId);
        String req = params.build();
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .getMoKaoOrder("AnQuanApi.TiKuV2.MoKaoOrder", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<MyModeRankBean>(callback));
    }

    /**
     * 获取模拟排名
     */
    public void getAllModeRank(String subjectId, ResultCallback<AllModeRankBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        params.put("EDirID", "6");
        params.put("SubjectID", subjectId);
        String req = params.build();
        // This sends the same req as getMyModeRank; only the server method MoKaoOrderAll and the
        // AllModeRankBean type differ.
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .getMoKaoOrderAll("AnQuanApi.TiKuV2.MoKaoOrderAll", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<AllModeRankBean>(callback));
    }

    /**
     * 获取分享的模拟排名
     */
    public void getModeShare(String subjectId, ResultCallback<ModeShareBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        params.put("EDirID", "6");
        params.put("SubjectID", subjectId);
        String req = params.build();
        // The share view goes through the Share method and is parsed as ModeShareBean.
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .getShare("AnQuanApi.TiKuV2.Share", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ModeShareBean>(callback));
    }
}
