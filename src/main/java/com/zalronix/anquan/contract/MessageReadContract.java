package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYIsTranslate;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.MessageReadApi implements it.
 */
public interface MessageReadContract {

    interface MessageService {
        void checkMessageRead(String consultationId, ResultCallback<ZYIsTranslate> callback);
    }
}
