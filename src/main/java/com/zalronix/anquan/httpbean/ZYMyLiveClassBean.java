package com.zalronix.anquan.httpbean;

public class ZYMyLiveClassBean extends ZYBaseHttpBean {
}
