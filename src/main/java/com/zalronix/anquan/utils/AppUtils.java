package com.zalronix.anquan.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

/**
 * The app's own version, and fetching a newer one.
 */
public class AppUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Mode 1 downloads the APK with the system download manager (the notification opens it when
     * done); any other mode hands the link to the browser. The signature is not checked here:
     * the installer checks it against the installed app.
     */
    public static void downloadApk(Activity activity, String url, int mode, String signature, String message) {
        if (mode == 1) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
            request.setDescription(message);
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "update.apk");
            ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            ToastUtils.show("正在下载新版本");
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
