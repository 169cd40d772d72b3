/*
 * Binds the collection screen's title, list and pull-to-refresh layout to its activity, and sends
 * taps on the back button to its no-argument onClick. unbind clears those fields and the one
 * listener, and a second call throws.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ZYConsultationCollectionActivity_ViewBinding implements Unbinder {
  private ZYConsultationCollectionActivity target;

  private View backView;

  @UiThread
  public ZYConsultationCollectionActivity_ViewBinding(ZYConsultationCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYConsultationCollectionActivity_ViewBinding(final ZYConsultationCollectionActivity target,
      View source) {
    this.target = target;

    target.topTitleContentTv = Utils.findRequiredViewAsType(source, R.id.top_title_content_tv, "field 'topTitleContentTv'", TextView.class);
    target.activityConsultationRv = Utils.findRequiredViewAsType(source, R.id.activity_consultation_rv, "field 'activityConsultationRv'", RecyclerView.class);
    target.activityConsultationPtr = Utils.findRequiredViewAsType(source, R.id.activity_consultation_ptr, "field 'activityConsultationPtr'", PtrClassicFrameLayout.class);
    View view;
    // The back button has no field on the activity, so only the listener is attached here.
    view = Utils.findRequiredView(source, R.id.top_title_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYConsultationCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail on the null check above.
    this.target = null;

    target.topTitleContentTv = null;
    target.activityConsultationRv = null;
    target.activityConsultationPtr = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
