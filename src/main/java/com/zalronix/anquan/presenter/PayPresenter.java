package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.api.AliPayRequest;
import com.zalronix.anquan.api.OrderDetailRequest;
import com.zalronix.anquan.api.OrderStateApi;
import com.zalronix.anquan.api.WxPayRequest;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYGetOrderState;
import com.zalronix.anquan.httpbean.ZYOrderDetails;
import com.zalronix.anquan.httpbean.ZYOrderPayAliInfo;
import com.zalronix.anquan.httpbean.ZYOrderPayWxInfo;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.pay.PaySdk;
import com.zalronix.anquan.utils.ToastUtils;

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
        new OrderDetailRequest().loadOrderDetails(orderId, state, new Answer<ZYOrderDetails>());
    }

    /**
     * channel is PaySdk.ALIPAY or PaySdk.WECHAT.
     */
    public void loadPayInfo(int channel, String orderId) {
        if (channel == PaySdk.ALIPAY) {
            new AliPayRequest().loadAliPayInfo(orderId, new Answer<ZYOrderPayAliInfo>());
        } else {
            new WxPayRequest().loadWxPayInfo(orderId, new Answer<ZYOrderPayWxInfo>());
        }
    }

    public void loadOrderState(String orderId) {
        new OrderStateApi().getOrderState(orderId, new Answer<ZYGetOrderState>());
    }

    private class Answer<T extends ZYBaseHttpBean> implements ResultCallback<T> {
        @Override
        public void onSuccess(T data) {
            if ("true".equals(data.getResult())) {
                view.onDataLoaded(data);
            } else {
                ToastUtils.show(data.getErrMsg());
            }
        }

        @Override
        public void onFailure(String message) {
            ToastUtils.show(message);
        }
    }
}
