package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYOrderPayWxInfo;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.WxPayRequest implements it.
 */
public interface WxPayService {

    interface WxPayCallback {
        void loadWxPayInfo(String orderID, ResultCallback<ZYOrderPayWxInfo> callback);
    }
}
