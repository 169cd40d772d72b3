package com.zalronix.anquan.contract;

import android.content.Context;

import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.LoginRequest implements it.
 */
public interface LoginService {

    interface LoginCallback {
        void login(Context context, String userName, String password, String modal,
                String loginTypeId, ResultCallback<ZYLoginBean> callback);

        void loginThirdParty(String openTypeId, String openId, String modal, String loginTypeId,
                ResultCallback<ZYSFLogin> callback);
    }
}
