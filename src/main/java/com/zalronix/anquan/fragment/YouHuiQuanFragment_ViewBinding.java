/*
 * The constructor looks up the fragment's RecyclerView and MultipleStatusView in the source view
 * and stores them in its fields. unbind() sets those fields back to null, so the fragment holds no
 * views once its view is gone.
 */
package com.zalronix.anquan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

/**
 * Butter Knife binding for YouHuiQuanFragment. Each id must be present in the inflated view with
 * the given type, or binding throws.
 */
public class YouHuiQuanFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; this marks the bindings as cleared.
     */
    private YouHuiQuanFragment target;

    @UiThread
    public YouHuiQuanFragment_ViewBinding(YouHuiQuanFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the exception that is thrown when the id is missing
        // or has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvYouHui, "field 'recyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        YouHuiQuanFragment target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.multipleStatusView = null;
    }
}
