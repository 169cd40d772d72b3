/*
 * Connects ZYSubjectReportActivity's fields to the views in its layout, and sends taps on six
 * views (two analysis links, redo, share, back and the subject button) to the activity's single
 * onClick. All work happens in the two-argument constructor, and unbind undoes it exactly once.
 * Views that are both fields and click targets are fetched once with findRequiredView, cast with
 * castView and then given a listener. The View is also kept in a private field so unbind can still
 * reach it after the activity's fields are nulled. Any missing id or wrong view class throws
 * during construction, so binding fails at once instead of leaving a null field.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.ArcProgress;

public class ZYSubjectReportActivity_ViewBinding implements Unbinder {
    private ZYSubjectReportActivity target;

    /**
     * These six fields hold the click-target views apart from the activity's fields; unbind nulls
     * the activity's fields first and then uses these to remove each listener.
     */
    private View viewReportErrorSubjectJiexi;
    private View viewReportAllSubjectJiexi;
    private View viewReportRedo;
    private View viewTopShare;
    private View viewTopTitleBack;
    private View viewSubjectBt;

    @UiThread
    public ZYSubjectReportActivity_ViewBinding(ZYSubjectReportActivity target) {
        // Delegates with the window's decor view as root, so every id is searched across the whole
        // activity window; the content view must already be set, or the first required lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYSubjectReportActivity_ViewBinding(final ZYSubjectReportActivity target, View source) {
        // target is stored before any lookup so unbind can later tell whether bindings are still
        // live; if a lookup throws, the half-built binding object is never returned to the caller.
        this.target = target;

        View view;
        // Typed lookups check both presence and class: each view must match its declared field
        // type, and a mismatch raises an exception naming the field from the description string.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'mTitleView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dati_report_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mArcProgress = Utils.findRequiredViewAsType(source, R.id.report_defen_progress, "field 'mArcProgress'", ArcProgress.class);
        target.mDefenTwoTextview = Utils.findRequiredViewAsType(source, R.id.dati_report_defentwo, "field 'mDefenTwoTextview'", TextView.class);
        target.mZhengQueLvTextView = Utils.findRequiredViewAsType(source, R.id.report_defen_zhengquelv, "field 'mZhengQueLvTextView'", TextView.class);
        target.mSpendTimeView = Utils.findRequiredViewAsType(source, R.id.report_use_time, "field 'mSpendTimeView'", TextView.class);
        target.mZongFenView = Utils.findRequiredViewAsType(source, R.id.report_zongfen, "field 'mZongFenView'", TextView.class);
        // The layout element for this id must be a RelativeLayout; the class check rejects any
        // other view type.
        target.datiTopArcProgress = Utils.findRequiredViewAsType(source, R.id.dati_top_arc_progress, "field 'datiTopArcProgress'", RelativeLayout.class);
        target.activitySubjectReportRl = Utils.findRequiredViewAsType(source, R.id.activity_subject_report_rl, "field 'activitySubjectReportRl'", RelativeLayout.class);
        // Here the layout element must be an ArcProgress, the same class as mArcProgress.
        target.reportDefenProgressText = Utils.findRequiredViewAsType(source, R.id.report_defen_progress_text, "field 'reportDefenProgressText'", ArcProgress.class);
        target.activitySubjectNumber = Utils.findRequiredViewAsType(source, R.id.activity_subject_number, "field 'activitySubjectNumber'", TextView.class);
        target.activitySubjectNumberTotal = Utils.findRequiredViewAsType(source, R.id.activity_subject_number_total, "field 'activitySubjectNumberTotal'", TextView.class);
        target.reportDefenZhengquelvText = Utils.findRequiredViewAsType(source, R.id.report_defen_zhengquelv_text, "field 'reportDefenZhengquelvText'", TextView.class);
        target.reportUseTimeText = Utils.findRequiredViewAsType(source, R.id.report_use_time_text, "field 'reportUseTimeText'", TextView.class);
        target.activitySubjectAll = Utils.findRequiredViewAsType(source, R.id.activity_subject_all, "field 'activitySubjectAll'", LinearLayout.class);
        target.reportZongfenText = Utils.findRequiredViewAsType(source, R.id.report_zongfen_text, "field 'reportZongfenText'", TextView.class);
        target.activitySubjectReportRlTwo = Utils.findRequiredViewAsType(source, R.id.activity_subject_report_rl_two, "field 'activitySubjectReportRlTwo'", RelativeLayout.class);
        // Clickable fields use a two-step lookup: findRequiredView fetches the View with a
        // description naming both the field and the method, so an error message covers both uses,
        // and castView then checks the TextView class before the field is assigned.
        view = Utils.findRequiredView(source, R.id.report_error_subject_jiexi, "field 'reportErrorSubjectJiexi' and method 'onClick'");
        target.reportErrorSubjectJiexi = Utils.castView(view, R.id.report_error_subject_jiexi, "field 'reportErrorSubjectJiexi'", TextView.class);
        // Saved before the listener is set, so unbind can detach it even though the activity's
        // reportErrorSubjectJiexi is nulled first.
        viewReportErrorSubjectJiexi = view;
        // All six listeners forward to the same onClick, which has to tell the views apart by the
        // id of the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_all_subject_jiexi, "field 'reportAllSubjectJiexi' and method 'onClick'");
        target.reportAllSubjectJiexi = Utils.castView(view, R.id.report_all_subject_jiexi, "field 'reportAllSubjectJiexi'", TextView.class);
        viewReportAllSubjectJiexi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_redo, "field 'reportRedo' and method 'onClick'");
        target.reportRedo = Utils.castView(view, R.id.report_redo, "field 'reportRedo'", TextView.class);
        viewReportRedo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activitySubjectTitle = Utils.findRequiredViewAsType(source, R.id.activity_subject_title, "field 'activitySubjectTitle'", TextView.class);
        target.activitySubjectTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_subject_title_tv, "field 'activitySubjectTitleTv'", TextView.class);
        // The share target is a LinearLayout, so the container as a whole, not a single text view,
        // is the click target.
        view = Utils.findRequiredView(source, R.id.top_share_view, "field 'topShareView' and method 'onClick'");
        target.topShareView = Utils.castView(view, R.id.top_share_view, "field 'topShareView'", LinearLayout.class);
        viewTopShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.datiReportTv = Utils.findRequiredViewAsType(source, R.id.dati_report_tv, "field 'datiReportTv'", TextView.class);
        target.datiTopTotal = Utils.findRequiredViewAsType(source, R.id.dati_top_total, "field 'datiTopTotal'", TextView.class);
        target.tvSubjectType = Utils.findRequiredViewAsType(source, R.id.tvSubjectType, "field 'tvSubjectType'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
        // top_title_back is also the back id used by ZYStudyReportActivity; here it must be an
        // ImageView because it is cast into ivBack.
        view = Utils.findRequiredView(source, R.id.top_title_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.top_title_back, "field 'ivBack'", ImageView.class);
        viewTopTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
        target.tcDeFen = Utils.findRequiredViewAsType(source, R.id.tcDeFen, "field 'tcDeFen'", TextView.class);
        target.tvZhengQueLv = Utils.findRequiredViewAsType(source, R.id.tvZhengQueLv, "field 'tvZhengQueLv'", TextView.class);
        target.tvZhengQueLv2 = Utils.findRequiredViewAsType(source, R.id.tvZhengQueLv2, "field 'tvZhengQueLv2'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvMyTime = Utils.findRequiredViewAsType(source, R.id.tvMyTime, "field 'tvMyTime'", TextView.class);
        target.tvMyTime2 = Utils.findRequiredViewAsType(source, R.id.tvMyTime2, "field 'tvMyTime2'", TextView.class);
        target.tvRemindTile = Utils.findRequiredViewAsType(source, R.id.tvRemindTile, "field 'tvRemindTile'", TextView.class);
        target.tvTrueTitle = Utils.findRequiredViewAsType(source, R.id.tvTrueTitle, "field 'tvTrueTitle'", TextView.class);
        // Bound as a TextView although its id ends in bt; a Button would also pass the check,
        // since Button extends TextView.
        view = Utils.findRequiredView(source, R.id.activity_subject_bt, "field 'tvSubjectBtn' and method 'onClick'");
        target.tvSubjectBtn = Utils.castView(view, R.id.activity_subject_bt, "field 'tvSubjectBtn'", TextView.class);
        viewSubjectBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three are checked only for presence, not type.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field straight away makes a second unbind call
        // throw at the next check instead of writing nulls into an activity that was already
        // cleared.
        ZYSubjectReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled, including the six click-target fields, so
        // the activity keeps no view references after unbind.
        target.mTitleView = null;
        target.mRecyclerView = null;
        target.mArcProgress = null;
        target.mDefenTwoTextview = null;
        target.mZhengQueLvTextView = null;
        target.mSpendTimeView = null;
        target.mZongFenView = null;
        target.datiTopArcProgress = null;
        target.activitySubjectReportRl = null;
        target.reportDefenProgressText = null;
        target.activitySubjectNumber = null;
        target.activitySubjectNumberTotal = null;
        target.reportDefenZhengquelvText = null;
        target.reportUseTimeText = null;
        target.activitySubjectAll = null;
        target.reportZongfenText = null;
        target.activitySubjectReportRlTwo = null;
        target.reportErrorSubjectJiexi = null;
        target.reportAllSubjectJiexi = null;
        target.reportRedo = null;
        target.activitySubjectTitle = null;
        target.activitySubjectTitleTv = null;
        target.topShareView = null;
        target.datiReportTv = null;
        target.datiTopTotal = null;
        target.tvSubjectType = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvTimeTitle = null;
        target.ivBack = null;
        target.llAll = null;
        target.tcDeFen = null;
        target.tvZhengQueLv = null;
        target.tvZhengQueLv2 = null;
        target.tvScore = null;
        target.tvMyTime = null;
        target.tvMyTime2 = null;
        target.tvRemindTile = null;
        target.tvTrueTitle = null;
        target.tvSubjectBtn = null;
        target.line1 = null;
        target.line2 = null;
        target.lineBottom = null;

        // Listeners are removed through the saved Views because the activity fields were just
        // nulled; clearing them drops the anonymous listeners, each of which captures the activity
        // as target.
        viewReportErrorSubjectJiexi.setOnClickListener(null);
        viewReportErrorSubjectJiexi = null;
        viewReportAllSubjectJiexi.setOnClickListener(null);
        viewReportAllSubjectJiexi = null;
        viewReportRedo.setOnClickListener(null);
        viewReportRedo = null;
        viewTopShare.setOnClickListener(null);
        viewTopShare = null;
        viewTopTitleBack.setOnClickListener(null);
        viewTopTitleBack = null;
        viewSubjectBt.setOnClickListener(null);
        viewSubjectBt = null;
    }
}
