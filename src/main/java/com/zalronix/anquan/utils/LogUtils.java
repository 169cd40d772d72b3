package com.zalronix.anquan.utils;

import android.util.Log;

/**
 * Debug log lines under the app's tag.
 */
public class LogUtils {

    public static void log(String title, String message) {
        Log.d("anquan", title + ": " + message);
    }
}
