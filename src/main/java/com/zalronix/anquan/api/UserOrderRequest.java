/*
 * Loads the order list for a given state string under the current session. loadUserOrders puts the
 * session pair, AppId and the state into req and calls getUserOrderList with the GetUserOrderList
 * operation on a new thread. ZYMyOrder is delivered to the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.OrderContract;
import com.zalronix.anquan.httpbean.ZYMyOrder;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserOrderRequest implements OrderContract.UserOrderCallback {

    @Override
    public void loadUserOrders(String state,ResultCallback<ZYMyOrder> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("AppId", 31);
        // The key is lower-case "state" here, while OrderDetailRequest sends "State". Keys are
        // sent exactly as written.
        requestParams.put("state", state);

        // state has already been put unchanged, with no check for null or empty, so it is part of
        // the built req.
        String req = requestParams.build();

        // The dot ends this line and create begins the next, so this is still one chained call.
        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/").

                create(ApiService2.class)

                .getUserOrderList("AnQuanApi.UserInfoApiV2.GetUserOrderList", "2", String.valueOf(System.currentTimeMillis()), req)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
