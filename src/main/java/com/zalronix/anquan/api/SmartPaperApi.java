/*
 * Requests an automatically assembled paper for one subject via the AnQuanApi.TiKu.ZhiNengZuJuan
 * method and returns a ZYKaoDianPaperBean to the caller's callback.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.PaperContract;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SmartPaperApi implements PaperContract.SmartPaperService {

    /**
     * This call goes through ApiService, not ApiService2. subjectId is a
     * String here and is sent under "SubjectID".
     */
    @Override
    public void getSmartPaper(String subjectId, ResultCallback<ZYKaoDianPaperBean> callback) {
        // The session group id and auth key are read when the call is made, and AppId is added
        // after the subject.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("SubjectID", subjectId);
        params.put("AppId", 31);
        String paramsStr = params.build();
        // The work runs on a new thread and the outcome reaches CallbackObserver on the Android
        // main thread; nothing is returned to the caller directly.
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService.class)
                .getKaoDianPaper("AnQuanApi.TiKu.ZhiNengZuJuan", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
