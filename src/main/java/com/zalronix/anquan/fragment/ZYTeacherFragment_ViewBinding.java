/*
 * Finds the image view of a ZYTeacherFragment by id, stores it in the fragment, and clears it
 * again in unbind.
 */
package com.zalronix.anquan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYTeacherFragment_ViewBinding implements Unbinder {
    private ZYTeacherFragment target;

    @UiThread
    public ZYTeacherFragment_ViewBinding(ZYTeacherFragment target, View source) {
        this.target = target;

        target.fragment_introduction = Utils.findRequiredViewAsType(source, R.id.fragment_introduction, "field 'fragment_introduction'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYTeacherFragment target = this.target;
        // Guards against unbinding twice; the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment_introduction = null;
    }
}
