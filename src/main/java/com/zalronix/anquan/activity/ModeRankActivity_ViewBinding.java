/*
 * Binds ModeRankActivity's views from a root view. It fills banner, vpMode and slTab, and attaches
 * debounced click listeners to ivBack, tvKf and tvShare that all call the activity's onClick. The
 * three clicked views are kept so unbind can detach their listeners. unbind also nulls every bound
 * field, and a second call throws IllegalStateException.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zalronix.anquan.R;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;

public class ModeRankActivity_ViewBinding implements Unbinder {
  private ModeRankActivity target;

  private View ivBackView;

  private View tvKfView;

  private View tvShareView;

  @UiThread
  public ModeRankActivity_ViewBinding(ModeRankActivity target) {
    // Uses the activity window's decor view as the root, so it searches the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModeRankActivity_ViewBinding(final ModeRankActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the layout lacks an id or the view has another type, rather than
    // leaving a field null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vpMode = Utils.findRequiredViewAsType(source, R.id.vpMode, "field 'vpMode'", ViewPager.class);
    target.slTab = Utils.findRequiredViewAsType(source, R.id.slTab, "field 'slTab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKf, "method 'onClick'");
    tvKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'onClick'");
    tvShareView = view;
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
    ModeRankActivity target = this.target;
    // A null target means unbind already ran; this guard is what makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.vpMode = null;
    target.slTab = null;

    // Detaching the listeners stops later clicks from reaching the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvKfView.setOnClickListener(null);
    tvKfView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
