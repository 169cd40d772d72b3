/*
 * Binds ZYStudyReportActivity's title text, web view and status view from its layout, and routes
 * taps on the back control and the tvKf view to the activity's onClick. The constructor does all
 * lookups and listener wiring, and unbind reverses them and may run only once. Each lookup throws
 * if its id is missing or, for typed fields, of the wrong class, so the layout must contain every
 * id used here.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class ZYStudyReportActivity_ViewBinding implements Unbinder {
    private ZYStudyReportActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the activity has no fields for these two
     * views.
     */
    private View viewTopTitleBack;
    private View viewKf;

    @UiThread
    public ZYStudyReportActivity_ViewBinding(ZYStudyReportActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window are found once its content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYStudyReportActivity_ViewBinding(final ZYStudyReportActivity target, View source) {
        this.target = target;

        View view;
        target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
        viewTopTitleBack = view;
        // DebouncingOnClickListener drops further taps, on this or any other debounced view, until
        // the main thread has moved past the current one, so a quick double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvKf, "method 'onClick'");
        viewKf = view;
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
        ZYStudyReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topTitleContentTv = null;
        target.webView = null;
        target.multipleStatusView = null;

        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
        viewKf.setOnClickListener(null);
        viewKf = null;
    }
}
