/*
 * Looks up the consultation screen's views inside a root view, stores them in the activity's
 * fields, and sends clicks on the collection, back and share views to the activity's single
 * onClick. The clickable views are also kept here so unbind can detach their listeners and drop
 * every reference in reverse.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYConsultationDetailsActivity_ViewBinding implements Unbinder {
  private ZYConsultationDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's own field for this view is
   * cleared separately.
   */
  private View viewTopTitleRightCollection;

  private View viewTopTitleRightBack;

  private View viewTopTitleRightShare;

  @UiThread
  public ZYConsultationDetailsActivity_ViewBinding(ZYConsultationDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYConsultationDetailsActivity_ViewBinding(final ZYConsultationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is absent or the view has another type, it throws with the
    // quoted description instead of leaving the field null.
    target.activityConsigneeDetailsWb = Utils.findRequiredViewAsType(source, R.id.activity_consignee_details_wb, "field 'activityConsigneeDetailsWb'", WebView.class);
    target.topTitleRightContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_right_collection, "field 'topTitleRightCollection' and method 'onClick'");
    target.topTitleRightCollection = Utils.castView(view, R.id.top_title_right_collection, "field 'topTitleRightCollection'", ImageView.class);
    viewTopTitleRightCollection = view;
    // Clicks are debounced, so a rapid second tap is dropped before it reaches onClick; all three
    // views share that one handler, which must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    // Back is bound for clicks only; the activity has no field for it, so this local reference is
    // the only one unbind can reach.
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    viewTopTitleRightBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right_share, "method 'onClick'");
    viewTopTitleRightShare = view;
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
    ZYConsultationDetailsActivity target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityConsigneeDetailsWb = null;
    target.topTitleRightContentTv = null;
    target.topTitleRightCollection = null;
    target.noDataView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity.
    viewTopTitleRightCollection.setOnClickListener(null);
    viewTopTitleRightCollection = null;
    viewTopTitleRightBack.setOnClickListener(null);
    viewTopTitleRightBack = null;
    viewTopTitleRightShare.setOnClickListener(null);
    viewTopTitleRightShare = null;
  }
}
