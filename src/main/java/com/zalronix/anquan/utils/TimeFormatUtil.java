package com.zalronix.anquan.utils;

import java.util.Locale;

public class TimeFormatUtil {

    /** Seconds as "HH:mm:ss", e.g. 3725 as "01:02:05"; a negative value counts as 0. */
    public static String formatTime(int seconds) {
        int s = Math.max(seconds, 0);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
