/*
 * Loads course detail through getCourseDetail in two variants. Both methods build a request from
 * the session pair, SubjectID, ClassType, ExamID and AppId, call ApiService2 on a new thread and
 * return ZYPlayLuBoBean to the callback on the main thread. They differ only in the operation name
 * and in whether PackageID is sent.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.LessonCallback;
import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PlayBackRequest implements LessonCallback.PlayBackCallback {

    @Override
    public void loadLiveClassDetail(String packageId, String subjectId, String classId, String examId,
                                    ResultCallback<ZYPlayLuBoBean> callback) {
        // The session pair is read from UserSession on each call.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("SubjectID", subjectId);
        // classId is sent under the key ClassType, not ClassID.
        requestParams.put("ClassType", classId);
        requestParams.put("ExamID", examId);
        requestParams.put("AppId", 31);
        // PackageID is put last, after AppId; because req is built after this put, it still
        // carries the package id.
        requestParams.put("PackageID", packageId);

        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/").create(ApiService2.class)




                .getCourseDetail("AnQuanApi.KeCheng.LuBoKeChengXiangQin", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    @Override
    public void loadPlaybackDetail(String subjectId, String classId, String examId,
                                   ResultCallback<ZYPlayLuBoBean> callback) {
        // The same fields as loadLiveClassDetail minus PackageID, in the same order.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("SubjectID", subjectId);
        requestParams.put("ClassType", classId);
        requestParams.put("ExamID", examId);
        requestParams.put("AppId", 31);

        String req = requestParams.build();

        // The operation here is ZhiBoKeChengXiangQin, while loadLiveClassDetail sends
        // LuBoKeChengXiangQin; both results are parsed as ZYPlayLuBoBean.
        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/").create(ApiService2.class)

                        .getCourseDetail("AnQuanApi.KeCheng.ZhiBoKeChengXiangQin", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
