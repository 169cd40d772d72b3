/*
 * Loads one state's orders for the order list, turns any delivered answer into a list that is
 * never null, and ends every load with hideProgress.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.UserOrderRequest;
import com.zalronix.anquan.contract.OrderContract;
import com.zalronix.anquan.httpbean.ZYMyOrder;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's orders of one state ("1" unpaid, "2" paid, anything else all).
 */
public class MyOrderPresenter {

    private OrderContract.OrderView view;
    private OrderContract.UserOrderCallback model = new UserOrderRequest();

    public MyOrderPresenter(OrderContract.OrderView view) {
        this.view = view;
    }

    /**
     * An answer without orders reaches the page as an empty list; every load ends in hideProgress.
     */
    public void loadOrders(String state) {
        model.loadUserOrders(state, new ResultCallback<ZYMyOrder>() {
            @Override
            public void onSuccess(ZYMyOrder data) {
                // The list starts empty so the view gets a list whatever the answer holds.
                List<ZYMyOrder.DataBean.OrderBean> orders = new ArrayList<>();
                // An order list in the answer wins even when Result is not "true". For example,
                // Result "false" with two orders shows both orders and no toast.
                if (data.getData() != null && data.getData().getOrder() != null) {
                    orders = data.getData().getOrder();
                } else if (!"true".equals(data.getResult())) {
                    ToastUtils.show(data.getErrMsg());
                }
                view.showOrders(orders);
                view.hideProgress();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
                view.hideProgress();
            }
        });
    }
}
