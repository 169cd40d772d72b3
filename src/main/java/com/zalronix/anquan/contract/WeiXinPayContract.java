package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYWeiXinPayParms;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.WeiXinPayApi implements it.
 */
public interface WeiXinPayContract {

    interface Model {
        void getPayParams(String orderid, ResultCallback<ZYWeiXinPayParms> callback);
    }
}
