package com.zalronix.anquan.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Shares through Android's share Intent, aimed at the app of the chosen channel: 0 QQ, 1 QQ
 * space, 2 WeChat, 3 WeChat moments. When that app is missing, the system chooser is shown.
 */
public class ShareUtils {

    private static final String[] PACKAGES = {"com.tencent.mobileqq", "com.qzone", "com.tencent.mm", "com.tencent.mm"};

    public static void share(Context context, int channel, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        send(context, channel, intent);
    }

    /** The picture is saved to the gallery first, which is what the share Intent can hand on. */
    public static void shareImage(Context context, int channel, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        if (uri == null) {
            ToastUtils.show("分享出错");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        send(context, channel, intent);
    }

    static void send(Context context, int channel, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(PACKAGES[channel]);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            Intent chooser = Intent.createChooser(intent, "分享");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }
}
