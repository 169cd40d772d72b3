/*
 * The constructor resolves each id under the given root, throwing if one is missing, casts it to
 * the field's type and stores it in the activity. One debouncing listener instance is shared by
 * every clickable view, so onClick must tell the views apart by the one it receives. The clickable
 * views are also kept in this object, so unbind() can take their listeners off after the
 * activity's fields are gone.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.TimeView;

/**
 * Binds ZYDatiActivity's 11 view fields and its five click targets to the one onClick; unbind
 * clears them and may run only once.
 */
public class ZYDatiActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound; unbind checks this to reject a second call.
     */
    private ZYDatiActivity target;

    private View viewTopTitleBack;
    private View viewShare;
    private View viewDatika;
    private View viewTime;
    private View viewMenu;

    @UiThread
    public ZYDatiActivity_ViewBinding(ZYDatiActivity target) {
        // Binds against the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYDatiActivity_ViewBinding(final ZYDatiActivity target, View source) {
        this.target = target;

        View view;
        // Created once and reused, so every clickable view forwards itself to the same onClick.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rlBar, "field 'rlBar'", RelativeLayout.class);
        // Field names differ from the ids (dati_datika_view goes into ivCard). The quoted strings
        // only feed the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.dati_datika_view, "field 'ivCard' and method 'onClick'");
        target.ivCard = Utils.castView(view, R.id.dati_datika_view, "field 'ivCard'", ImageView.class);
        viewDatika = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.dati_share_view, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.dati_share_view, "field 'ivShare'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.top_title_back, "field 'ivBack'", ImageView.class);
        viewTopTitleBack = view;
        view.setOnClickListener(click);
        target.mDatiProgressBar = Utils.findRequiredViewAsType(source, R.id.dati_seekbar, "field 'mDatiProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.dati_time_textview, "field 'mTimeView' and method 'onClick'");
        // castView checks that the view is a TimeView and throws with this description if the
        // layout has another type there.
        target.mTimeView = Utils.castView(view, R.id.dati_time_textview, "field 'mTimeView'", TimeView.class);
        viewTime = view;
        view.setOnClickListener(click);
        target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.dati_progress_textview, "field 'mProgressTextView'", TextView.class);
        target.mDatiViewPager = Utils.findRequiredViewAsType(source, R.id.dati_viewpage, "field 'mDatiViewPager'", ViewPager.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.dati_layout, "field 'rlAll'", RelativeLayout.class);
        target.mGuideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'mGuideLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivPop' and method 'onClick'");
        target.ivPop = Utils.castView(view, R.id.ivMenu, "field 'ivPop'", ImageView.class);
        viewMenu = view;
        view.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYDatiActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlBar = null;
        target.ivCard = null;
        target.ivShare = null;
        target.ivBack = null;
        target.mDatiProgressBar = null;
        target.mTimeView = null;
        target.mProgressTextView = null;
        target.mDatiViewPager = null;
        target.rlAll = null;
        target.mGuideLayout = null;
        target.ivPop = null;

        // All five views drop the shared listener, so none still refers to the activity.
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewDatika.setOnClickListener(null);
        viewDatika = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
    }
}
