package com.zalronix.anquan.httpbean;

public class ZYGetAddressList extends ZYBaseHttpBean {
}
