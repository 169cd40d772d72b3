/*
 * Binds the historical-news screen's views into fields of a ZYHistoricalNewsActivity and sends
 * four clickable views to its single onClick. The constructor looks up each required view by id
 * under a root view. It casts each view to the field's type. For clickable views it installs a
 * ButterKnife DebouncingOnClickListener, which ignores a click that comes too soon after the
 * previous one and forwards the rest to target.onClick. The four clickable views are kept in
 * private fields so that unbind can detach their listeners. unbind can run only once: after it,
 * target is null and a second call throws.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYHistoricalNewsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also acts as the "already unbound" flag that unbind checks.
     */
    private ZYHistoricalNewsActivity target;

    /**
     * Kept only so unbind can remove the listener; the activity's btn_delete field is cleared
     * separately.
     */
    private View viewBtnDelete;

    private View viewSelectAll;

    private View viewTopTitleRightDelete;

    private View viewTopTitleRightBack;

    @UiThread
    public ZYHistoricalNewsActivity_ViewBinding(ZYHistoricalNewsActivity target) {
        // The window's decor view is the search root, so ids anywhere in the activity's window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYHistoricalNewsActivity_ViewBinding(final ZYHistoricalNewsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different class;
        // the quoted text names the field in that error.
        target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mBtnDelete'", TextView.class);
        // One lookup serves both the field and the click handler: the view is found once, cast
        // into the field, and then gets the listener on the same instance.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick'");
        target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", RelativeLayout.class);
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onClick'");
        target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
        viewSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_right_delete, "field 'top_title_right_delete' and method 'onClick'");
        target.top_title_right_delete = Utils.castView(view, R.id.top_title_right_delete, "field 'top_title_right_delete'", TextView.class);
        viewTopTitleRightDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
        target.activityConsultationRv = Utils.findRequiredViewAsType(source, R.id.acticity_historical_rv, "field 'activityConsultationRv'", RecyclerView.class);
        target.activityHistoricalPtr = Utils.findRequiredViewAsType(source, R.id.activity_historical_ptr, "field 'activityHistoricalPtr'", PtrClassicFrameLayout.class);
        // This view has a click handler but no activity field, so the listener holder is its only
        // reference here.
        view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
        viewTopTitleRightBack = view;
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
        ZYHistoricalNewsActivity target = this.target;
        // A second unbind fails fast instead of dereferencing the nulled listener holders below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSelectNum = null;
        target.mBtnDelete = null;
        target.btn_delete = null;
        target.mSelectAll = null;
        target.top_title_right_delete = null;
        target.mLlMycollectionBottomDialog = null;
        target.activityConsultationRv = null;
        target.activityHistoricalPtr = null;

        // Removing the listeners stops each view from keeping the anonymous listener, and through
        // it the activity, alive after unbind.
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
        viewTopTitleRightDelete.setOnClickListener(null);
        viewTopTitleRightDelete = null;
        viewTopTitleRightBack.setOnClickListener(null);
        viewTopTitleRightBack = null;
    }
}
