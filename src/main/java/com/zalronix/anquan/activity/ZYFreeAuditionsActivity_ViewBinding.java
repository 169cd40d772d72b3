/*
 * Butter Knife binding for ZYFreeAuditionsActivity. It finds the activity's annotated views in the
 * given root and sends clicks on the back image and the other button to the activity's onClick
 * through debouncing listeners. The one-argument constructor uses the window's decor view as the
 * root. unbind clears the view fields and both listeners and works only once.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.ZPlayer;

public class ZYFreeAuditionsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, so a second unbind throws IllegalStateException.
     */
    private ZYFreeAuditionsActivity target;

    /**
     * Kept so unbind can remove their click listeners.
     */
    private View backImageView;
    private View zxView;

    @UiThread
    public ZYFreeAuditionsActivity_ViewBinding(ZYFreeAuditionsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ZYFreeAuditionsActivity_ViewBinding(ZYFreeAuditionsActivity activity, View source) {
        this.target = activity;

        // findRequiredViewAsType throws if the view is missing or of the wrong type, naming the
        // field in the message.
        activity.freeRecycle = Utils.findRequiredViewAsType(source, 
                R.id.free_recycle, "field 'freeRecycle'", RecyclerView.class);
        activity.viewSuperPlayer = Utils.findRequiredViewAsType(source, 
                R.id.view_super_player, "field 'viewSuperPlayer'", ZPlayer.class);
        activity.freeLayout = Utils.findRequiredViewAsType(source, 
                R.id.free_layout, "field 'freeLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.free_backImage, "field 'freeBackImage' and method 'onClick'");
        activity.freeBackImage = Utils.castView(view, R.id.free_backImage, "field 'freeBackImage'", ImageView.class);

        backImageView = view;

        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        activity.freeRelative = Utils.findRequiredViewAsType(source, 
                R.id.free_relative, "field 'freeRelative'", RelativeLayout.class);
        // Only a click handler is bound for this id, not a field.
        view = Utils.findRequiredView(source, R.id.activity_free_audition_zx, "method 'onClick'");
        this.zxView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYFreeAuditionsActivity activity = this.target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        activity.freeRecycle = null;
        activity.viewSuperPlayer = null;
        activity.freeLayout = null;
        activity.freeBackImage = null;
        activity.freeRelative = null;

        this.backImageView.setOnClickListener(null);
        this.backImageView = null;

        this.zxView.setOnClickListener(null);
        this.zxView = null;
    }
}
