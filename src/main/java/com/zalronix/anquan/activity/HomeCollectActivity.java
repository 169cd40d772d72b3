/*
 * Shows a subject's collected-question counts as four rows and opens ZYDatiActivity for the row
 * the user picks. initData builds a MyErrorAdapter over dataList and requests the counts from
 * CollectionPresenter with a first argument of 0. The same request runs on pull-to-refresh and in
 * onRestart, so the counts are reloaded when the user comes back from the answering screen.
 * onDataLoaded refills dataList in a fixed order, and the click listener maps each row position to
 * a paper type and exam mode before starting the answering screen.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.MyErrorAdapter;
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
 * 功能描述:首页，收藏
 */
public class HomeCollectActivity extends BaseActivity implements CollectionView {

    @BindView(R.id.activity_collection_test_rv)
    RecyclerView activityCollectionTestRv;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Holds four counts in the order LiNian, ZhangJie, ZhiNeng, KaoDian, so positions 0 to 3 match
     * the cases of the click switch. The adapter is given this same list object, so clearing and
     * refilling it and then calling notifyDataSetChanged updates the rows in place.
     */
    private ArrayList<Integer> dataList;
    CollectionPresenter presenter;
    private int subjectId;
    private int paperType;
    private int examMode;
    private MyErrorAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_collect;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        dataList = new ArrayList<>();
        ZYApplicationLike.getInstance().addActivity(this);
        AppUtils2.initRefreshLayout(mRefreshLayout);
        // 42 is used when the caller gives no subject ID.
        subjectId = getIntent().getIntExtra("key_subject_id", 42);
        presenter = new CollectionPresenter(this);
        // This screen passes 1 as the last argument, where the error screen passes 0 to the same
        // adapter.
        adapter = new MyErrorAdapter(context, dataList, R.layout.item_my_error, 1);
        activityCollectionTestRv.setLayoutManager(new LinearLayoutManager(context));
        activityCollectionTestRv.setAdapter(adapter);
        adapter.setOnQuestionTypeClickListener(new MyErrorAdapter.OnQuestionTypeClickListener() {
            @Override
            public void onQuestionTypeClick(int position, int currentPage) {
                // A row whose count is zero shows a toast and returns before any paper type is set
                // or any screen is opened.
                if (dataList.get(position) == 0) {
                    ToastUtils.show("你还没有收藏记录");
                    return;
                }
                // For example, position 2 sets paperType and examMode to 1. Any position outside 0
                // to 3 keeps the values from the previous tap.
                switch (position) {
                    case 0:
                        paperType = 3;
                        examMode = 3;
                        break;
                    case 1:
                        paperType = 5;
                        examMode = 5;
                        break;
                    case 2:
                        paperType = 1;
                        examMode = 1;
                        break;
                    case 3:
                        paperType = 2;
                        examMode = 2;
                        break;
                }
                startDatiActivity();
            }
        });
        presenter.loadErrorOrCollect(0, subjectId);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadErrorOrCollect(0, subjectId);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.loadErrorOrCollect(0, subjectId);
    }

    @OnClick({R.id.activity_collection_test_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_collection_test_back:
                finish();
                break;
        }
    }

    /**
     * Reads paperType and examMode, which the click listener sets just before calling this method.
     */
    private void startDatiActivity() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_subject_type", ExamConstants.COLLECT_SUBJECT_TYPE);
        intent.putExtra("key_paper_id", 1);
        intent.putExtra("key_paper_name", "");
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_isIndex", "0");
        startActivity(intent);
    }

    @Override
    public void onDataLoaded(Object datas) {
        // The cast is unchecked: the result must be an ErrorOrCollectBean. Only the first data
        // entry is read.
        ErrorOrCollectBean bean = (ErrorOrCollectBean) datas;
        if (AppUtils2.isNotEmpty(bean.getData())) {
            multipleStatusView.showContent();
            dataList.clear();
            dataList.add(bean.getData().get(0).getLiNian());
            dataList.add(bean.getData().get(0).getZhangJie());
            dataList.add(bean.getData().get(0).getZhiNeng());
            dataList.add(bean.getData().get(0).getKaoDian());
            adapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        // Ends the pull-to-refresh animation after the base class has handled the end of loading.
        mRefreshLayout.finishRefresh();
    }
}
