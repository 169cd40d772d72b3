/*
 * Two paper queries for the session user: a collection of saved papers and a list of past exam
 * records, both filtered by directory, subject id and paper type. Each method fills RequestParams,
 * builds it into one string and passes it to ApiService2 with a server method name, the literal
 * "2" and a millisecond timestamp. The request subscribes on a new thread, and the callback
 * receives the result on the Android main thread through a CallbackObserver.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.PaperCollectionContract;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model for paper collections and exam records. Both methods read the session values at call time
 * and send one request to a single server method.
 */
public class PaperCollectionApi implements PaperCollectionContract.Model {
    /**
     * FenLei is sent the same value as SubjectId, so both keys change together whenever subjectId
     * changes.
     */
    @Override
    public void getPaperCollection(String directory, int subjectId, int paperType, ResultCallback<ZYCollectionDetails> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("Directory", directory);
        requestParams.put("SubjectId", subjectId);
        requestParams.put("PaperType", paperType);
        // Example: subjectId 12 sends SubjectId 12 and FenLei 12; no argument lets the two differ.
        requestParams.put("FenLei", subjectId);
        requestParams.put("AppId", 31);
        // build runs after the last put, so any key added below this line would not be part of
        // req.
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .getPaperCollection("AnQuanApi.UserInfoApi.PaperShouCang", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }

    /**
     * Sends the same keys as getPaperCollection minus FenLei, to GetExamRecordList; the response
     * type is ZYHistoricalTest rather than ZYCollectionDetails.
     */
    @Override
    public void getExamRecordList(String directory, int subjectId, int paperType, ResultCallback<ZYHistoricalTest> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("Directory", directory);
        requestParams.put("SubjectId", subjectId);
        requestParams.put("PaperType", paperType);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .getExamRecordList("AnQuanApi.UserInfoApi.GetExamRecordList", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }
}
