/*
 * Connects CourseItemFragment's four @BindView fields to views in an inflated layout and clears
 * them again. The constructor finds each view by id in source, typed as the field's class. unbind
 * nulls the fields and may run once, since it clears target first and throws IllegalStateException
 * on a second call.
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
import com.zalronix.anquan.customview.MultipleStatusView;

public class CourseItemFragment_ViewBinding implements Unbinder {
    private CourseItemFragment target;

    @UiThread
    public CourseItemFragment_ViewBinding(CourseItemFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails with an exception naming the field when the id is
        // missing from source, so the layout must contain all four ids.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
        target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.multipleStatusView = null;
        target.rvCourse = null;
        target.rvLive = null;
    }
}
