/*
 * Deletes one exam paper of the session user by its integer id. PaperId is sent with the session
 * credentials in one built request string through ApiService, rather than the ApiService2 used by
 * most of these APIs. The request subscribes on a new thread, and the result reaches the callback
 * on the Android main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.PaperDeleteContract;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.httpbean.ZYDeleteAppPaperBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaperDeleteApi implements PaperDeleteContract.Model {
    @Override
    public void deletePaper(int paperID, ResultCallback<ZYDeleteAppPaperBean> resultCallback) {
        // paperID is put as an int without a range check, so the request is sent for any value,
        // including 0 or negatives.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("PaperId", paperID);
        requestParams.put("AppId", 31);
        String req = requestParams.build();
        ApiClientBuilder.forBaseUrl("https://api.service.example/api/").create(ApiService.class)
                .deleteAppPaper("AnQuanApi.TiKu.DeleteAppPaper", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new CallbackObserver(resultCallback));
    }
}
