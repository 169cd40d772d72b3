/*
 * Binds the single ZPlayer view into ZYPlayerActivity's downloadsPlayer field and clears it again
 * on unbind; the one-argument constructor searches the window's decor view.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.ZPlayer;

public class ZYPlayerActivity_ViewBinding implements Unbinder {
    private ZYPlayerActivity target;

    @UiThread
    public ZYPlayerActivity_ViewBinding(ZYPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYPlayerActivity_ViewBinding(ZYPlayerActivity target, View source) {
        this.target = target;
        // Throws IllegalStateException if the layout has no downloads_player view or that view is
        // not a ZPlayer.
        target.downloadsPlayer = Utils.findRequiredViewAsType(source, R.id.downloads_player, "field 'downloadsPlayer'", ZPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPlayerActivity target = this.target;
        // A second unbind throws, since the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.downloadsPlayer = null;
    }
}
