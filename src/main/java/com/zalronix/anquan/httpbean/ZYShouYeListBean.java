/*
 * Response type that adds no fields of its own to ZYBaseHttpBean.
 */
package com.zalronix.anquan.httpbean;

public class ZYShouYeListBean extends ZYBaseHttpBean {
}
