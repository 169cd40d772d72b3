package com.zalronix.anquan.config;

import android.content.Context;

import com.zalronix.anquan.utils.SpUtils;

/**
 * When the user started answering a paper: the answering screen stores it, and the hand-in sends
 * it as the paper's start time.
 */
public class StudyTimeHelper {

    private static String key(int paperId) {
        return "studyStartTime_" + paperId;
    }

    public static void saveStartTime(Context context, int paperId, long millis) {
        SpUtils.put(context, key(paperId), millis);
    }

    /** The stored start, or now when the paper was never started on this device. */
    public static long getStartTime(Context context, int paperId) {
        return (Long) SpUtils.get(context, key(paperId), System.currentTimeMillis());
    }
}
