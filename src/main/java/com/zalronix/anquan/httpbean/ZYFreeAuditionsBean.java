/*
 * Server answer listing free lessons; each DataBean row is a LessonBean with a LessonType string
 * added.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYFreeAuditionsBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean extends LessonBean {
        private String LessonType;

        public String getLessonType() {
            return LessonType;
        }
    }
}
