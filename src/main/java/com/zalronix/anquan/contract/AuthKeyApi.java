package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYSmsBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.AuthKeyRequest implements it.
 */
public interface AuthKeyApi {

    interface AuthKeyApiListener {
        void fetchAuthKey(String userName, int device, ResultCallback<ZYSmsBean> callback);
    }
}
