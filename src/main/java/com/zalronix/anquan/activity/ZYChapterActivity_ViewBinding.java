/*
 * Binds the chapter screen's title, tab strip, pager and list container to its activity, and sends
 * taps on the back arrow to its onClick(View). unbind clears those fields and the single listener,
 * and it may run only once.
 */
package com.zalronix.anquan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.anquan.R;

public class ZYChapterActivity_ViewBinding implements Unbinder {
  private ZYChapterActivity target;

  private View backView;

  @UiThread
  public ZYChapterActivity_ViewBinding(ZYChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYChapterActivity_ViewBinding(final ZYChapterActivity target, View source) {
    this.target = target;

    target.questionsTitle = Utils.findRequiredViewAsType(source, R.id.questions_title, "field 'questionsTitle'", TextView.class);
    target.yearTopicTablayout = Utils.findRequiredViewAsType(source, R.id.year_topic_tablayout, "field 'yearTopicTablayout'", TabLayout.class);
    target.yearTopicViewpager = Utils.findRequiredViewAsType(source, R.id.year_topic_viewpager, "field 'yearTopicViewpager'", ViewPager.class);
    // The list container is taken as a plain View, so no type check or cast is needed.
    target.mPaperListView = Utils.findRequiredView(source, R.id.paper_list_layout, "field 'mPaperListView'");
    View view;
    // The back arrow has no field, so it is found only to attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.lnzt_jt_image, "method 'onClick'");
    backView = view;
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
    ZYChapterActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionsTitle = null;
    target.yearTopicTablayout = null;
    target.yearTopicViewpager = null;
    target.mPaperListView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
