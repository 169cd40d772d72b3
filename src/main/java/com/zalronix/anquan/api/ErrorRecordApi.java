/*
 * Deletes one error record for the session user, identified by a record id and a table name. Both
 * are sent with the session credentials in one built request string through ApiService2; the call
 * runs on a new thread and its result reaches the callback on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.ErrorRecordContract;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYAddressDelete;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ErrorRecordApi implements ErrorRecordContract.Model {
    @Override
    public void deleteErrorRecord(String rId, String tableName, ResultCallback<ZYAddressDelete> resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // Neither rId nor tableName is checked in this method; both are forwarded as given under
        // RId and TableName.
        requestParams.put("RId", rId);
        requestParams.put("TableName", tableName);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService2.class)
                .deleteErrorRecord("AnQuanApi.UserInfoApi.DeleteErrorRecord", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }
}
