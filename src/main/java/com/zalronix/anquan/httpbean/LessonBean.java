package com.zalronix.anquan.httpbean;

import java.io.Serializable;

/**
 * A recorded lesson as the video screens read it (a course's lessons, the free auditions). LessonType
 * is left to each answer's bean: the course screen reads it as a number, the audition screen as
 * text. recod marks the lesson playing.
 */
public class LessonBean implements Serializable {
    private int LessonId;
    private String LessonName;
    private String TsTopUrl;
    private String HighPath;
    private String MidPath;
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

    public boolean isRecod() {
        return recod;
    }

    public void setRecod(boolean recod) {
        this.recod = recod;
    }
}
