package com.zalronix.anquan.httpbean;

public class AllModeRankBean extends ZYBaseHttpBean {
}
