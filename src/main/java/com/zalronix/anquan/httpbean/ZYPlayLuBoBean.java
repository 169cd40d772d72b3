/*
 * Response bean listing lessons; each row is a LessonBean with an extra int LessonType.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYPlayLuBoBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean extends LessonBean {
        /**
         * Reads 0 when the reply omits it.
         */
        private int LessonType;

        public int getLessonType() {
            return LessonType;
        }
    }
}
