/*
 * Fetches the session user's error subjects, filtered by directory, subject id and paper type.
 * These three filter keys, AppId and the session credentials are built into one request string and
 * sent through ApiService2. The request subscribes on a new thread, and the result is observed on
 * the Android main thread before it reaches the callback through a CallbackObserver.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.ErrorSubjectContract;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYErrorSubject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ErrorSubjectApi implements ErrorSubjectContract.Model {
    /**
     * directory goes under Directory. The keys match PaperCollectionApi.getExamRecordList, but the
     * server method name is different.
     */
    @Override
    public void getErrorSubjects(String directory, int subjectId, int paperType, ResultCallback<ZYErrorSubject> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("Directory",directory);
        // subjectId and paperType are ints, so they always carry a number, while directory is
        // forwarded as given.
        requestParams.put("SubjectId",subjectId);
        requestParams.put("PaperType",paperType);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/")
                .create(ApiService2.class)
                .getErrorSubjects("AnQuanApi.UserInfoApi.ErrorSbj","2",String.valueOf(System.currentTimeMillis()),req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(resultCallback));
    }
}
