package com.zalronix.anquan.httpbean;

public class ZYZhangJieExamListBean extends ZYBaseHttpBean {
}
