package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYOrderDetails;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.OrderDetailRequest implements it.
 */
public interface OrderDetailService {

    interface OrderDetailCallback {
        void loadOrderDetails(String orderID, String state,
                ResultCallback<ZYOrderDetails> callback);
    }
}
