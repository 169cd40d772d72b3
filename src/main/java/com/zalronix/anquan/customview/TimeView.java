package com.zalronix.anquan.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalronix.anquan.utils.TimeFormatUtil;

/**
 * The answering screen's clock, ticking each second: up from the seconds already spent, or down
 * from the paper's limit less those seconds (then onRemind at 10 minutes left, onFinish at 0). It
 * also counts the seconds on the current question in questionTime, which the screen resets.
 */
public class TimeView extends TextView {

    public interface OnFinishListener {
        void onFinish();

        void onRemind(int min);
    }

    public int questionTime;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnFinishListener finishListener;
    private boolean running;
    private int spent;
    /** Seconds allowed; 0 counts up. */
    private int limit;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            spent++;
            questionTime++;
            show();
            int left = limit - spent;
            if (limit > 0 && left == 600 && finishListener != null) {
                finishListener.onRemind(10);
            }
            if (limit > 0 && left <= 0) {
                running = false;
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    /** The seconds on the current question; the argument is not used. */
    public int getQuestionTime(int unused) {
        return questionTime;
    }

    private void show() {
        setText(TimeFormatUtil.formatTime(limit > 0 ? limit - spent : spent));
    }

    private void start(int limitSeconds, int spendTime) {
        pause();
        limit = limitSeconds;
        spent = Math.max(spendTime, 0);
        show();
        resume();
    }

    private void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void resume() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public void startCountUp(int spendTime) {
        start(0, spendTime);
    }

    /** A limit of 0 minutes or less is none: the clock counts up. The last argument is not used. */
    public void startCountDown(float limitMinutes, int spendTime, int unused) {
        start(Math.max((int) (limitMinutes * 60), 0), spendTime);
    }

    public void pauseCountUp() {
        pause();
    }

    public void resumeCountUp() {
        resume();
    }

    public void stopCountUp() {
        pause();
    }

    public void cancelCountUp() {
        pause();
    }

    public int getSpendTimes() {
        return spent;
    }

    public void pauseCountDown() {
        pause();
    }

    public void resumeCountDown() {
        resume();
    }

    public void stopCountDown() {
        pause();
    }

    public void cancelCountDown() {
        pause();
    }

    public int getSpendTime() {
        return spent;
    }
}
