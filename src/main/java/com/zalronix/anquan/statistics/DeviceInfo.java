package com.zalronix.anquan.statistics;

import android.provider.Settings;

import com.zalronix.anquan.golbal.ZYApplicationLike;

/**
 * The id statistics events carry for this device.
 */
public class DeviceInfo {

    public static String get() {
        return Settings.Secure.getString(ZYApplicationLike.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
