/*
 * Sets HomeChapterActivity's back icon, chapter list and refresh layout from the views under a
 * root, by default the window's decor view; unbind() sets the three fields back to null.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;

/**
 * Binds the views of HomeChapterActivity. Every id must exist in its layout, or the constructor
 * throws.
 */
public class HomeChapterActivity_ViewBinding implements Unbinder {
  private HomeChapterActivity target;

  @UiThread
  public HomeChapterActivity_ViewBinding(HomeChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeChapterActivity_ViewBinding(HomeChapterActivity target, View source) {
    this.target = target;

    // The quoted name only labels the error message when the lookup fails.
    target.ivChapterBack = Utils.findRequiredViewAsType(source, R.id.iv_chapter_back, "field 'ivChapterBack'", ImageView.class);
    target.rlvHomeChapter = Utils.findRequiredViewAsType(source, R.id.rlv_home_chapter, "field 'rlvHomeChapter'", RecyclerView.class);
    target.srlHomeChapter = Utils.findRequiredViewAsType(source, R.id.srl_home_chapter, "field 'srlHomeChapter'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChapterActivity target = this.target;
    // unbind() works once: target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChapterBack = null;
    target.rlvHomeChapter = null;
    target.srlHomeChapter = null;
  }
}
