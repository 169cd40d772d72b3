/*
 * Server answer whose Data is a list of DataBean rows, each holding four ints read from the keys
 * LiNian, ZhangJie, ZhiNeng and KaoDian.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ErrorOrCollectBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * A missing key leaves its int at Java's default of 0, so 0 cannot be told apart from an
     * absent value.
     */
    public static class DataBean {
        private int LiNian;
        private int ZhangJie;
        private int ZhiNeng;
        private int KaoDian;

        public int getLiNian() {
            return LiNian;
        }

        public int getZhangJie() {
            return ZhangJie;
        }

        public int getZhiNeng() {
            return ZhiNeng;
        }

        public int getKaoDian() {
            return KaoDian;
        }
    }
}
