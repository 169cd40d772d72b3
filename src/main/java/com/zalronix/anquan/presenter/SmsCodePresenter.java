/*
 * Requests an SMS code through the given PhoneCodeCallback, or a new PhoneCodeRequest when none is
 * passed. The server's answer, refused or not, goes to the view's onPhoneCodeResult, and a failed
 * call only shows a toast.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PhoneCodeRequest;
import com.zalronix.anquan.contract.LoginService;
import com.zalronix.anquan.contract.PhoneCodeService;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * Asks the server to send an SMS code (type "6" register, "2" forgotten password). The api may be
 * given; null means api.PhoneCodeRequest.
 */
public class SmsCodePresenter {

    private final LoginService.PhoneCodeView view;
    private final PhoneCodeService.PhoneCodeCallback api;

    public SmsCodePresenter(LoginService.PhoneCodeView view, PhoneCodeService.PhoneCodeCallback api) {
        this.view = view;
        // Any non-null api is used as given, and null falls back to the default, so api is never
        // null after construction.
        this.api = api != null ? api : new PhoneCodeRequest();
    }

    public void sendSmsCode(String appId, String product, String phone, String type) {
        api.sendVerificationCode(appId, product, phone, type, new ResultCallback<ZYPhoneCodeBean>() {
            @Override
            public void onSuccess(ZYPhoneCodeBean data) {
                view.onPhoneCodeResult(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
