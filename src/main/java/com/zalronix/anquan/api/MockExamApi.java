/*
 * Two calls for mock exams: listing them for a subject, and signing up for one paper. Each sends
 * the session credentials plus its own keys as a single built string. getMockExamList passes the
 * server method GetMoKaoDaSaiExamList to getDryCompeExamList, while signUpMockExam passes
 * MoKaoBaoMing to submitRecord. Both subscribe on a new thread and deliver on the Android main
 * thread, so neither returns a result directly.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYDryCompeBeanExanListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Mock exam list and sign-up. Both methods go through ApiService.
 */
public class MockExamApi {
    /**
     * subjectId arrives as a String here but as an int in signUpMockExam; each is put under
     * SubjectID as received.
     */
    public void getMockExamList(String subjectId, int pageIndex, ResultCallback<ZYDryCompeBeanExanListBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("SubjectID", subjectId);
        requestParams.put("PaperType", pageIndex);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService.class)
                .getDryCompeExamList("AnQuanApi.TiKuV2.GetMoKaoDaSaiExamList", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(callback));
    }

    /**
     * Sign-up goes through the submitRecord service method; the server method name string passed
     * to it is what selects MoKaoBaoMing. The callback is typed to EmptyBean.
     */
    public void signUpMockExam(int subjectId, String paperId, ResultCallback<EmptyBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("SubjectID", subjectId);
        requestParams.put("PaperId", paperId);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService.class)
                .submitRecord("AnQuanApi.TiKuV2.MoKaoBaoMing", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(callback));
    }
}
