package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.PaperContract;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

public class SmartPaperApi implements PaperContract.SmartPaperService {

    /**
     * This call goes through ApiService, not ApiService2, and serializes with build(). subjectId
     * is a String here and is sent under "SubjectID".
     */
    @Override
    public void getSmartPaper(String subjectId, ResultCallback<ZYKaoDianPaperBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("SubjectID", subjectId);
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .a(ApiService.class)
                .getKaoDianPaper("AnQuanApi.TiKu.ZhiNengZuJuan", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver(callback));
    }
}
