package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYLiveClass;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.LiveClassRequest implements it.
 */
public interface LiveClassService {

    interface LiveClassCallback {
        void loadLiveClasses(ResultCallback<ZYLiveClass> callback);
    }
}
