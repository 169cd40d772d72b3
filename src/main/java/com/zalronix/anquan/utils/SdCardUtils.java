package com.zalronix.anquan.utils;

import android.content.Context;
import android.os.Environment;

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
}
