/*
 * Sums and empties the internal and external cache directories together. getCacheSize walks both
 * trees through sizeOf and prints the total with format; clearCache removes what is inside both
 * trees but leaves the two directories themselves in place.
 */
package com.zalronix.anquan.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: the internal and external cache directories, measured and emptied together.
 */
public class CacheUtils {

    public static String getCacheSize(Context context) throws Exception {
        // getExternalCacheDir can be null when no storage is mounted; sizeOf counts that as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return format(size);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Empties a subfolder before deleting it, since a folder that still holds files will
            // not delete.
            deleteContents(child);
            child.delete();
        }
    }

    static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            // Locale.US keeps a dot as the decimal sign: 1536 bytes gives "1.5KB" and 3145728
            // bytes gives "3.0MB".
            return String.format(Locale.US, "%.1fKB", kb);
        }
        return String.format(Locale.US, "%.1fMB", kb / 1024.0);
    }
}
