package com.zalronix.anquan.httpbean;

public class ZYGetUserInfo extends ZYBaseHttpBean {
}
