package com.zalronix.anquan.httpbean;

public class ZYGetCity extends ZYBaseHttpBean {
}
