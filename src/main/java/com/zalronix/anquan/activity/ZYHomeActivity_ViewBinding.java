/*
 * Sends clicks on the login, register and browse views of the home screen to
 * ZYHomeActivity.onClick after debouncing, which drops a click that comes too soon after the last
 * one. No activity fields are filled. Only listener holders are kept, and unbind detaches them
 * once.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYHomeActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which makes a repeated unbind throw.
     */
    private ZYHomeActivity target;

    /**
     * Listener holders exist only so unbind can reach the views again.
     */
    private View viewHomeLook;

    private View viewTvRegister;

    private View viewTvLogin;

    @UiThread
    public ZYHomeActivity_ViewBinding(ZYHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYHomeActivity_ViewBinding(final ZYHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the root; the quoted text names the
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onClick'");
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_look, "method 'onClick'");
        viewHomeLook = view;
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
        ZYHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the listeners are removed, so a failure partway through still counts as
        // unbound.
        this.target = null;


        // Each view drops its listener, which refers to the activity.
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewHomeLook.setOnClickListener(null);
        viewHomeLook = null;
    }
}
