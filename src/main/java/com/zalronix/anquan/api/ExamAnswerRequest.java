/*
 * Uploads a finished exam and reports an error in one question, both signed with the session's
 * group id and auth key. Each method gathers its fields into RequestParams and turns them into one
 * req string. uploadExamAnswers wraps the method name, version, timestamp and req as multipart
 * parts. uploadExamSubjectError passes the same four values as separate arguments to
 * submitFeedback. Both calls run on a new thread, and results reach the callback on the main
 * thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestBuilder;
import com.zalronix.anquan.net.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamAnswerRequest {

    /**
     * Formats epoch milliseconds as year-month-day hour:minute:second in the device's default time
     * zone; Locale.CHINA sets only the locale symbols. Every call on this object shares the one
     * instance, and SimpleDateFormat keeps mutable state, so concurrent calls on the same object
     * must not overlap.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);



    public void uploadExamAnswers(int subjectId, long start, long over, JSONArray answers,int useTime,int isBaocun,int ZuoTiMoShi,int TiMuShu, ResultCallback<ZYUploadExamAnswersBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PaperId",subjectId);
        // start and over are epoch milliseconds, and both are sent as formatted text, not as
        // numbers.
        params.put("StartTime", dateFormat.format(new Date(start)));
        params.put("StopTime",dateFormat.format(new Date(over)));
        params.put("AppId", 31);
        params.put("KaoShiTime",useTime);//答题花费总时间
        params.put("IsBaoCun",isBaocun);//是否保存
        params.put("SubjectID", UserSession.getSubjectId());
        params.put("ZuoTiMoShi",ZuoTiMoShi);//做题模式
        params.put("YiZuoTiMuShu",TiMuShu);
        // The JSONArray goes in whole, as a single value inside req.
        params.put("AnswerList",answers);
        params.put("AppId", 31);
        // The result travels as the req part below.
        String stringReq = params.build();

        Map<String, okhttp3.RequestBody> partMap = RequestBuilder.newBuilder()
                .add("method", "AnQuanApi.TiKuV2.UpLoadExamAnswer")
                .add("v", "2")
                .add("timestamp", System.currentTimeMillis() + "")
                .add("req", stringReq)
                .build();

        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService.class)
                .uploadExamAnswers(partMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }



    /**
     * subjectPaperId is sent as PaperId and sbjId as SbjId, and the server reply is read as an
     * EmptyBean.
     */
    public void uploadExamSubjectError(int subjectPaperId, String sbjId, ResultCallback<EmptyBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PaperId",subjectPaperId);
        params.put("AppId", 31);
        params.put("SbjId",sbjId);
        String req = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService.class)
                .submitFeedback("AnQuanApi.TiKuV2.UpLoadTExamSubjectError","2", System.currentTimeMillis() + "", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));

    }
}
