package com.zalronix.anquan.httpbean;

public class ZYMessageList extends ZYBaseHttpBean {
}
