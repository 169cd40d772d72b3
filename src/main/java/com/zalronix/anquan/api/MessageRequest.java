/*
 * Loads messages and paged notice lists, and sends one TableId through insertMessage, with one
 * network call per method. Each method builds a fresh RequestParams, reads the session pair from
 * UserSession when it runs, packs its own fields into req and sends it through ApiService2 on a
 * new thread. loadNoticesPage and loadNoticesFirstPage share getAppNoticeList and
 * MessageNewListBean; the first-page variant sets the page to 1 and the size to 10 and adds All.
 * Results arrive at the callback on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.MessageService;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.MessageNewListBean;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Message and notice requests. Each one sends the session pair together with its own fields and
 * hands the result to the callback.
 */
public class MessageRequest implements MessageService.MessageCallback {

    @Override
    public void loadMessages(ResultCallback<ZYMessageList> callback) {
        // A new RequestParams per method keeps fields from one request out of another; for
        // example, WeiZhi never appears in a notice request.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // WeiZhi is always the string "10", sent as text; loadMessages takes no argument that
        // could change it.
        requestParams.put("WeiZhi", "10");
        requestParams.put("AppId", 31);


        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/").create(ApiService2.class)


                .getMessageList("AnQuanApi.Product.GetZiXunData", "2", String.valueOf(System.currentTimeMillis()), req)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    /*分页加载自讯列表*/
    @Override
    public void loadNoticesPage(int Type, int page, int size, ResultCallback<MessageNewListBean> callback) {
        // Objects is "0" in both notice requests, sent as a string.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("Objects", "0");
        // page and size are passed straight through with no range check, so the caller decides the
        // numbering; loadNoticesFirstPage uses 1 for the first page.
        requestParams.put("PageIndex", page);
        requestParams.put("XiaoXiTypeId", Type);
        requestParams.put("PageSize", size);
        requestParams.put("AppId", 31);
        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/").create(ApiService2.class)

                .getAppNoticeList("AnQuanApi.ProductV2.GetAppNoticeList", "2", String.valueOf(System.currentTimeMillis()), req)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    @Override
    public void loadInsertMessage(String tableId, ResultCallback<EmptyBean> callback) {
        // Sends one TableId along with the session pair. Unlike the other calls in this class, no
        // AppId is put, so only three fields go into req.
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("TableId", tableId);
        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/").create(ApiService2.class)

                .insertMessage("AnQuanApi.ProductV2.GetInsertMessAge", "2", String.valueOf(System.currentTimeMillis()), req)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    /*加载对应Type 第一页的数*/
    @Override
    public void loadNoticesFirstPage(int Type, ResultCallback<MessageNewListBean> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("Objects", "0");
        // With page 1 and size 10 this matches loadNoticesPage(Type, 1, 10, callback), except that
        // this request also puts All as "1".
        requestParams.put("PageIndex", 1);
        requestParams.put("XiaoXiTypeId", Type);
        requestParams.put("All", "1");
        requestParams.put("PageSize", 10);
        requestParams.put("AppId", 31);
        String req = requestParams.build();

        // This sends the same operation as loadNoticesPage, so both methods deliver the same
        // MessageNewListBean type to their callbacks.
        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/").create(ApiService2.class)

                .getAppNoticeList("AnQuanApi.ProductV2.GetAppNoticeList", "2", String.valueOf(System.currentTimeMillis()), req)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
