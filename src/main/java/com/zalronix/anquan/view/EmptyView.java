package com.zalronix.anquan.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 * What a list shows in place of its rows when it has none: "no data" in the middle.
 */
public class EmptyView extends FrameLayout {

    public EmptyView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView text = new TextView(context);
        text.setText(R.string.strNoData);
        text.setTextColor(getResources().getColor(R.color.papers_text_gray));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
