package com.zalronix.anquan.data;

/**
 * Called when a paper is left (answering, report and paper screens). Nothing in the app records
 * clicks into it, so leaving has nothing to send or clear.
 */
public class ClickStatistics {

    public static void reset() {
    }
}
