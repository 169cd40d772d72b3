/*
 * Loads every product exam package for the session user. Only the session credentials and AppId go
 * into the request string, which is sent to the KeCheng GetAllProductExam server method through
 * ApiService2. The call runs on a new thread, and the result is delivered to the callback on the
 * Android main thread as a ZYPackage.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.ProductExamContract;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYPackage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductExamApi implements ProductExamContract.Model {

    @Override
    public void getAllProductExams(ResultCallback<ZYPackage> resultCallback) {
        // The only argument is the callback, so repeated calls under the same session build the
        // same parameters; only the timestamp argument differs.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .getAllProductExams("AnQuanApi.KeCheng.GetAllProductExam", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }
}
