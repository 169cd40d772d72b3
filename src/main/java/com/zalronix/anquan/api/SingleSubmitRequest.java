/*
 * Submits the user's answer to one question. The session's group id and auth key, the answer,
 * SbjType, Rid, SbjId and smallSbjId are packed into req. req is sent through
 * ApiService2.submitAnswer as AnQuanApi.TiKu.SbjTiJiaoAnswer version 2 with a millisecond
 * timestamp. The request runs on a new thread, and the ZYSingleSubmit reply reaches the callback
 * on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.SingleSubmitApi;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.ZYSingleSubmit;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SingleSubmitRequest implements SingleSubmitApi.SingleSubmitApiListener {

    @Override
    public void submitSingleAnswer(String userAnswer, String sbjType, String rid, String sbjId, String smallSbjId, ResultCallback<ZYSingleSubmit> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());

        params.put("UserAnswer",userAnswer);
        params.put("SbjType",sbjType);
        params.put("Rid",rid);
        params.put("SbjId",sbjId);
        // This key starts lower-case, unlike the others, and is sent exactly as spelled.
        params.put("smallSbjId",smallSbjId);
        params.put("AppId", 31);

        String req = params.build();

        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .submitAnswer("AnQuanApi.TiKu.SbjTiJiaoAnswer","2", System.currentTimeMillis() + "", req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));


    }
}
