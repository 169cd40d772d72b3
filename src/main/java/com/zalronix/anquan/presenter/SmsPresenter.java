package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.CancelAccountApi;
import com.zalronix.anquan.api.PhoneCodeRequest;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.view.SmsContract;

/**
 * The account-cancel check: sends the SMS code to the account's phone, then has the server check
 * it and cancel the account, which also ends the session here.
 */
public class SmsPresenter {

    private final SmsContract.SmsCallback callback;

    public SmsPresenter(SmsContract.SmsCallback callback) {
        this.callback = callback;
    }

    /** Reports state 1 once the server has sent the code; a refused send is not reported. */
    public void sendSmsCode(int type, String phone) {
        new PhoneCodeRequest().sendVerificationCodeByType(phone, String.valueOf(type), new ResultCallback<ZYPhoneCodeBean>() {
            @Override
            public void onSuccess(ZYPhoneCodeBean data) {
                if ("true".equals(data.getResult())) {
                    callback.onRequestResult(new ZYZhaoHuiPassword("200", data.getErrMsg()), 1);
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /** Reports state 2 with the server's answer, or with the failure when none arrives. */
    public void checkSmsCode(String code, String phone) {
        new CancelAccountApi().cancelAccount(phone, code, new ResultCallback<ZYZhaoHuiPassword>() {
            @Override
            public void onSuccess(ZYZhaoHuiPassword data) {
                if ("200".equals(data.geterrCode())) {
                    UserSession.logout();
                }
                callback.onRequestResult(data, 2);
            }

            @Override
            public void onFailure(String message) {
                callback.onRequestResult(new ZYZhaoHuiPassword("0", message), 2);
            }
        });
    }
}
