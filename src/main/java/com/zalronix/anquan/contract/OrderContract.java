package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYMyOrder;
import com.zalronix.anquan.net.ResultCallback;

import java.util.List;

/**
 * The api side of this contract, as api.UserOrderRequest implements it.
 */
public interface OrderContract {

    interface UserOrderCallback {
        void loadUserOrders(String state, ResultCallback<ZYMyOrder> callback);
    }

    /** One state's order list (presenter.MyOrderPresenter). */
    interface OrderView {
        void showOrders(List<ZYMyOrder.DataBean.OrderBean> list);

        void hideProgress();
    }
}
