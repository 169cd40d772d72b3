/*
 * Binds six views of the intelligent-paper intro into ZYIntelligentActivity fields and routes
 * three clickable views to its onClick through debounced listeners, which drop a click that comes
 * too soon after the last one. The default root is the window's decor view. Each required lookup
 * throws if its id is missing or has the wrong class. unbind nulls the fields, detaches the three
 * listeners, and may run only once.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYIntelligentActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private ZYIntelligentActivity target;

    /**
     * topTitleBack is both a field and a click target, but unbind clears the field and this holder
     * separately.
     */
    private View viewTopTitleBack;

    private View viewRlNo;

    private View viewTvKnow;

    @UiThread
    public ZYIntelligentActivity_ViewBinding(ZYIntelligentActivity target) {
        // Searching from the decor view finds ids anywhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYIntelligentActivity_ViewBinding(final ZYIntelligentActivity target, View source) {
        this.target = target;

        View view;
        // Found once, then cast into the field and given the listener, so the field and the click
        // target are the same view.
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onClick'");
        target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
        viewTopTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views get a typed lookup and no listener.
        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.activityBgRl = Utils.findRequiredViewAsType(source, R.id.activity_bg_rl, "field 'activityBgRl'", RelativeLayout.class);
        target.intelligentTips = Utils.findRequiredViewAsType(source, R.id.intelligent_Tips, "field 'intelligentTips'", TextView.class);
        target.intelligentRecyclerview = Utils.findRequiredViewAsType(source, R.id.intelligent_recyclerview, "field 'intelligentRecyclerview'", RecyclerView.class);
        target.ivNo = Utils.findRequiredViewAsType(source, R.id.ivNo, "field 'ivNo'", ImageView.class);
        // rlNo and tvKnow handle clicks but have no activity field, so only the holders keep them.
        view = Utils.findRequiredView(source, R.id.rlNo, "method 'onClick'");
        viewRlNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvKnow, "method 'onClick'");
        viewTvKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYIntelligentActivity target = this.target;
        // A second unbind throws here, before it could touch holders that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to views of its old layout.
        target.topTitleBack = null;
        target.topTitleContentTv = null;
        target.activityBgRl = null;
        target.intelligentTips = null;
        target.intelligentRecyclerview = null;
        target.ivNo = null;

        // The listeners refer to the activity, so they are detached from each view.
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
        viewRlNo.setOnClickListener(null);
        viewRlNo = null;
        viewTvKnow.setOnClickListener(null);
        viewTvKnow = null;
    }
}
