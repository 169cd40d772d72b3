/*
 * Connects ZYSettingActivity's fields and its onClick handler to the views in its layout. The
 * constructor looks up eight views into the activity's fields and attaches a debouncing click
 * listener to ten views. Each listener forwards to target.onClick, and every view with a listener
 * is also kept here. unbind reverses this: it clears the activity fields and removes every
 * listener so the views stop pointing at the activity. It may be called only once.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ZYSettingActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; several of them, such as the
   * back button, have no matching activity field.
   */
  private View viewExit;
  private View viewVersion;
  private View viewApp;
  private View viewBack;
  private View viewAddress;
  private View viewBind;
  private View viewCaching;
  private View viewProtocol;
  private View viewDeal;
  private View viewCustomerService;

  @UiThread
  public ZYSettingActivity_ViewBinding(ZYSettingActivity target) {
    // With no root given, views are searched from the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYSettingActivity_ViewBinding(final ZYSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // stated type; the quoted text names the field in that error.
    target.activitySettingNotification = Utils.findRequiredViewAsType(source, R.id.activity_setting_notification, "field 'activitySettingNotification'", Switch.class);
    target.activitySettingNetwork = Utils.findRequiredViewAsType(source, R.id.activity_setting_network, "field 'activitySettingNetwork'", Switch.class);
    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.activitySettingVersionTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_version_tv, "field 'activitySettingVersionTv'", TextView.class);
    target.activitySettingAppCache = Utils.findRequiredViewAsType(source, R.id.activity_setting_app_cache, "field 'activitySettingAppCache'", TextView.class);
    // The exit and version rows are both fields and click targets, so one lookup serves both and
    // castView checks the type afterwards.
    view = Utils.findRequiredView(source, R.id.activity_setting_exit, "field 'activitySettingExit' and method 'onClick'");
    target.activitySettingExit = Utils.castView(view, R.id.activity_setting_exit, "field 'activitySettingExit'", TextView.class);
    viewExit = view;
    // DebouncingOnClickListener ignores clicks that come right after an accepted one, so a quick
    // double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activitySettingHoutai = Utils.findRequiredViewAsType(source, R.id.activity_setting_houtai, "field 'activitySettingHoutai'", Switch.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_version_rl, "field 'activitySettingVersionRl' and method 'onClick'");
    target.activitySettingVersionRl = Utils.castView(view, R.id.activity_setting_version_rl, "field 'activitySettingVersionRl'", RelativeLayout.class);
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on are only click targets, so the lookup error text names just the
    // method.
    view = Utils.findRequiredView(source, R.id.activity_setting_app_rl, "method 'onClick'");
    viewApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_address_rl, "method 'onClick'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_bind_rl, "method 'onClick'");
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_caching_rl, "method 'onClick'");
    viewCaching = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_protocol, "method 'onClick'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_deal, "method 'onClick'");
    viewDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyCancer, "method 'onClick'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYSettingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails for any later call.
    this.target = null;

    // Nulling the activity fields means the activity no longer holds these views after unbinding.
    target.activitySettingNotification = null;
    target.activitySettingNetwork = null;
    target.topTitleContentTv = null;
    target.activitySettingVersionTv = null;
    target.activitySettingAppCache = null;
    target.activitySettingExit = null;
    target.activitySettingHoutai = null;
    target.activitySettingVersionRl = null;

    // Removing each listener breaks the view-to-activity link the listener carried. All ten views
    // are non-null here, because the constructor throws before finishing if any lookup fails.
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewApp.setOnClickListener(null);
    viewApp = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewCaching.setOnClickListener(null);
    viewCaching = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewDeal.setOnClickListener(null);
    viewDeal = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
  }
}
