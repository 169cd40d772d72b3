package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.ProductExamContract;
import com.zalronix.anquan.http.ApiClient;
import com.zalronix.anquan.http.CallbackObserver;
import com.zalronix.anquan.http.RequestParams;
import com.zalronix.anquan.http.ResultCallback;
import com.zalronix.anquan.httpbean.ZYPackage;

/**
 * Model that lists all product exams. The request carries only the session values and AppId.
 */
public class ProductExamApi implements ProductExamContract.Model {

    @Override
    public void getAllProductExams(ResultCallback<ZYPackage> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 31);
        String sign = requestParams.sign(requestParams);
        // Built with ApiClient, as CurriculumApi.getCurriculumList is, while most calls here use
        // ApiClientBuilder.
        ApiClient.baseUrl("https://api.service.example/api/").create(ApiService2.class)
                .getAllProductExams("AnQuanApi.KeCheng.GetAllProductExam", "2", String.valueOf(System.currentTimeMillis()), sign)
                .a(a.a.a.b.a_2.a()).c(a.a.m.b_2.d()).f(new CallbackObserver(resultCallback));
    }
}
