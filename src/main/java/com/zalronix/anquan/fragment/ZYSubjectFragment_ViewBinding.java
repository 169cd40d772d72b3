/*
 * Looks up the list and refresh layout of a ZYSubjectFragment by id in its root view and stores
 * them in the fragment's fields; unbind clears them again.
 */
package com.zalronix.anquan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;

public class ZYSubjectFragment_ViewBinding implements Unbinder {
    private ZYSubjectFragment target;

    @UiThread
    public ZYSubjectFragment_ViewBinding(ZYSubjectFragment target, View source) {
        this.target = target;

        // Fails with an error naming the field when the id is missing or the view is not of the
        // requested type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.subject_list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYSubjectFragment target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.smartRefreshLayout = null;
    }
}
