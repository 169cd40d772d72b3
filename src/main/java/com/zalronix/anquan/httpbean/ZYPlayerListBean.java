package com.zalronix.anquan.httpbean;

/**
 * One entry of the player's own lesson list: the lesson name, its position in the screen's list,
 * and whether it is the one playing.
 */
public class ZYPlayerListBean {
    private String lessonName;
    private int postion;
    private boolean recod;

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public boolean isRecod() {
        return recod;
    }

    public void setRecod(boolean recod) {
        this.recod = recod;
    }
}
