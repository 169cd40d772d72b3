package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

/**
 * The answer to a sign-in (AnQuanApi.UserInfoApiV2.QianDao): ErrMsg carries the message to show,
 * Data the streak and total after it.
 */
public class ZYUseSignIn extends ZYBaseHttpBean {

    private ZYIsSignIn.DataBean Data;

    public ZYIsSignIn.DataBean getData() {
        return Data;
    }
}
