package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYFreeAuditionsBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int LessonId;
        private String LessonName;
        private String TsTopUrl;
        private String HighPath;
        private String MidPath;
        private String LessonType;
        private boolean recod;

        public int getLessonId() {
            return LessonId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public String getTsTopUrl() {
            return TsTopUrl;
        }

        public String getHighPath() {
            return HighPath;
        }

        public String getMidPath() {
            return MidPath;
        }

        public String getLessonType() {
            return LessonType;
        }

        public boolean isRecod() {
            return recod;
        }

        public void setRecod(boolean recod) {
            this.recod = recod;
        }
    }
}
