/*
 * Fetches the user's unfinished exams for a directory through "AnQuanApi.TiKu.GetWeiWanCheng".
 * getUnfinished reads the session credentials once and sends them with EDirId, AppId and an
 * IsDengLu flag derived from whether both are present. The raw callback receives the reply on the
 * main thread.
 */
package com.zalronix.anquan.api;

import android.text.TextUtils;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Summary:  我的考试中的未完成考试
 */
public class UnfinishedExamApi {
    public UnfinishedExamApi() {
    }

    public void getUnfinished(String ediId, ResultCallback callback) {
        RequestParams params = new RequestParams();
        // The credentials are read into locals so the same values are both sent and tested below.
        String groupId = UserSession.getUserGroupId();
        String authKey = UserSession.getUserAuthKey();
        params.put("UserGroupId", groupId);
        params.put("UserAuthKey", authKey);
        params.put("EDirId", ediId);
        params.put("AppId", 31);
        // TextUtils.isEmpty counts null and "" as empty, so a group id of "g1" with a null auth
        // key gives IsDengLu 0; IsDengLu is 1 only when both are non-empty.
        if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(authKey)) {
            params.put("IsDengLu", 1);
        } else {
            params.put("IsDengLu", 0);
        }
        String req = params.build();
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService.class)
                .getWeiWanCheng("AnQuanApi.TiKu.GetWeiWanCheng", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
