package com.zalronix.anquan.httpbean;

/**
 * The answer of Android.Auth.ChangePassword, which reports in errCode ("200" = done) and Message
 * instead of Result and ErrMsg.
 */
public class ZYZhaoHuiPassword {
    private String errCode;
    private String Message;

    public String geterrCode() {
        return errCode;
    }

    public String getMessage() {
        return Message;
    }
}
