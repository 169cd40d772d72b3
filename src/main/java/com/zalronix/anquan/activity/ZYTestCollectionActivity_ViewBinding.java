/*
 * Binds ZYTestCollectionActivity's list, refresh layout and status view, and sends taps on the
 * back control to its onClick. The constructor performs lookups that throw on a missing id or
 * wrong class, and unbind clears the fields and the listener and may run only once.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class ZYTestCollectionActivity_ViewBinding implements Unbinder {
    private ZYTestCollectionActivity target;

    /**
     * Kept so unbind can remove the back listener; the activity has no field for this view.
     */
    private View viewCollectionTestBack;

    @UiThread
    public ZYTestCollectionActivity_ViewBinding(ZYTestCollectionActivity target) {
        // Searches the whole window through the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYTestCollectionActivity_ViewBinding(final ZYTestCollectionActivity target, View source) {
        this.target = target;

        View view;
        target.activityCollectionTestRv = Utils.findRequiredViewAsType(source, R.id.activity_collection_test_rv, "field 'activityCollectionTestRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.activity_collection_test_back, "method 'onClick'");
        viewCollectionTestBack = view;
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
        ZYTestCollectionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields makes a second unbind throw at the check
        // above.
        this.target = null;

        target.activityCollectionTestRv = null;
        target.mRefreshLayout = null;
        target.multipleStatusView = null;

        // Removing the listener drops the anonymous class, which holds a reference to the
        // activity.
        viewCollectionTestBack.setOnClickListener(null);
        viewCollectionTestBack = null;
    }
}
