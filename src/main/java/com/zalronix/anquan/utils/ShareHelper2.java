package com.zalronix.anquan.utils;

import android.app.Activity;

/**
 * The main screen's share helper; the main screen creates it and shares nothing through it.
 */
public class ShareHelper2 {

    public ShareHelper2(Activity activity) {
    }
}
