// Stand-in for the AliPay and WeChat Pay SDKs: no money moves here. Every pay request is answered
// "not paid" (as when the user leaves the provider's page), on the main thread as the SDKs answer;
// only a test's own call to answerPaidForTest makes it answer "paid". Either way the order's state
// stays the server's, which the app reads back after each answer.
package com.zalronix.anquan.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class PaySdk {

    public static final int ALIPAY = 1;
    public static final int WECHAT = 2;

    /** What the provider's SDK reports when its page closes. */
    public interface PayCallback {
        void onPayResult(int channel, boolean paid, String message);
    }

    private static volatile boolean answerPaid;

    private PaySdk() {
    }

    /** For tests only: the answer the next pay requests get. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Hands the provider the order's pay parameters (the signed order string of AliPay, the prepay
     * id of WeChat) and answers through callback.
     */
    public static void pay(Activity activity, final int channel, String payInfo, final PayCallback callback) {
        final boolean paid = answerPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(channel, paid, paid ? "支付成功" : "支付未完成");
            }
        });
    }
}
