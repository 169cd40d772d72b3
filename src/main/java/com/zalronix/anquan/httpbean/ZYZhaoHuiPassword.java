package com.zalronix.anquan.httpbean;

/**
 * The answer of Android.Auth.ChangePassword, which reports in errCode ("200" = done) and Message
 * instead of Result and ErrMsg.
 */
public class ZYZhaoHuiPassword {
    private String errCode;
    private String Message;

    public ZYZhaoHuiPassword() {
    }

    /** A reply the app builds itself, in the same errCode / Message form. */
    public ZYZhaoHuiPassword(String errCode, String message) {
        this.errCode = errCode;
        this.Message = message;
    }

    public String geterrCode() {
        return errCode;
    }

    public String getMessage() {
        return Message;
    }
}
