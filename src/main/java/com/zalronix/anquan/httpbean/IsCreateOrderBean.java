/*
 * Server answer that adds one string, OrderId, to the Result and ErrMsg envelope.
 */
package com.zalronix.anquan.httpbean;

public class IsCreateOrderBean extends ZYBaseHttpBean {
    private String OrderId;

    public String getOrderId() {
        return OrderId;
    }
}
