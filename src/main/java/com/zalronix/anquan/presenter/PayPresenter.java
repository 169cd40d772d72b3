package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.api.AliPayRequest;
import com.zalronix.anquan.api.OrderDetailRequest;
import com.zalronix.anquan.api.OrderStateApi;
import com.zalronix.anquan.api.WxPayRequest;
import com.zalronix.anquan.net.ServerAnswer;
import com.zalronix.anquan.pay.PaySdk;

/**
 * The order screen's calls: the order's details, the provider's pay parameters and the order's
 * state as the server keeps it. Each answer with Result "true" goes to the screen's onDataLoaded;
 * any other shows the server's message.
 */
public class PayPresenter {

    private BaseActivity view;

    public PayPresenter(BaseActivity view) {
        this.view = view;
    }

    public void loadOrder(String orderId, String state) {
        new OrderDetailRequest().loadOrderDetails(orderId, state, ServerAnswer.accepted(view::onDataLoaded));
    }

    /**
     * channel is PaySdk.ALIPAY or PaySdk.WECHAT.
     */
    public void loadPayInfo(int channel, String orderId) {
        if (channel == PaySdk.ALIPAY) {
            new AliPayRequest().loadAliPayInfo(orderId, ServerAnswer.accepted(view::onDataLoaded));
        } else {
            new WxPayRequest().loadWxPayInfo(orderId, ServerAnswer.accepted(view::onDataLoaded));
        }
    }

    public void loadOrderState(String orderId) {
        new OrderStateApi().getOrderState(orderId, ServerAnswer.accepted(view::onDataLoaded));
    }
}
