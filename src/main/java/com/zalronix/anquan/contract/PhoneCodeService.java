package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.PhoneCodeRequest implements it.
 */
public interface PhoneCodeService {

    interface PhoneCodeCallback {
        void sendVerificationCode(String appId, String product, String mobile, String type,
                ResultCallback<ZYPhoneCodeBean> callback);
    }

    interface PhoneCodeListener {
        void sendVerificationCodeByType(String phone, String type,
                ResultCallback<ZYPhoneCodeBean> callback);
    }
}
