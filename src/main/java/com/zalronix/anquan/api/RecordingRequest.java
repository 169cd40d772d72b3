/*
 * Loads the recordings list for one exam id. loadRecordings packs the session pair, ExamID and
 * AppId into req and calls getMyLiveReplay with the MyKeChengZhiBoHuiFang operation on a new
 * thread. ZYRecordingBean goes to the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.RecordingService;
import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecordingRequest implements RecordingService.RecordingCallback {

    @Override
    public void loadRecordings(String examID, ResultCallback<ZYRecordingBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // The four fields and their keys match MyLiveClassRequest exactly; only the operation name
        // and the result type differ.
        requestParams.put("ExamID", examID);
        requestParams.put("AppId", 31);

        // This is computed after all four puts, so each of them is in req.
        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")
                .create(ApiService2.class)
                .getMyLiveReplay("AnQuanApi.KeCheng.MyKeChengZhiBoHuiFang", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
