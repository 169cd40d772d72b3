package com.zalronix.anquan.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens an ad's link.
 */
public class AdJumpUtils {

    public static void jumpWithType(Context context, String title, String url, String tableId, String position, String adType) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens an ad's link: the alert ad, the banners. */
    public static void openUrl(Context context, String title, String url, String tableId) {
        jumpWithType(context, title, url, tableId, "", "");
    }
}
