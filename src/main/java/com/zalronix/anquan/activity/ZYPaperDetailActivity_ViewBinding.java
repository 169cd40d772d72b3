/*
 * Binds the activity's annotated views and click handler. Each required view is looked up by id in
 * the source view and cast; a missing view or one of the wrong type fails with a message naming
 * the field. The start and back views both pass clicks to target.onClick through a debouncing
 * listener, which ignores clicks that come too soon after the one before. unbind undoes this once:
 * it nulls each field it set and detaches both listeners, and a second call throws.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meetsl.scardview.SCardView;
import com.zalronix.anquan.R;

public class ZYPaperDetailActivity_ViewBinding implements Unbinder {
    private ZYPaperDetailActivity target;

    /**
     * Kept so unbind can detach the listeners after the target fields are cleared.
     */
    private View paperStartButtonView;
    private View topTitleBackView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    @UiThread
    public ZYPaperDetailActivity_ViewBinding(ZYPaperDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYPaperDetailActivity_ViewBinding(final ZYPaperDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mPaperTypeView = Utils.findRequiredViewAsType(source, R.id.paper_details_kaoshi_type, "field 'mPaperTypeView'", TextView.class);
        // Looked up without a cast because the field is a plain View.
        view = Utils.findRequiredView(source, R.id.paper_start_button, "field 'mStartButton' and method 'onClick'");
        target.mStartButton = view;
        paperStartButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'top_title_back' and method 'onClick'");
        // Kept as a View for unbind, while the field gets the ImageView cast.
        target.top_title_back = Utils.castView(view, R.id.top_title_back, "field 'top_title_back'", ImageView.class);
        topTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.sCardView = Utils.findRequiredViewAsType(source, R.id.sCardView, "field 'sCardView'", SCardView.class);
        target.mTopTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTopTitleView'", TextView.class);
        target.mPaperNameView = Utils.findRequiredViewAsType(source, R.id.paper_details_name_textview, "field 'mPaperNameView'", TextView.class);
        target.mPaperCountView = Utils.findRequiredViewAsType(source, R.id.paper_details_count_textview, "field 'mPaperCountView'", TextView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.paper_details_time_textview, "field 'mTimeView'", TextView.class);
        target.mManFenView = Utils.findRequiredViewAsType(source, R.id.paper_details_manfen_textview, "field 'mManFenView'", TextView.class);
        target.mPaperNameViewTitle = Utils.findRequiredViewAsType(source, R.id.paper_details_name_textview_title, "field 'mPaperNameViewTitle'", TextView.class);
        target.mPaperCountViewTitle = Utils.findRequiredViewAsType(source, R.id.paper_details_count_textview_title, "field 'mPaperCountViewTitle'", TextView.class);
        target.mTimeViewTitle = Utils.findRequiredViewAsType(source, R.id.paper_details_time_textview_title, "field 'mTimeViewTitle'", TextView.class);
        target.mManFenViewTitle = Utils.findRequiredViewAsType(source, R.id.paper_details_manfen_textview_title, "field 'mManFenViewTitle'", TextView.class);
        target.tvSubjectIns = Utils.findRequiredViewAsType(source, R.id.tvSubjectIns, "field 'tvSubjectIns'", TextView.class);
        target.paperMPaperDec = Utils.findRequiredViewAsType(source, R.id.paper_mPaperDec, "field 'paperMPaperDec'", TextView.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYPaperDetailActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPaperTypeView = null;
        target.mStartButton = null;
        target.top_title_back = null;
        target.sCardView = null;
        target.mTopTitleView = null;
        target.mPaperNameView = null;
        target.mPaperCountView = null;
        target.mTimeView = null;
        target.mManFenView = null;
        target.mPaperNameViewTitle = null;
        target.mPaperCountViewTitle = null;
        target.mTimeViewTitle = null;
        target.mManFenViewTitle = null;
        target.tvSubjectIns = null;
        target.paperMPaperDec = null;
        target.rlAll = null;

        paperStartButtonView.setOnClickListener(null);
        paperStartButtonView = null;
        topTitleBackView.setOnClickListener(null);
        topTitleBackView = null;
    }
}
