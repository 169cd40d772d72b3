package com.zalronix.anquan.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.zalronix.anquan.R;
import com.zalronix.anquan.config.AppConstants;

/**
 * The user agreement shown on the first start. Agreeing stores the flag that later starts read;
 * refusing closes the app.
 */
public class AgreementUtils {

    public interface OnAgreeListener {
        void onAgree();
    }

    public static void showAgreement(final Activity activity, final OnAgreeListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.agreement_title)
                .setMessage(R.string.agreement_message)
                .setCancelable(false)
                .setPositiveButton(R.string.agreement_agree, (dialog, which) -> {
                    SpUtils.put(activity, AppConstants.KEY_SHOW_AGREEMENT, true);
                    listener.onAgree();
                })
                .setNegativeButton(R.string.agreement_refuse, (dialog, which) -> activity.finish())
                .show();
    }
}
