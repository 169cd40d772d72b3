/*
 * Fetches the question-bank column list for one exam. The session's group id and auth key, app id
 * 31 and the exam id go into req. req is sent through ApiService.getSubjectLanMu as
 * AnQuanApi.TiKuV2.GetLieBiao version 2 with a millisecond timestamp. The call runs on a new
 * thread, and the ZYSubjectLanMuBean reply reaches the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubjectListRequest {

    /**
     * ExamId is sent under the key ClassOrExam.
     */
    public void fetchSubjectList(String ExamId, ResultCallback<ZYSubjectLanMuBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        params.put("ClassOrExam", ExamId);
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService.class)
                .getSubjectLanMu("AnQuanApi.TiKuV2.GetLieBiao", "2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
