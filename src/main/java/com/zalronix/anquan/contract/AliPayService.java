package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYOrderPayAliInfo;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.AliPayRequest implements it.
 */
public interface AliPayService {

    interface AliPayCallback {
        void loadAliPayInfo(String orderID, ResultCallback<ZYOrderPayAliInfo> callback);
    }
}
