/*
 * Connects a PlayCourseCatalogueFragment to its layout. The constructor finds the rvView
 * RecyclerView in the source view and stores it on the fragment, throwing if the view is absent or
 * has another type. unbind clears that field, and a second unbind call throws.
 */
package com.zalronix.anquan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class PlayCourseCatalogueFragment_ViewBinding implements Unbinder {
  private PlayCourseCatalogueFragment target;

  @UiThread
  public PlayCourseCatalogueFragment_ViewBinding(PlayCourseCatalogueFragment target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rvView, "field 'rvView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayCourseCatalogueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
  }
}
