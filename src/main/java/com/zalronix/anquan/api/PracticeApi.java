/*
 * Loads chapter-practice data: a fast list, a per-subject study list, and a back-time value tied
 * to the configured exam. Each method reads the group id and auth key from UserSession and adds
 * AppId plus any call-specific field. It serializes the map with RequestParams.build and sends it
 * through ApiClientBuilder.defaultService(). Requests run on a new thread and each result reaches
 * its callback on the Android main thread. The three calls share only UserSession and need no
 * order.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.PracticeContract;
import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.httpbean.StudyItemBean;
import com.zalronix.anquan.httpbean.ZYShouYeListBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * All three calls use defaultService() instead of forBaseUrl(...).create(...), so the base URL and
 * service interface come from that method.
 */
public class PracticeApi implements PracticeContract.PracticeService {

    /**
     * Sends no subject or exam field; the result is parsed as ZYShouYeListBean from the TiKu
     * namespace.
     */
    @Override
    public void getPracticeListFast(ResultCallback<ZYShouYeListBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder
                .defaultService()
                .getShouYeList("AnQuanApi.TiKu.ZhangJieLianXiShouYeListFast", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * The callback comes first and subjectId second, the reverse of the other API classes.
     * subjectId is sent as an int under "SubjectId", and the result is a StudyItemBean from the
     * TiKuV2 namespace.
     */
    @Override
    public void getPracticeListBySubject(ResultCallback<StudyItemBean> callback, int subjectId) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        params.put("SubjectId", subjectId);
        String paramsStr = params.build();
        ApiClientBuilder
                .defaultService()
                .getStudyItem("AnQuanApi.TiKuV2.ZhangJieLianXiShouYeListFastNew", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }

    @Override
    public void getBackTime(ResultCallback<BackTimeBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        // The exam id comes from AppConstants.EXAM_ID rather than a parameter, so every call asks
        // about the same exam; the key is spelled "ExamId" here, unlike "ExamID" in
        // ClassReservationApi and FreeClassApi.
        params.put("ExamId", AppConstants.EXAM_ID);
        String paramsStr = params.build();
        ApiClientBuilder
                .defaultService()
                .getBackTime("AnQuanApi.TiKuV2.BackTime", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
