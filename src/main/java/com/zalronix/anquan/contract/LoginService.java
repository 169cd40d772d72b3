package com.zalronix.anquan.contract;

import android.content.Context;

import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.net.ResultCallback;

/**
 * PhoneCodeView: the SMS code answer, as ZYPhoneCodeActivity takes it. The rest is the api side,
 * as api.LoginRequest implements it.
 */
public interface LoginService {

    interface PhoneCodeView {
        void onPhoneCodeResult(ZYPhoneCodeBean phoneCodeBean);
    }

    interface LoginCallback {
        void login(Context context, String userName, String password, String modal,
                String loginTypeId, ResultCallback<ZYLoginBean> callback);

        void loginThirdParty(String openTypeId, String openId, String modal, String loginTypeId,
                ResultCallback<ZYSFLogin> callback);
    }
}
