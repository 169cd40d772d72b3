/*
 * Uploads a new head image for the logged-in user and reports the ZYSaveImageBean reply.
 * saveHeadImage first builds req from the session credentials and AppId. RequestBuilder then wraps
 * the method name, version "2", timestamp, the image string and req into a map of okhttp3
 * RequestBody entries. That map goes to ApiService2.uploadHeadImage; the request runs on a new
 * thread and the callback is invoked on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestBuilder;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.httpbean.ZYSaveImageBean;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 保存头像文件Api
 */
public class UserHeadImageApi {
    public UserHeadImageApi() {
    }

    /**
     * Uploads the head image. Only the session fields and AppId go into req; the
     * file string travels beside it as its own "UImg" entry.
     */
    public void saveHeadImage(String file, ResultCallback<ZYSaveImageBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String req = params.build();
        // Here the method name, version and timestamp are entries in the map rather than separate
        // service arguments as in the other calls, since uploadHeadImage takes only the map.
        Map<String, okhttp3.RequestBody> map = RequestBuilder.newBuilder()
                .add("method", "AnQuanApi.UserInfoApi.SaveUserHeadImage")
                .add("v", "2")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("UImg", file)
                .add("req", req)
                .build();

        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .create(ApiService2.class)
                .uploadHeadImage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ZYSaveImageBean>(callback));
    }
}
