package com.zalronix.anquan.presenter;

import android.app.Activity;

/**
 * Created by the main screen before its coupon dialog; the screen builds the dialog itself.
 */
public class DialogHelper {

    public DialogHelper(Activity activity) {
    }
}
