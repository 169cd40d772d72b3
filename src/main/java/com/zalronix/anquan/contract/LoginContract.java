package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYRegisterBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.net.ResultCallback;

/**
 * LoginView: the login answers, as the login and phone-code screens take them (the names cross:
 * the login calls are in LoginService). The rest is the api side, as api.RegisterRequest implements it.
 */
public interface LoginContract {

    interface LoginView {
        void onLoginResult(ZYLoginBean loginBean);

        void onSfLoginResult(ZYSFLogin sfLoginBean);
    }

    interface RegisterApiListener {
        void register(String phone, String code, String password, String loginTypeId, String modal,
                String openType, String openId, String quDaoBao,
                ResultCallback<ZYRegisterBean> callback);
    }

    interface ResetPasswordApi {
        void findPassword(String phone, String jiaoYanMa, String password,
                ResultCallback<ZYRegisterBean> callback);
    }
}
