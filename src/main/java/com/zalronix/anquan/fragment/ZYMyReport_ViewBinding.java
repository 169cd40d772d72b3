/*
 * Binds the report fragment's three view fields (the WebView, the status view and the
 * service-contact text) by id from the given root view. Each lookup is required, so a missing or
 * mistyped view fails here rather than later. unbind nulls the same fields, and a second unbind
 * throws IllegalStateException.
 */
package com.zalronix.anquan.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.MultipleStatusView;

public class ZYMyReport_ViewBinding implements Unbinder {
  private ZYMyReport target;

  @UiThread
  public ZYMyReport_ViewBinding(ZYMyReport target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.tvKf = Utils.findRequiredViewAsType(source, R.id.tvKf, "field 'tvKf'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ZYMyReport target = this.target;
    // The target is cleared before its fields, so any later unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.multipleStatusView = null;
    target.tvKf = null;
  }
}
