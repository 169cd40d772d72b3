package com.zalronix.anquan.httpbean;

public class ZYOrderPayAliInfo extends ZYBaseHttpBean {
    /** The signed order string the AliPay SDK is handed. */
    private String Data;

    public String getData() {
        return Data;
    }
}
