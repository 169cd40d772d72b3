/*
 * Loads the past-paper exam list for a directory, subject and paper type and returns it as
 * ZYZhenTiExamListBean. getPastExamList puts the session credentials, SubjectID, EDirID, PaperType
 * and AppId into req. It then calls ApiService.getZhenTiExamList with method
 * "AnQuanApi.TiKu.GetLiNianZhenTIExamList" and version "2"; the request runs on a new thread and
 * the callback fires on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.httpbean.ZYZhenTiExamListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 真题练习
 */
public class PastExamApi {
    public PastExamApi() {
    }
    public void getPastExamList(String ediId, int subjectId ,int paperType, ResultCallback<ZYZhenTiExamListBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("SubjectID", subjectId);
        params.put("EDirID", ediId);
        // paperType goes through as an int, whereas ChapterExamApi sends PaperType as an empty
        // string.
        params.put("PaperType", paperType);
        params.put("AppId", 31);
        String req = params.build();
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService.class)
                .getZhenTiExamList("AnQuanApi.TiKu.GetLiNianZhenTIExamList", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ZYZhenTiExamListBean>(callback));
    }
}
