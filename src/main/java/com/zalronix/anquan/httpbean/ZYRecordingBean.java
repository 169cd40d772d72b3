package com.zalronix.anquan.httpbean;

public class ZYRecordingBean extends ZYBaseHttpBean {
}
