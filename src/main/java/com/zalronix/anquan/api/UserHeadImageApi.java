package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.http.AdCallback;
import com.zalronix.anquan.http.ApiClientBuilder;
import com.zalronix.anquan.http.CallbackObserver;
import com.zalronix.anquan.http.RequestBuilder;
import com.zalronix.anquan.http.RequestParams;
import com.zalronix.anquan.httpbean.ZYSaveImageBean;

import java.util.Map;

/**
 * 保存头像文件Api
 */
public class UserHeadImageApi {
    public UserHeadImageApi() {
    }

    /**
     * Uploads the head image. Only the session fields and AppId go through encode() into req; the
     * file string travels beside it as its own "UImg" entry.
     */
    public void saveHeadImage(String file, AdCallback<ZYSaveImageBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String req = params.encode(params);
        // uploadHeadImage takes a single map, so method, version and timestamp are entries here
        // rather than separate arguments.
        Map<String, c.ad> map = RequestBuilder.create()
                .add("method", "AnQuanApi.UserInfoApi.SaveUserHeadImage")
                .add("v", "2")
                .add("timestamp", String.valueOf(System.currentTimeMillis()))
                .add("UImg", file)
                .add("req", req)
                .build();

        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .a(ApiService2.class)
                .uploadHeadImage(map)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver<ZYSaveImageBean>(callback));
    }
}
