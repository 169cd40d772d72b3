/*
 * Connects ZYFeedBackActivity's three @BindView fields to their views, and routes clicks on both
 * the submit and back buttons to its onClick. unbind clears the fields and removes both listeners.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYFeedBackActivity_ViewBinding implements Unbinder {
  private ZYFeedBackActivity target;

  private View viewSave;

  private View viewBack;

  @UiThread
  public ZYFeedBackActivity_ViewBinding(ZYFeedBackActivity target) {
    // The one-argument form searches for views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYFeedBackActivity_ViewBinding(final ZYFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.topTitleRightContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_right_content_tv, "field 'topTitleRightContentTv'", TextView.class);
    // The submit view is both a bound field and a click target, so it is looked up once and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.top_title_right_save, "field 'topTitleRightSave' and method 'onClick'");
    target.topTitleRightSave = Utils.castView(view, R.id.top_title_right_save, "field 'topTitleRightSave'", TextView.class);
    viewSave = view;
    // Debouncing drops rapid repeated taps, which keeps one burst of taps from building several
    // presenters and sending the same feedback more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityFeedEt = Utils.findRequiredViewAsType(source, R.id.activity_feed_et, "field 'activityFeedEt'", EditText.class);
    // The back button has only a click binding and no field, so it is kept just in viewBack.
    view = Utils.findRequiredView(source, R.id.top_title_right_back, "method 'onClick'");
    viewBack = view;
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
    ZYFeedBackActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleRightContentTv = null;
    target.topTitleRightSave = null;
    target.activityFeedEt = null;

    // Both stored views have their listeners removed, so clicks after unbinding no longer reach
    // the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
