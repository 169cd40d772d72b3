package com.zalronix.anquan.httpbean;

public class ZYOrderPayAliInfo extends ZYBaseHttpBean {
}
