package com.zalronix.anquan.httpbean;

/**
 * The envelope every server answer carries: Result ("true" or "false", a string) and ErrMsg.
 * The answer beans extend it and add their own keys; Gson reads each field from the JSON key of
 * the same name.
 */
public class ZYBaseHttpBean {
    private String Result;
    private String ErrMsg;

    public String getResult() {
        return Result;
    }

    public String getErrMsg() {
        return ErrMsg;
    }
}
