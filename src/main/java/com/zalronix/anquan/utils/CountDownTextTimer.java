package com.zalronix.anquan.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" TextView: it shows the seconds left and, unless keepClickable is
 * set, cannot be tapped until the time is up; then it offers to send again.
 */
public class CountDownTextTimer extends CountDownTimer {

    private final TextView textView;
    private final boolean keepClickable;

    public CountDownTextTimer(TextView textView, long millisInFuture, long countDownInterval, boolean keepClickable) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.keepClickable = keepClickable;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(keepClickable);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
