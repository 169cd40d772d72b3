/*
 * Connects MyModeRankFragment's six @BindView fields (four summary TextViews, the rank list and
 * the status view) to views in source, and clears them in unbind. Each lookup by id is typed to
 * the field's class and fails with an exception naming the field if the id is missing.
 */
package com.zalronix.anquan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class MyModeRankFragment_ViewBinding implements Unbinder {
    private MyModeRankFragment target;

    @UiThread
    public MyModeRankFragment_ViewBinding(MyModeRankFragment target, View source) {
        // The target reference is kept only so unbind can clear the same fields later.
        this.target = target;

        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", TextView.class);
        target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tvAllTime, "field 'tvAllTime'", TextView.class);
        target.tvBestResult = Utils.findRequiredViewAsType(source, R.id.tvBestResult, "field 'tvBestResult'", TextView.class);
        target.tvBeatAll = Utils.findRequiredViewAsType(source, R.id.tvBeatAll, "field 'tvBeatAll'", TextView.class);
        target.rvMyRank = Utils.findRequiredViewAsType(source, R.id.rvMyRank, "field 'rvMyRank'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyModeRankFragment target = this.target;
        // unbind clears target before nulling the fields, so a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllCount = null;
        target.tvAllTime = null;
        target.tvBestResult = null;
        target.tvBeatAll = null;
        target.rvMyRank = null;
        target.multipleStatusView = null;
    }
}
