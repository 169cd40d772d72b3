package com.zalronix.anquan.data;

/**
 * Called when a paper is left: reset by the answering and report screens, reported by the paper
 * screen. Nothing in the app records clicks into it, so there is nothing to send or clear.
 */
public class ClickStatistics {

    public static void report() {
    }

    public static void reset() {
    }
}
