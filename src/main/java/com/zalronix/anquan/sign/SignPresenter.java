package com.zalronix.anquan.sign;

import android.content.Context;

import com.zalronix.anquan.api.SignInApi;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.anquan.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.anquan.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * Today's sign-in state, the sign-in itself, and an invite code; each answer goes to the view's
 * onDataLoaded. Without a login there is nothing to ask.
 */
public class SignPresenter {

    private final SignInContract.SignInView view;
    private final SignInApi api = new SignInApi();
    private Context context;

    public SignPresenter(SignInContract.SignInView view) {
        this.view = view;
    }

    /**
     * A screen that asks for something itself (an invite code, a sign-in) passes its context here
     * and is told when a call fails; a background check (the tab's sign-in label) stays quiet.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void checkSignIn() {
        if (UserSession.isLogin()) {
            api.isSignIn(new Callback<ZYIsSignIn>());
        }
    }

    public void signIn() {
        api.signIn(new Callback<ZYUseSignIn>());
    }

    public void useInviteCode(String code) {
        api.useInviteCode(code, new Callback<ZYUseInviteCodeBean>());
    }

    private class Callback<T> implements ResultCallback<T> {
        @Override
        public void onSuccess(T data) {
            view.onDataLoaded(data);
        }

        @Override
        public void onFailure(String message) {
            if (context != null) {
                ToastUtils.show(message);
            }
        }
    }
}
