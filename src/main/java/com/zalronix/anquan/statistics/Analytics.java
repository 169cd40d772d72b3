package com.zalronix.anquan.statistics;

import android.util.Log;

/**
 * Page and button statistics. The app names no statistics server, so events go to the log.
 */
public class Analytics {

    public static void report(StatisticsEvent event) {
        Log.i("Analytics", event.toString());
    }
}
