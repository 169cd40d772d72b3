package com.zalronix.anquan.httpbean;

public class ZYGetOrderState extends ZYBaseHttpBean {
}
