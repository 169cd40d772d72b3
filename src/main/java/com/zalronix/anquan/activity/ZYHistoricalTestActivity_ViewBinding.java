/*
 * Fills the test-history activity's pager and tab fields from a root view, which defaults to the
 * window's decor view. Clicks on the back and edit views are debounced, which drops a click that
 * comes too soon after the last one, and then forwarded to the activity's onClick. unbind clears
 * both fields and both listeners and may be called only once.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.utils.ViewPagerUtils;

/**
 * Binds the pager and tab layout, and sends the back and edit buttons to the activity's onClick.
 */
public class ZYHistoricalTestActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a second unbind checks this field and throws.
     */
    private ZYHistoricalTestActivity target;

    private View viewBack;

    private View viewEdit;

    @UiThread
    public ZYHistoricalTestActivity_ViewBinding(ZYHistoricalTestActivity target) {
        // Searching from the decor view covers every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYHistoricalTestActivity_ViewBinding(final ZYHistoricalTestActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a ViewPagerUtils; the quoted text names
        // the field in the error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.test_history_viewpager, "field 'mViewPager'", ViewPagerUtils.class);
        target.mTestHistoryLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTestHistoryLayout'", SlidingTabLayout.class);
        // Back and edit are not stored in activity fields, so these holders are the only
        // references unbind needs.
        view = Utils.findRequiredView(source, R.id.activity_historical_test_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_historical_test_edit, "method 'onClick'");
        viewEdit = view;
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
        ZYHistoricalTestActivity target = this.target;
        // Guards against clearing twice, which would hit the already nulled holders.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTestHistoryLayout = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
    }
}
