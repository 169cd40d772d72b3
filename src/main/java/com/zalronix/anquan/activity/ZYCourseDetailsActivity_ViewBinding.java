/*
 * Binds the course details activity's views by id to its fields and routes taps on the
 * lnzt_jt_image, purchase and ivKf views to its onClick. The three clickable views are kept so
 * unbind can remove their listeners after clearing the activity's fields.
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

import com.zalronix.anquan.R;

public class ZYCourseDetailsActivity_ViewBinding implements Unbinder {
  private ZYCourseDetailsActivity target;

  /**
   * ivKf is bound for clicks only and has no field on the activity, so this reference is the only
   * one unbind can reach.
   */
  private View viewIvKf;

  private View viewLnztJtImage;

  private View viewPurchase;

  @UiThread
  public ZYCourseDetailsActivity_ViewBinding(ZYCourseDetailsActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYCourseDetailsActivity_ViewBinding(final ZYCourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks the type,
    // throwing with the quoted description if the id is missing or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.lnzt_jt_image, "field 'lnztJtImage' and method 'onClick'");
    target.lnztJtImage = Utils.castView(view, R.id.lnzt_jt_image, "field 'lnztJtImage'", ImageView.class);
    viewLnztJtImage = view;
    // Debounced, so a quick second tap does not reach onClick; onClick's switch must cover each id
    // bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.questionsTitle = Utils.findRequiredViewAsType(source, R.id.questions_title, "field 'questionsTitle'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.Price = Utils.findRequiredViewAsType(source, R.id.Price, "field 'Price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchase, "field 'purchase' and method 'onClick'");
    target.purchase = Utils.castView(view, R.id.purchase, "field 'purchase'", TextView.class);
    viewPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCourseBg = Utils.findRequiredViewAsType(source, R.id.ivCourseBg, "field 'ivCourseBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvApplyPeople = Utils.findRequiredViewAsType(source, R.id.tvApplyPeople, "field 'tvApplyPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivKf, "method 'onClick'");
    viewIvKf = view;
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
    ZYCourseDetailsActivity target = this.target;
    // Calling unbind twice fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnztJtImage = null;
    target.questionsTitle = null;
    target.bottomLayout = null;
    target.Price = null;
    target.purchase = null;
    target.ivCourseBg = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvApplyPeople = null;

    // Removing the listeners drops their captured reference to the activity, and nulling the
    // fields releases the views.
    viewLnztJtImage.setOnClickListener(null);
    viewLnztJtImage = null;
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;
    viewIvKf.setOnClickListener(null);
    viewIvKf = null;
  }
}
