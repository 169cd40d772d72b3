/*
 * Both login paths share one LoginRequest, and each sends a single request whose delivered answer
 * goes unread to its own view callback, so success and refusal are told apart on the view's side.
 */
package com.zalronix.anquan.presenter;

import android.content.Context;

import com.zalronix.anquan.api.LoginRequest;
import com.zalronix.anquan.contract.LoginContract;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * Password login and third-party login. The screen gets every answer the server gives (it reads
 * Result and ErrMsg); when none arrives the failure is shown.
 */
public class LoginPresenter {

    private final LoginContract.LoginView view;
    private final LoginRequest api = new LoginRequest();

    public LoginPresenter(LoginContract.LoginView view) {
        this.view = view;
    }

    /**
     * The context travels to the request with the credentials, modal and login type, and nothing
     * is kept here between calls.
     */
    public void login(Context context, String userName, String password, String modal, String loginTypeId) {
        api.login(context, userName, password, modal, loginTypeId, new ResultCallback<ZYLoginBean>() {
            @Override
            public void onSuccess(ZYLoginBean data) {
                view.onLoginResult(data);
            }

            @Override
            public void onFailure(String message) {
                // A failed call only shows a toast, and the view gets no callback, so any waiting
                // state it set remains.
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Sends the open platform's type and id in place of a user name and password, and needs no
     * context.
     */
    public void loginThirdParty(String openType, String openId, String modal, String loginTypeId) {
        api.loginThirdParty(openType, openId, modal, loginTypeId, new ResultCallback<ZYSFLogin>() {
            @Override
            public void onSuccess(ZYSFLogin data) {
                view.onSfLoginResult(data);
            }

            @Override
            public void onFailure(String message) {
                // As with password login, a failure never reaches onSfLoginResult.
                ToastUtils.show(message);
            }
        });
    }
}
