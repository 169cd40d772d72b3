/*
 * Draws a progress arc. setMax and setProgress store a value and invalidate the view, and onDraw
 * sizes the stroke from the view's smaller side, draws the whole grey track, then draws the done
 * part over it.
 */
package com.zalronix.anquan.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270-degree arc showing progress out of max: a grey track with the done part drawn over it.
 */
public class ArcProgress extends View {

    /**
     * Angles run clockwise from three o'clock, so starting at 135 and sweeping 270 ends at 405
     * (45). That leaves the 90-degree gap centred at the bottom.
     */
    private static final float START = 135f;
    private static final float SWEEP = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 240 by 200 view gives a stroke of 200 / 12, about 16.7.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        // The oval is inset by one stroke on each side, so the round-capped stroke stays inside
        // the view's bounds.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(oval, START, SWEEP, false, paint);
        // A max of 0 would divide by zero below, so nothing is drawn over the track.
        if (max > 0 && progress > 0) {
            paint.setColor(Color.parseColor("#1E88E5"));
            // Progress is clamped to max. With max 100 and progress 50, the sweep is 270 * 50 /
            // 100 = 135 degrees. The float product avoids integer truncation.
            canvas.drawArc(oval, START, SWEEP * Math.min(progress, max) / max, false, paint);
        }
    }
}
