/*
 * Posts a repeating step on the view's own message queue that smooth-scrolls to the next banner.
 * The step starts when the view is attached and again when a touch ends. It is removed when a
 * touch begins or the view is detached.
 */
package com.zalronix.anquan.customview.rvbanner;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A horizontal banner list that moves on to the next banner every few seconds while it is shown,
 * and holds still while the user touches it.
 */
public class AutoPlayRecyclerView extends RecyclerView {

    private static final long INTERVAL = 3000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            Adapter adapter = getAdapter();
            LayoutManager manager = getLayoutManager();
            // With one banner or none, or with another layout manager, nothing scrolls, but the
            // step is still posted again below.
            if (adapter != null && adapter.getItemCount() > 1 && manager instanceof ScaleLayoutManager) {
                int current = ((ScaleLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
                // findFirstCompletelyVisibleItemPosition gives -1 while no banner is fully shown,
                // and that counts as 0; the modulo wraps the last banner back to the first, e.g.
                // with 5 banners, 4 goes to 0.
                smoothScrollToPosition((Math.max(current, 0) + 1) % adapter.getItemCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPlayRecyclerView(Context context) {
        super(context);
    }

    public AutoPlayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(next);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void start() {
        // Removing first keeps only one step queued, however often start is called.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }
}
