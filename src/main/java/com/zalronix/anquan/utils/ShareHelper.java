/*
 * Builds a plain-text send Intent and passes it to ShareUtils.send, which aims it at the app of
 * the chosen channel.
 */
package com.zalronix.anquan.utils;

import android.app.Activity;
import android.content.Intent;

import com.zalronix.anquan.customview.share.SharePlatform;

/**
 * Shares a titled link with the platform the user picked in the ShareDialog.
 */
public class ShareHelper {

    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(SharePlatform.Media media, String title, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        // The enum's ordinal is used as ShareUtils' channel index (0 QQ, 1 QQ space, 2 WeChat, 3
        // moments), so reordering SharePlatform.Media changes which app receives the share.
        ShareUtils.send(activity, media.ordinal(), intent);
    }
}
