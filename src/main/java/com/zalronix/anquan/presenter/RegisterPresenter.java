/*
 * Sends either a new registration or a forgotten-password reset through RegisterRequest. Both
 * calls share one callback field, so the view's onRegisterResult gets either answer unfiltered and
 * must know which call it made. A failed call is only toasted.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.RegisterRequest;
import com.zalronix.anquan.contract.PhoneCodeService;
import com.zalronix.anquan.httpbean.ZYRegisterBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * Registers an account, or sets a new password for a forgotten one; both with the SMS code, both
 * answered through onRegisterResult.
 */
public class RegisterPresenter {

    private final PhoneCodeService.RegisterView view;
    private final RegisterRequest api = new RegisterRequest();
    /**
     * Built once and reused by both calls; it reads view only when an answer arrives, by which
     * time the constructor has set it, and passes refused answers on without checking Result.
     */
    private final ResultCallback<ZYRegisterBean> callback = new ResultCallback<ZYRegisterBean>() {
        @Override
        public void onSuccess(ZYRegisterBean data) {
            view.onRegisterResult(data);
        }

        @Override
        public void onFailure(String message) {
            ToastUtils.show(message);
        }
    };

    public RegisterPresenter(PhoneCodeService.RegisterView view) {
        this.view = view;
    }

    public void register(String phone, String code, String password, String loginTypeId, String modal,
                         String openType, String openId, String quDaoBao) {
        api.register(phone, code, password, loginTypeId, modal, openType, openId, quDaoBao, callback);
    }

    public void resetPassword(String phone, String code, String password) {
        api.findPassword(phone, code, password, callback);
    }
}
