/*
 * Shows a subject's wrong-answer counts as four rows and opens ZYDatiActivity in a redo setup for
 * the row the user picks. initData builds a MyErrorAdapter over dataList and requests the counts
 * from CollectionPresenter with a first argument of 1. The same request runs on pull-to-refresh
 * and in onRestart, so the counts are reloaded after a redo session. Tapping an item shows a
 * notice dialog once per install, tracked with SpUtils. onDataLoaded refills dataList in the order
 * that the click switch maps to paper type and exam mode.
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
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.view.CollectionView;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ErrorOrCollectBean;
import com.zalronix.anquan.presenter.CollectionPresenter;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 功能描述:首页，错题
 */
public class HomeErrorActivity extends BaseActivity implements CollectionView {

    @BindView(R.id.activity_error_subject_rv)
    RecyclerView activityCollectionTestRv;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Holds four counts in the order LiNian, ZhangJie, ZhiNeng, KaoDian, which matches positions 0
     * to 3 of the click switch. The adapter is given this same list object, so it sees each refill
     * in place.
     */
    private ArrayList<Integer> dataList;
    CollectionPresenter presenter;
    private int subjectId;
    private int paperType;
    private int examMode;
    private MyErrorAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_error;
    }

    @Override
    public void initData() {
        dataList = new ArrayList<>();
        ZYApplicationLike.getInstance().addActivity(this);
        AppUtils2.initRefreshLayout(mRefreshLayout);
        // 42 is used when the caller gives no subject ID.
        subjectId = getIntent().getIntExtra("key_subject_id", 42);
        presenter = new CollectionPresenter(this);
        adapter = new MyErrorAdapter(context, dataList, R.layout.item_my_error, 0);
        activityCollectionTestRv.setLayoutManager(new LinearLayoutManager(context));
        activityCollectionTestRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // Any item tap goes through the one-time notice; opening a question set is handled
                // by the question-type listener below.
                showErrorNotice();
            }
        });
        // The first load is requested before the question-type listener is set; this order is fine
        // because the listener only runs on a user tap.
        presenter.loadErrorOrCollect(1, subjectId);
        adapter.setOnQuestionTypeClickListener(new MyErrorAdapter.OnQuestionTypeClickListener() {
            @Override
            public void onQuestionTypeClick(int position, int currentPage) {
                // A row whose count is zero shows a toast and returns without opening anything.
                if (dataList.get(position) == 0) {
                    ToastUtils.show("你还没有错题题目");
                    return;
                }
                // For example, position 1 sets paperType and examMode to 5. Any position outside 0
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

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadErrorOrCollect(1, subjectId);
            }
        });
    }

    @OnClick({R.id.activity_historical_test_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_historical_test_back:
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.loadErrorOrCollect(1, subjectId);
    }

    /**
     * 展示错题提示信息
     */
    private void showErrorNotice() {
        // The stored value defaults to false, so the first tap shows the dialog. The flag is then
        // stored as true, and later taps show nothing.
        if (!(boolean) SpUtils.get(context, "errorNotice", false)) {
            ConfirmDialog.newInstance("温馨提示", "消灭错题，答对的试题系统自动\n删除，想继续关注某试题，请及时收藏", "", "知道了").show(getSupportFragmentManager());
            SpUtils.put(context, "errorNotice", true);
        }
    }

    /**
     * Sends the paperType and examMode set by the click listener, marks the session with
     * key_view_error true, and passes the subject ID under both key_lanmuid and key_subject_id.
     */
    private void startDatiActivity() {
        Intent intent = new Intent(context, ZYDatiActivity.class);
        intent.putExtra("key_view_error", true);
        intent.putExtra("key_paper_id", 1);
        intent.putExtra("key_paper_name", "");
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_lanmuid", subjectId);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_wrong_question", "0");
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_rid", "");
        intent.putExtra("key_chongzuo", 1);
        intent.putExtra("key_isIndex", "0");
        intent.putExtra("key_subject_type", 1);
        startActivity(intent);
    }

    @Override
    public void onDataLoaded(Object datas) {
        // The cast is unchecked: the result must be an ErrorOrCollectBean. Only its first data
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
