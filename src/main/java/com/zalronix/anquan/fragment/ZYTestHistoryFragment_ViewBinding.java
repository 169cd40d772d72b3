/*
 * Binds the views of a ZYTestHistoryFragment by id into its fields and routes clicks on the
 * select-all view and the delete layout to the fragment's onClick. unbind clears the fields and
 * detaches both click listeners.
 */
package com.zalronix.anquan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;

public class ZYTestHistoryFragment_ViewBinding implements Unbinder {
    private ZYTestHistoryFragment target;
    /**
     * Kept so that unbind can remove the listeners set on these two views.
     */
    private View selectAllViewClickTarget;
    private View deleteLayoutClickTarget;

    @UiThread
    public ZYTestHistoryFragment_ViewBinding(ZYTestHistoryFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.test_history_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mEditLayout = Utils.findRequiredView(source, R.id.test_history_edit_layout, "field 'mEditLayout'");
        View view;
        // The description names both the field and the method, so a missing view is reported
        // against both.
        view = Utils.findRequiredView(source, R.id.test_history_selectall_view, "field 'mSelectAllView' and method 'onClick'");
        // Fails with an error naming the field when the view is not a TextView.
        target.mSelectAllView = Utils.castView(view, R.id.test_history_selectall_view, "field 'mSelectAllView'", TextView.class);
        selectAllViewClickTarget = view;
        // Rapid repeat clicks are dropped, so one tap cannot trigger select-all or delete twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.test_history_delete_layout, "field 'mDeleteLayout' and method 'onClick'");
        target.mDeleteLayout = view;
        deleteLayoutClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mSelectCountView = Utils.findRequiredViewAsType(source, R.id.test_history_select_countview, "field 'mSelectCountView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYTestHistoryFragment target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEditLayout = null;
        target.mSelectAllView = null;
        target.mDeleteLayout = null;
        target.mSelectCountView = null;

        // Removing the listeners stops the views from calling back into the fragment after
        // unbinding.
        selectAllViewClickTarget.setOnClickListener(null);
        selectAllViewClickTarget = null;
        deleteLayoutClickTarget.setOnClickListener(null);
        deleteLayoutClickTarget = null;
    }
}
