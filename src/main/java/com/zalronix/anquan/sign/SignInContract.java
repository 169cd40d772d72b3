package com.zalronix.anquan.sign;

/**
 * Daily sign-in and invite codes, as sign.SignPresenter reports them.
 */
public interface SignInContract {

    interface SignInView {
        /** A ZYIsSignIn (today's state), ZYUseSignIn (a sign-in) or ZYUseInviteCodeBean (an invite code). */
        void onDataLoaded(Object data);
    }
}
