package com.zalronix.anquan.service;

import android.content.Context;

/**
 * A lesson that can be cached for offline play, as DownloadDao keeps it. url is the lesson's
 * video name on the media host (its TsTopUrl); localPath is the cached playlist once complete.
 */
public class DownloadItem {
    public int lessonId;
    public int examId;
    public int subjectId;
    public String lessonName;
    public String courseId;
    public String planId;
    public String url;
    public String localPath;
    public String fileSize;
    public int lessonType;
    public String userId;
    public int status;

    public void insert(Context context) {
        DownloadDao.insert(context, this);
    }

    /** Refreshes the lesson's details; its status and cached files stay as they are. */
    public void update(Context context) {
        DownloadDao.update(context, this);
    }
}
