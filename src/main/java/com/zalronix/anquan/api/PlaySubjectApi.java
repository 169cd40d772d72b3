/*
 * Fetches the exam papers tied to one lesson for the playback screen, parsed as PlaySubjectBean.
 * getPlaySubjects sends the session credentials, AppId and LessonId through
 * "AnQuanApi.KeChengV2.GetTExamPaperListByLessonClassId" on ApiService. It runs the request on a
 * new thread and invokes the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.httpbean.PlaySubjectBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Summary:播放页试卷
 */
public class PlaySubjectApi {

    public PlaySubjectApi() {
    }

    public void getPlaySubjects(String lessonId, int page, ResultCallback<PlaySubjectBean> callback) {
        // req holds only the four entries put below.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        params.put("LessonId", lessonId);
        String req = params.build();
        // This uses ApiService rather than ApiService2, as ErrorCollectApi and PastExamApi also
        // do.
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService.class)
                .getPlaySubject("AnQuanApi.KeChengV2.GetTExamPaperListByLessonClassId", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<PlaySubjectBean>(callback));
    }
}
