/*
 * Fetches one of two lists for a subject, both parsed as ErrorOrCollectBean: ErrorSbjNew or
 * PaperShouCangNew. getErrorOrCollect chooses the server method from type and otherwise builds the
 * same request in both branches, with session credentials, SubjectID and AppId in req. That req
 * goes to ApiService.getErrorOrCollect with version "2" and a millisecond timestamp; the call runs
 * on a new thread and the result is delivered on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.httpbean.ErrorOrCollectBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Summary:错题收藏
 */
public class ErrorCollectApi {
    public ErrorCollectApi() {
    }

    /**
     * Only type == 1 selects ErrorSbjNew; any other value, such as 0, 2 or -1, selects
     * PaperShouCangNew, so an unexpected type yields the second list without any error.
     */
    public void getErrorOrCollect(final int type, int subjectId, final ResultCallback<ErrorOrCollectBean> callback) {
        // type 1: 错题, 其他: 收藏
        if (type == 1) {
            RequestParams params = new RequestParams();
            params.put("UserGroupId", UserSession.getUserGroupId());
            params.put("UserAuthKey", UserSession.getUserAuthKey());
            params.put("SubjectID", subjectId);
            params.put("AppId", 31);
            String req = params.build();
            ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                    .create(ApiService.class)
                    .getErrorOrCollect("AnQuanApi.TiKuV2.ErrorSbjNew", "2", String.valueOf(System.currentTimeMillis()), req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new CallbackObserver<ErrorOrCollectBean>(callback));
        } else {
            // This branch differs from the first only in the method string passed below; the
            // parameters are identical.
            RequestParams params = new RequestParams();
            params.put("UserGroupId", UserSession.getUserGroupId());
            params.put("UserAuthKey", UserSession.getUserAuthKey());
            params.put("SubjectID", subjectId);
            params.put("AppId", 31);
            String req = params.build();
            ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                    .create(ApiService.class)
                    .getErrorOrCollect("AnQuanApi.TiKuV2.PaperShouCangNew", "2", String.valueOf(System.currentTimeMillis()), req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new CallbackObserver<ErrorOrCollectBean>(callback));
        }
    }
}
