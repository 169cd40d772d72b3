package com.zalronix.anquan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalronix.anquan.R;

/**
 * Holds a page's content and, in its place, an empty state (layout status_empty_view, whose text
 * is empty_view_tv). showEmpty() shows the empty state, showContent() the content again.
 */
public class MultipleStatusView extends FrameLayout {

    private View emptyView;
    private View.OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.status_empty_view, this, false);
            emptyView.setOnClickListener(retryListener);
            addView(emptyView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == emptyView ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == emptyView ? GONE : VISIBLE);
        }
    }

    /** Called when the empty state is tapped. */
    public void setOnRetryClickListener(View.OnClickListener listener) {
        retryListener = listener;
        if (emptyView != null) {
            emptyView.setOnClickListener(listener);
        }
    }
}
