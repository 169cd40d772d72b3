/*
 * Connects QuestionsFragment to its layout. The constructor finds each view by id and assigns it
 * to the fragment's fields, throwing with the given description if a view is absent or has another
 * type. Clicks on ivMsg, both sign labels, ivKeFu and ivMore are routed to target.onClick through
 * DebouncingOnClickListener. ivKeFu and ivMore take clicks but have no field on the fragment, so
 * this object keeps them itself. unbind nulls every field, detaches all five listeners, and throws
 * if it is called twice.
 */
package com.zalronix.anquan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;

public class QuestionsFragment_ViewBinding implements Unbinder {
  private QuestionsFragment target;

  /**
   * Clickable views kept here so unbind can still detach their listeners after the fragment's
   * fields are cleared.
   */
  private View ivMsgView;

  private View tvSignUndoneView;

  private View tvSignDoneView;

  private View ivKeFuView;

  private View ivMoreView;

  @UiThread
  public QuestionsFragment_ViewBinding(final QuestionsFragment target, View source) {
    this.target = target;

    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.ivNotice, "field 'ivNotice'", ImageView.class);
    View view;
    // The view is found once and kept both as a plain View, for the listener, and as a checked
    // ImageView, for the field.
    view = Utils.findRequiredView(source, R.id.ivMsg, "field 'ivMsg' and method 'onClick'");
    target.ivMsg = Utils.castView(view, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vpHome, "field 'vpHome'", ViewPager.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTop'", RelativeLayout.class);
    // viewTop is stored as a plain View with no cast, because the fragment field is declared as
    // View.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.tv_sign_undone, "field 'tvSignUndone' and method 'onClick'");
    target.tvSignUndone = Utils.castView(view, R.id.tv_sign_undone, "field 'tvSignUndone'", TextView.class);
    tvSignUndoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_done, "field 'tvSignDone' and method 'onClick'");
    target.tvSignDone = Utils.castView(view, R.id.tv_sign_done, "field 'tvSignDone'", TextView.class);
    tvSignDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // ivKeFu gets only a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ivKeFu, "method 'onClick'");
    ivKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onClick'");
    ivMoreView = view;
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
    QuestionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.ivNotice = null;
    target.ivMsg = null;
    target.slidingTabLayout = null;
    target.vpHome = null;
    target.rlTop = null;
    target.viewTop = null;
    target.tvSignUndone = null;
    target.tvSignDone = null;
    target.multipleStatusView = null;

    // Each anonymous listener captured target, so removing the listeners drops the views'
    // references to the fragment.
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    tvSignUndoneView.setOnClickListener(null);
    tvSignUndoneView = null;
    tvSignDoneView.setOnClickListener(null);
    tvSignDoneView = null;
    ivKeFuView.setOnClickListener(null);
    ivKeFuView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
