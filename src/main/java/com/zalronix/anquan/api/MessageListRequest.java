/*
 * Loads the message list for the current session. loadMessageList puts the session pair and AppId
 * into one req string and calls getMessageList with the GetXiaoXiList operation on a new thread.
 * The ZYMessageList result reaches the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.MessageListService;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageListRequest implements MessageListService.MessageListCallback {

    @Override
    public void loadMessageList(ResultCallback<ZYMessageList> callback) {
        RequestParams requestParams = new RequestParams();
        // Group id and auth key come from UserSession at the moment of the call, so the request
        // carries whatever session is stored when it runs.
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 31);

        String req = requestParams.build();

        // This shares getMessageList and ZYMessageList with MessageRequest.loadMessages but names
        // its own operation. req is the only place the fields travel.
        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")

                .create(ApiService2.class)

                .getMessageList("AnQuanApi.UserInfoApi.GetXiaoXiList", "2", String.valueOf(System.currentTimeMillis()), req)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
