package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYGetOrderState;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.OrderStateApi implements it.
 */
public interface OrderStateContract {

    interface OrderService {
        void getOrderState(String orderId, ResultCallback<ZYGetOrderState> callback);
    }
}
