/*
 * Binds the playback screen's views into its fields and routes back-image clicks to its onClick.
 * The constructor looks each view up by id in the given source, which is the decor view by
 * default. unbind then clears those fields and the click listener. findRequiredView throws if a
 * view is missing from the layout. After unbind the target is null, so a second unbind throws
 * IllegalStateException.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.ZPlayer;

public class ZYPlayBackActivity_ViewBinding implements Unbinder {
    private ZYPlayBackActivity target;
    private View playBackView;

    @UiThread
    public ZYPlayBackActivity_ViewBinding(ZYPlayBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYPlayBackActivity_ViewBinding(final ZYPlayBackActivity target, View source) {
        this.target = target;
        target.viewSuperPlayer = Utils.findRequiredViewAsType(source, R.id.view_super_player, "field 'viewSuperPlayer'", ZPlayer.class);
        target.playText = Utils.findRequiredViewAsType(source, R.id.play_text, "field 'playText'", TextView.class);
        target.platRecyclerview = Utils.findRequiredViewAsType(source, R.id.plat_recyclerview, "field 'platRecyclerview'", RecyclerView.class);
        target.playLinout = Utils.findRequiredViewAsType(source, R.id.play_linout, "field 'playLinout'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.play_backImage, "field 'playBackImage' and method 'onClick'");
        target.playBackImage = Utils.castView(view, R.id.play_backImage, "field 'playBackImage'", ImageView.class);
        playBackView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so one tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPlayBackActivity target = this.target;
        // The target is cleared before the fields, so any later unbind sees null and fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewSuperPlayer = null;
        target.playText = null;
        target.platRecyclerview = null;
        target.playLinout = null;
        target.playBackImage = null;

        playBackView.setOnClickListener(null);
        playBackView = null;
    }
}
