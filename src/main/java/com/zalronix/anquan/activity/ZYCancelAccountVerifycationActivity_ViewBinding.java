/*
 * Butter Knife binding for the account-cancel verification screen. The constructor looks up six
 * views under the given root, stores them in the activity's fields and wires three of them to
 * onViewClicked through debouncing listeners. unbind() reverses this and may be called only once.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

/**
 * Binds the account-cancel verification views and sends taps on back, get-code and confirm to
 * ZYCancelAccountVerifycationActivity.onViewClicked.
 */
public class ZYCancelAccountVerifycationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the guard there uses this to detect a second call.
   */
  private ZYCancelAccountVerifycationActivity target;

  /**
   * The clickable views are also kept here, so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewTopTitleBack;

  private View viewTvGetSms;

  private View viewTvConfire;

  @UiThread
  public ZYCancelAccountVerifycationActivity_ViewBinding(ZYCancelAccountVerifycationActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYCancelAccountVerifycationActivity_ViewBinding(final ZYCancelAccountVerifycationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and names the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.top_title_back, "field 'topTitleBack' and method 'onViewClicked'");
    target.topTitleBack = Utils.castView(view, R.id.top_title_back, "field 'topTitleBack'", ImageView.class);
    viewTopTitleBack = view;
    // The debouncing listener ignores taps that come in before the previous one has been handled.
    // The tapped view is passed on, so onViewClicked tells the three buttons apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edSms = Utils.findRequiredViewAsType(source, R.id.ed_sms, "field 'edSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetSms, "field 'tvGetSms' and method 'onViewClicked'");
    target.tvGetSms = Utils.castView(view, R.id.tvGetSms, "field 'tvGetSms'", TextView.class);
    viewTvGetSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confire, "field 'tvConfire' and method 'onViewClicked'");
    target.tvConfire = Utils.castView(view, R.id.tv_confire, "field 'tvConfire'", TextView.class);
    viewTvConfire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYCancelAccountVerifycationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleBack = null;
    target.topTitleContentTv = null;
    target.tvPhone = null;
    target.edSms = null;
    target.tvGetSms = null;
    target.tvConfire = null;

    // Listeners are cleared so the views no longer refer back to the activity.
    viewTopTitleBack.setOnClickListener(null);
    viewTopTitleBack = null;
    viewTvGetSms.setOnClickListener(null);
    viewTvGetSms = null;
    viewTvConfire.setOnClickListener(null);
    viewTvConfire = null;
  }
}
