package com.zalronix.anquan.service;

/**
 * What an HlsDownloader reports about one video (named by its video name).
 */
public interface ProgressListener {

    void onStateChanged(String videoName, int state);

    void onProgress(long done, long total, String videoName);
}
