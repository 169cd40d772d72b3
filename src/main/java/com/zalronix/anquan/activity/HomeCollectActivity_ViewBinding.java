/*
 * Binds HomeCollectActivity's views from a root view into its fields and sends clicks on the back
 * button to the activity's onClick through a debouncing listener. unbind reverses this: it nulls
 * the fields and detaches the listener, and a second call throws IllegalStateException. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.zalronix.anquan.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

/**
 * 功能描述:收藏
 */

public class HomeCollectActivity_ViewBinding implements Unbinder {
    private HomeCollectActivity target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View backView;

    @UiThread
    public HomeCollectActivity_ViewBinding(HomeCollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeCollectActivity_ViewBinding(final HomeCollectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the view is missing or has another type; the string
        // names the field in that failure message.
        target.activityCollectionTestRv = Utils.findRequiredViewAsType(source, R.id.activity_collection_test_rv, "field 'activityCollectionTestRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.activity_collection_test_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCollectActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind reach the throw above.
        this.target = null;

        target.activityCollectionTestRv = null;
        target.mRefreshLayout = null;
        target.multipleStatusView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
