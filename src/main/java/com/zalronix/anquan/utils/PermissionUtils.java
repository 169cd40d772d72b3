package com.zalronix.anquan.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions by request code: the code indexes PERMISSIONS (and the names in
 * R.array.permissions). A granted permission runs the listener at once; otherwise the activity
 * is asked for it and gets the answer in onRequestPermissionsResult with the same code.
 */
public class PermissionUtils {

    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public interface ActionListener {
        void onResult(int requestCode);
    }

    public static void requestPermission(Context context, int requestCode, ActionListener listener) {
        String permission = PERMISSIONS[requestCode];
        if (isGranted(context, permission)) {
            listener.onResult(requestCode);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
        }
    }

    /**
     * Storage needs no permission from Android 10 on: shared files go through the media store.
     */
    private static boolean isGranted(Context context, String permission) {
        boolean storage = permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE);
        return (storage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** After a permanent refusal: explains and offers the app's settings page. */
    public static void showSettingDialog(final Context context, String permissionName) {
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("请在设置中打开" + permissionName + "权限")
                .setPositiveButton("去设置", (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()))))
                .setNegativeButton("取消", null)
                .show();
    }
}
