/*
 * Connects QuestionsItemFragment to its layout. The constructor looks up the four required views
 * and assigns them to the fragment's fields, then attaches a debounced click listener to seven
 * views that each forward to target.onClick. Those seven views are kept in fields only so that
 * unbind can detach their listeners. unbind nulls the fragment's view fields and the binding's own
 * references, which is why the fragment checks views for null in late callbacks. A second unbind
 * call throws.
 */
package com.zalronix.anquan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.rvbanner.AutoPlayRecyclerView;

public class QuestionsItemFragment_ViewBinding implements Unbinder {
	private QuestionsItemFragment target;

	/**
	 * These are held only so that unbind can remove the listeners; nothing else reads them.
	 */
	private View viewYearTopic;
	private View viewDryCompetition;
	private View viewIntelligentTest;
	private View viewStudyReport;
	private View viewMyError;
	private View viewMyCollection;
	private View viewMyHistory;

	@UiThread
	public QuestionsItemFragment_ViewBinding(final QuestionsItemFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing from the layout or the view has
		// another type, so a layout change surfaces here at bind time.
		target.mRvChapter = Utils.findRequiredViewAsType(source, R.id.rvChapter, "field 'mRvChapter'", RecyclerView.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.autoPlayRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvBanner, "field 'autoPlayRecyclerView'", AutoPlayRecyclerView.class);
		target.tvBackTime = Utils.findRequiredViewAsType(source, R.id.tvBackTime, "field 'tvBackTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.year_topic, "method 'onClick'");
		viewYearTopic = view;
		// ButterKnife's DebouncingOnClickListener ignores further clicks until the first click has
		// been handled, so a double tap does not start the same activity twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.fragment_questions_dry_competition, "method 'onClick'");
		viewDryCompetition = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.Intelligent_test, "method 'onClick'");
		viewIntelligentTest = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.Study_Report, "method 'onClick'");
		viewStudyReport = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.my_Error, "method 'onClick'");
		viewMyError = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.my_collection, "method 'onClick'");
		viewMyCollection = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.my_history, "method 'onClick'");
		viewMyHistory = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		QuestionsItemFragment target = this.target;
		// target is cleared before anything else, so a repeated call fails here instead of nulling
		// fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRvChapter = null;
		target.smartRefreshLayout = null;
		target.autoPlayRecyclerView = null;
		target.tvBackTime = null;

		// Removing the listener drops the anonymous class that references the fragment, so the
		// views no longer keep the fragment reachable.
		viewYearTopic.setOnClickListener(null);
		viewYearTopic = null;
		viewDryCompetition.setOnClickListener(null);
		viewDryCompetition = null;
		viewIntelligentTest.setOnClickListener(null);
		viewIntelligentTest = null;
		viewStudyReport.setOnClickListener(null);
		viewStudyReport = null;
		viewMyError.setOnClickListener(null);
		viewMyError = null;
		viewMyCollection.setOnClickListener(null);
		viewMyCollection = null;
		viewMyHistory.setOnClickListener(null);
		viewMyHistory = null;
	}
}
