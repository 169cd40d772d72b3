/*
 * Declares four message requests: the whole message list, a page of notices of one Type by page
 * and size, the first page of that Type, and an insert keyed by table id.
 */
package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.MessageNewListBean;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.MessageRequest implements it.
 */
public interface MessageService {

    interface MessageCallback {
        void loadMessages(ResultCallback<ZYMessageList> callback);

        void loadNoticesPage(int Type, int page, int size,
                ResultCallback<MessageNewListBean> callback);

        void loadInsertMessage(String tableId, ResultCallback<EmptyBean> callback);

        void loadNoticesFirstPage(int Type, ResultCallback<MessageNewListBean> callback);
    }
}
