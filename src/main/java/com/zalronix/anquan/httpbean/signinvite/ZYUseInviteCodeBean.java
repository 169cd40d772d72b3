package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

/**
 * The answer to an invite code (AnQuanApi.UserInfoApiV2.UseYaoQingMa).
 */
public class ZYUseInviteCodeBean extends ZYBaseHttpBean {
}
