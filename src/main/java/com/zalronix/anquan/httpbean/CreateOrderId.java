/*
 * Server answer that adds two strings, OrderId and IsYiCunZai, to the Result and ErrMsg envelope.
 */
package com.zalronix.anquan.httpbean;

public class CreateOrderId extends ZYBaseHttpBean {
    private String OrderId;
    private String IsYiCunZai;

    public String getOrderId() {
        return OrderId;
    }

    public String getIsYiCunZai() {
        return IsYiCunZai;
    }
}
