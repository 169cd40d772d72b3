package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYMyLiveClassBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.MyLiveClassRequest implements it.
 */
public interface MyLiveClassService {

    interface MyLiveClassCallback {
        void loadMyLiveClasses(String examID, ResultCallback<ZYMyLiveClassBean> callback);
    }
}
