package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.httpbean.ZYRegisterBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * RegisterView: the register and reset-password answer, as ZYPhoneCodeActivity takes it. The rest
 * is the api side, as api.PhoneCodeRequest implements it.
 */
public interface PhoneCodeService {

    interface RegisterView {
        void onRegisterResult(ZYRegisterBean registerBean);
    }

    interface PhoneCodeCallback {
        void sendVerificationCode(String appId, String product, String mobile, String type,
                ResultCallback<ZYPhoneCodeBean> callback);
    }

    interface PhoneCodeListener {
        void sendVerificationCodeByType(String phone, String type,
                ResultCallback<ZYPhoneCodeBean> callback);
    }
}
