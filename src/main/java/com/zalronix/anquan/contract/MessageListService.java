package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.MessageListRequest implements it.
 */
public interface MessageListService {

    interface MessageListCallback {
        void loadMessageList(ResultCallback<ZYMessageList> callback);
    }
}
