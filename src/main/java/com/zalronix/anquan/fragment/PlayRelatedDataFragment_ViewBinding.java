/*
 * Connects a PlayRelatedDataFragment to its layout. The constructor finds rvSubject and
 * multipleStatusView in the source view and assigns them to the fragment, throwing if either is
 * absent or has another type. unbind sets both fields back to null.
 */
package com.zalronix.anquan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class PlayRelatedDataFragment_ViewBinding implements Unbinder {
  private PlayRelatedDataFragment target;

  @UiThread
  public PlayRelatedDataFragment_ViewBinding(PlayRelatedDataFragment target, View source) {
    this.target = target;

    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayRelatedDataFragment target = this.target;
    // target is cleared before the fields, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubject = null;
    target.multipleStatusView = null;
  }
}
