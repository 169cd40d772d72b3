/*
 * Response bean whose nested DataBean and QiTianXueXiListBean declare no fields.
 */
package com.zalronix.anquan.httpbean;

public class ZYStudyTime extends ZYBaseHttpBean {
    public static class DataBean {
        public static class QiTianXueXiListBean {
        }
    }
}
