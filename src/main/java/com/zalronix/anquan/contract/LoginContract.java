package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYRegisterBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.RegisterRequest implements it.
 */
public interface LoginContract {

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
