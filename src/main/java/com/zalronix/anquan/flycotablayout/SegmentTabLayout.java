/*
 * Draws a row of equal-width text segments inside a rounded outline and keeps one of them
 * highlighted by index. setTabData rebuilds the segments and reapplies the current index. A tap
 * either reports a reselect or moves the highlight and reports the new index. setCurrentTab only
 * recolours and does not tell the listener.
 */
package com.zalronix.anquan.flycotablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.anquan.flycotablayout.listener.OnTabSelectListener;

/**
 * A row of joined segments, one of them picked; a tap picks another and tells the listener.
 */
public class SegmentTabLayout extends LinearLayout {

    private static final int SELECTED = Color.parseColor("#1E88E5");
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        // The outline is one density unit (1dp) wide, with 4dp corners.
        frame.setStroke((int) getResources().getDisplayMetrics().density, SELECTED);
        frame.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(frame);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the segment already picked changes nothing and reports
                    // onTabReselect instead.
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                        return;
                    }
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            // A width of zero with weight 1 splits the row evenly among the segments.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the index from before the rebuild; if it is beyond the new count, no segment is
        // highlighted.
        setCurrentTab(currentTab);
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because setTabData adds only TextViews.
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == position ? SELECTED : Color.TRANSPARENT);
            tab.setTextColor(i == position ? Color.WHITE : SELECTED);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
