package com.zalronix.anquan.httpbean;

public class ZYDryCompeBeanExanListBean extends ZYBaseHttpBean {
}
