/*
 * Binds the two exam-choice text views into ZYInterestActivity fields and sends their clicks to
 * its onClick through debounced listeners, which drop a click that comes too soon after the last
 * one. The default root is the window's decor view. unbind nulls both fields and removes both
 * listeners, and a second call throws.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYInterestActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check there rejects a repeated call.
     */
    private ZYInterestActivity target;

    private View viewStrErjiJianZaoShi;

    private View viewStrYijiJianZaoShi;

    @UiThread
    public ZYInterestActivity_ViewBinding(ZYInterestActivity target) {
        // The decor view covers every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYInterestActivity_ViewBinding(final ZYInterestActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once and serves both as the field and as the click target; a missing
        // id or a view that is not a TextView throws.
        view = Utils.findRequiredView(source, R.id.strYijiJianZaoShi, "field 'strYijiJianZaoShi' and method 'onClick'");
        target.strYijiJianZaoShi = Utils.castView(view, R.id.strYijiJianZaoShi, "field 'strYijiJianZaoShi'", TextView.class);
        viewStrYijiJianZaoShi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.strErjiJianZaoShi, "field 'strErjiJianZaoShi' and method 'onClick'");
        target.strErjiJianZaoShi = Utils.castView(view, R.id.strErjiJianZaoShi, "field 'strErjiJianZaoShi'", TextView.class);
        viewStrErjiJianZaoShi = view;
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
        ZYInterestActivity target = this.target;
        // Fails fast on a double unbind instead of reaching the nulled listener holders.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.strYijiJianZaoShi = null;
        target.strErjiJianZaoShi = null;

        // Removing the listeners lets the views stop referring to the activity.
        viewStrYijiJianZaoShi.setOnClickListener(null);
        viewStrYijiJianZaoShi = null;
        viewStrErjiJianZaoShi.setOnClickListener(null);
        viewStrErjiJianZaoShi = null;
    }
}
