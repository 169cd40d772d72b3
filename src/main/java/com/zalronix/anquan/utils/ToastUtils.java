package com.zalronix.anquan.utils;

import android.widget.Toast;

import com.zalronix.anquan.golbal.ZYApplicationLike;

/**
 * Short toasts from anywhere in the app.
 */
public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(ZYApplicationLike.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
