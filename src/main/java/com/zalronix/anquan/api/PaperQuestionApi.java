/*
 * Two loaders for a paper's question list. One reads the subject id from UserSession and targets
 * TiKu.GetExamPaperQuestionList; the other takes subjectId and the collection and error type ids
 * as arguments and targets TiKuV2. Both put the same core keys, add OnlyError and Rid only when
 * positive, and then build one request string. The request subscribes on a new thread, and results
 * are observed on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads exam paper question lists. Requests are sent through ApiService,
 * and results reach the callback through CallbackObserver.
 */
public class PaperQuestionApi {
    public void getPaperQuestions(int paperType, int pageIndex, int isReDo, int collePage, int only_error, ResultCallback<ZYPaperQuestionListBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("PaperId", paperType);
        requestParams.put("ZuoTiMoShi", pageIndex);
        requestParams.put("IsReDo", isReDo);
        // SubjectID is read from the session at call time rather than passed in, unlike in
        // getPaperQuestionsByCache.
        requestParams.put("SubjectID", UserSession.getSubjectId());
        // OnlyError and Rid are added only for values above zero. A 0 or a negative value leaves
        // the key out of req entirely.
        if (only_error > 0)
            requestParams.put("OnlyError", only_error);
        // Example: only_error 1 with collePage 0 gives a req with OnlyError 1 and no Rid, while
        // collePage 7 would add Rid 7.
        if (collePage > 0)
            requestParams.put("Rid", collePage);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService.class)
                .getPaperQuestionList("AnQuanApi.TiKu.GetExamPaperQuestionList", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(callback));
    }

    /**
     * Uses the same server method name as getPaperQuestions except for the TiKuV2 prefix.
     * ShouCangTypeId and CuoTiTypeId are always passed to put, whatever their value.
     */
    public void getPaperQuestionsByCache(int subjectId, int paperType, int pageIndex, int isReDo, int collePage, int only_error,
                                         String shouCangTypeId, String cuoTiTypeId, ResultCallback<ZYPaperQuestionListBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("PaperId", paperType);
        requestParams.put("ZuoTiMoShi", pageIndex);
        requestParams.put("IsReDo", isReDo);
        requestParams.put("SubjectID", subjectId);
        requestParams.put("ShouCangTypeId", shouCangTypeId);
        requestParams.put("CuoTiTypeId", cuoTiTypeId);
        /**仅限错题*/
        if (only_error > 0)
            requestParams.put("OnlyError", only_error);
        // Same rule as in getPaperQuestions: collePage 3 adds Rid 3, while collePage 0 adds
        // nothing.
        if (collePage > 0)
            requestParams.put("Rid", collePage);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService.class)
                .getPaperQuestionList("AnQuanApi.TiKuV2.GetExamPaperQuestionList", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(callback));
    }
}
