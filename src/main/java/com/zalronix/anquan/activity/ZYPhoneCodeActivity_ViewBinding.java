/*
 * Finds each view ZYPhoneCodeActivity needs in the given root, writes it into the activity's
 * fields, and attaches one click listener that forwards to the activity's onClick; unbind undoes
 * both. The one-argument constructor searches the window's decor view, so it must run after the
 * content view is set. Each instance binds once: unbind clears the target, and a second call
 * throws IllegalStateException.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

/**
 * Binds the 19 views of ZYPhoneCodeActivity; eight of them are also click targets, all routed to
 * its onClick.
 */
public class ZYPhoneCodeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a repeated unbind is detected.
     */
    private ZYPhoneCodeActivity target;

    /**
     * Kept so unbind can detach exactly the listeners that were attached.
     */
    private View[] clickViews;

    @UiThread
    public ZYPhoneCodeActivity_ViewBinding(ZYPhoneCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYPhoneCodeActivity_ViewBinding(final ZYPhoneCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing from the layout or the view has another type. The text mentions onClick for the
        // eight click targets.
        target.CountDownTime = Utils.findRequiredViewAsType(source, R.id.Count_down_time, "field 'CountDownTime' and method 'onClick'", TextView.class);
        target.codeIamge = Utils.findRequiredViewAsType(source, R.id.code_iamge, "field 'codeIamge' and method 'onClick'", ImageView.class);
        target.codeRegister = Utils.findRequiredViewAsType(source, R.id.code_register, "field 'codeRegister' and method 'onClick'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etSms = Utils.findRequiredViewAsType(source, R.id.etSms, "field 'etSms'", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        target.tongyi = Utils.findRequiredViewAsType(source, R.id.tongyi, "field 'tongyi'", TextView.class);
        target.Agreement = Utils.findRequiredViewAsType(source, R.id.Agreement, "field 'Agreement' and method 'onClick'", TextView.class);
        target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.llConfirmPwd, "field 'mConfirmPwd'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.activity_code_tv, "field 'mTvTitle'", TextView.class);
        target.ivNoSee = Utils.findRequiredViewAsType(source, R.id.ivNoSee, "field 'ivNoSee' and method 'onClick'", ImageView.class);
        target.ivNoSee2 = Utils.findRequiredViewAsType(source, R.id.ivNoSee2, "field 'ivNoSee2' and method 'onClick'", ImageView.class);
        target.ivSee = Utils.findRequiredViewAsType(source, R.id.ivSee, "field 'ivSee' and method 'onClick'", ImageView.class);
        target.ivSee2 = Utils.findRequiredViewAsType(source, R.id.ivSee2, "field 'ivSee2' and method 'onClick'", ImageView.class);
        target.icClearPwd = Utils.findRequiredViewAsType(source, R.id.ivClearPwd, "field 'icClearPwd'", ImageView.class);
        target.icClearPwd2 = Utils.findRequiredViewAsType(source, R.id.ivClearPwd2, "field 'icClearPwd2'", ImageView.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
        target.codeSecurityRelative = Utils.findRequiredViewAsType(source, R.id.code_security_relative, "field 'codeSecurityRelative'", RelativeLayout.class);

        // The @OnClick ids: one debouncing listener for all, so a double tap submits once.
        clickViews = new View[]{target.codeRegister, target.CountDownTime, target.codeIamge, target.Agreement,
                target.ivSee, target.ivSee2, target.ivNoSee, target.ivNoSee2};
        // target is final in this constructor so the anonymous listener can capture it. The
        // listener forwards the clicked view itself, so onClick tells the buttons apart by id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        for (View view : clickViews) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPhoneCodeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above fails on any later call.
        this.target = null;

        // Listeners are detached first, while clickViews still holds the views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;

        // Nulling every bound field drops the activity's references to the views.
        target.CountDownTime = null;
        target.codeIamge = null;
        target.codeRegister = null;
        target.etPhone = null;
        target.etSms = null;
        target.etPwd2 = null;
        target.etPwd = null;
        target.tongyi = null;
        target.Agreement = null;
        target.mConfirmPwd = null;
        target.mTvTitle = null;
        target.ivNoSee = null;
        target.ivNoSee2 = null;
        target.ivSee = null;
        target.ivSee2 = null;
        target.icClearPwd = null;
        target.icClearPwd2 = null;
        target.ivClear = null;
        target.codeSecurityRelative = null;
    }
}
