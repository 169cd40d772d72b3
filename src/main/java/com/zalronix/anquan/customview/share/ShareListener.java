package com.zalronix.anquan.customview.share;

/**
 * Told which platform the user picked in the ShareDialog.
 */
public interface ShareListener {

    void onShare(SharePlatform platform);
}
