/*
 * Binds MyMsgCenterActivity's views from a root view. It fills the three badge TextViews and
 * attaches debounced listeners to the three entries and the back button, and all four call the
 * activity's onClick. The clicked views are kept so unbind can detach them. unbind nulls every
 * bound field and throws IllegalStateException on a second call.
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

public class MyMsgCenterActivity_ViewBinding implements Unbinder {
  private MyMsgCenterActivity target;

  private View msgNoticeView;

  private View msgArticleView;

  private View huoDongView;

  private View titleBackView;

  @UiThread
  public MyMsgCenterActivity_ViewBinding(MyMsgCenterActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgCenterActivity_ViewBinding(final MyMsgCenterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when an id is missing or has another view type.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.tvNotice2 = Utils.findRequiredViewAsType(source, R.id.tvNotice2, "field 'tvNotice2'", TextView.class);
    target.tvNotice3 = Utils.findRequiredViewAsType(source, R.id.tvNotice3, "field 'tvNotice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMsgNotice, "method 'onClick'");
    msgNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMsgArticle, "method 'onClick'");
    msgArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHuoDong, "method 'onClick'");
    huoDongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button shares onClick with the entries, and onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    titleBackView = view;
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
    MyMsgCenterActivity target = this.target;
    // A null target means bindings were already cleared; the guard makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.tvNotice2 = null;
    target.tvNotice3 = null;

    // Listeners are removed before the references are dropped, so these views no longer call the
    // activity.
    msgNoticeView.setOnClickListener(null);
    msgNoticeView = null;
    msgArticleView.setOnClickListener(null);
    msgArticleView = null;
    huoDongView.setOnClickListener(null);
    huoDongView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
