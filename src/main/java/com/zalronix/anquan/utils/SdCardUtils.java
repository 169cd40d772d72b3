package com.zalronix.anquan.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Where lessons are cached for offline play: the app's folder on the external storage.
 */
public class SdCardUtils {

    /** The folder's path, or null when no external storage is mounted. */
    public static String getSdCardPath(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** Whether the storage is missing or below 50 MB free; a running cache then pauses. */
    public static boolean isLimited(Context context) {
        String path = getSdCardPath(context);
        return path == null || new File(path).getUsableSpace() < 50L * 1024 * 1024;
    }

    /** Called on a download thread when a cache ended with segments missing. */
    public static void onDownloadIncomplete(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.show("视频缓存未完成，请检查网络后重新缓存"));
    }
}
