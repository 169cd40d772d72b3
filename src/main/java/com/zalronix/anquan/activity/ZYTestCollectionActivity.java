/*
 * Shows how many collected questions the user has in three groups and opens the quiz screen for
 * the chosen group. initData wires the list, adapter and pull-to-refresh, then asks
 * CollectionPresenter for the counts; the same request runs again on pull-to-refresh and whenever
 * the activity restarts. The presenter calls back onDataLoaded, which refills the counts list the
 * adapter reads, and onLoadFinished, which ends the refresh animation. A tap on a row picks
 * paperType and kaoshiMode from its position and starts ZYDatiActivity.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.PracticeModeAdapter;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.data.ExamConstants;
import com.zalronix.anquan.view.CollectionView;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ErrorOrCollectBean;
import com.zalronix.anquan.presenter.CollectionPresenter;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class ZYTestCollectionActivity extends BaseActivity implements CollectionView {


    @BindView(R.id.activity_collection_test_rv)
    RecyclerView activityCollectionTestRv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    CollectionPresenter presenter;

    private PracticeModeAdapter adapter;

    /**
     * Read from the launching intent's key_subject_id extra, falling back to 42, and passed
     * unchanged to every load and to the quiz screen.
     */
    private int subjectId;

    /**
     * Set together with kaoshiMode just before goToDati, which reads both.
     */
    private int paperType;

    private int kaoshiMode;

    // 数量
    private ArrayList<Integer> counts;

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        counts = new ArrayList<>();
        ZYApplicationLike.getInstance().addActivity(this);
        AppUtils2.initRefreshLayout(mRefreshLayout);
        subjectId = getIntent().getIntExtra("key_subject_id", 42);

        presenter = new CollectionPresenter(this);
        // counts is handed to the adapter here, and onDataLoaded later refills this same list and
        // calls notifyDataSetChanged instead of creating a new one.
        adapter = new PracticeModeAdapter(mContext, counts, R.layout.item_my_error, 1);
        activityCollectionTestRv.setLayoutManager(new LinearLayoutManager(mContext));
        activityCollectionTestRv.setAdapter(adapter);

        adapter.setModeListener(new PracticeModeAdapter.OnModeSelectListener() {
            @Override
            public void onModeSelected(int position, int mode) {
                // position indexes counts in the order onDataLoaded adds them: chapter, LiNian,
                // ZhiNeng. A zero count shows a toast and opens nothing.
                if (counts.get(position) == 0) {
                    ToastUtils.show("你还没有收藏记录");
                } else {
                    // Example: position 1, the LiNian count, gives paperType 3 and kaoshiMode 3;
                    // any position past 1 falls through to 1 and 1.
                    if (position == 0) {
                        paperType = 2;
                        kaoshiMode = 2;
                    } else if (position == 1) {
                        paperType = 3;
                        kaoshiMode = 3;
                    } else {
                        paperType = 1;
                        kaoshiMode = 1;
                    }
                    goToDati();
                }
            }
        });

        // Every load in this class passes 0 as the first argument; results come back through
        // onDataLoaded and onLoadFinished.
        presenter.loadErrorOrCollect(0, subjectId);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                presenter.loadErrorOrCollect(0, subjectId);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads so the counts are fetched again after the user returns from ZYDatiActivity or
        // any other activity.
        presenter.loadErrorOrCollect(0, subjectId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_collection_test;
    }

    @OnClick(R.id.activity_collection_test_back)
    public void onClick(View view) {
        if (view.getId() == R.id.activity_collection_test_back) {
            finish();
        }
    }

    /**
     * 去答题界面
     */
    private void goToDati() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_subject_type", ExamConstants.COLLECT_SUBJECT_TYPE);
        intent.putExtra("key_paper_id", 1);
        intent.putExtra("key_paper_name", "");
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_subject_id", subjectId);
        // key_mode is fixed at 3 here, while key_paper_type and key_kaoshi_moshi vary with the
        // chosen row.
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_kaoshi_moshi", kaoshiMode);
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_isIndex", "0");
        startActivity(intent);
    }

    @Override
    public void onDataLoaded(Object o) {
        ErrorOrCollectBean errorCollectBean = (ErrorOrCollectBean) o;
        // Only the first data element is read, and its three counts go into the list in chapter,
        // LiNian, ZhiNeng order, which onModeSelected relies on. When isNotEmpty reports no data,
        // the empty state is shown and the earlier counts stay in the list.
        if (AppUtils2.isNotEmpty(errorCollectBean.getData())) {
            multipleStatusView.showContent();
            counts.clear();
            counts.add(errorCollectBean.getData().get(0).getZhangJie());
            counts.add(errorCollectBean.getData().get(0).getLiNian());
            counts.add(errorCollectBean.getData().get(0).getZhiNeng());
            adapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        // Ends the pull-to-refresh animation started through the refresh listener.
        mRefreshLayout.finishRefresh();
    }
}
