package com.zalronix.anquan.httpbean;

public class ZYOrderPayWxInfo extends ZYBaseHttpBean {
}
