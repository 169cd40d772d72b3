/*
 * Response bean whose Data lists rows of package name, subject id and name, class type id and
 * lesson count, all kept as strings.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYRecordingBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /** One package the user has, with the number of its lessons of one class type. */
    public static class DataBean {
        private String PackageName;
        private String SubjectID;
        private String SubjectName;
        private String ClassTypeId;
        /**
         * A string, not a number: parse it before doing arithmetic, and expect null if the key is
         * missing.
         */
        private String LessonCount;

        public String getPackageName() {
            return PackageName;
        }

        public String getSubjectID() {
            return SubjectID;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public String getClassTypeId() {
            return ClassTypeId;
        }

        public String getLessonCount() {
            return LessonCount;
        }
    }
}
