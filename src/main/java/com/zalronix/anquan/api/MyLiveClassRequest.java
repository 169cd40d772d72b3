/*
 * Loads the live courses for one exam under the current session. loadMyLiveClasses puts the
 * session pair, the given examID and AppId into req and calls getMyLiveCourses with the
 * MyKeChengZhiBo operation on a new thread. The ZYMyLiveClassBean result goes to the callback on
 * the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.MyLiveClassService;
import com.zalronix.anquan.httpbean.ZYMyLiveClassBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyLiveClassRequest implements MyLiveClassService.MyLiveClassCallback {

    @Override
    public void loadMyLiveClasses(String examID, ResultCallback<ZYMyLiveClassBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // examID is sent as given under the key ExamID, the same key RecordingRequest and
        // PlayBackRequest use for their exam ids.
        requestParams.put("ExamID", examID);
        requestParams.put("AppId", 31);

        // Built after every put, so the four fields are in req. The call below passes
        // nothing else from requestParams.
        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")

                .create(ApiService2.class)

                .getMyLiveCourses("AnQuanApi.KeChengV2.MyKeChengZhiBo", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
