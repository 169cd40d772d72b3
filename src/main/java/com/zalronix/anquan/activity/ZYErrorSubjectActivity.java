/*
 * Shows how many wrong answers a subject has in each of three categories, and lets the user open
 * one category to practise it again in ZYDatiActivity. initData builds a CollectionPresenter and a
 * PracticeModeAdapter that share countList, then asks for the counts. The answer comes back
 * through the CollectionView callback onDataLoaded, which refills countList, and onLoadFinished
 * ends the refresh animation. The same load runs again on pull-to-refresh and in onRestart, and
 * tapping a row shows a notice that appears once only.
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

public class ZYErrorSubjectActivity extends BaseActivity implements CollectionView {

    @BindView(R.id.activity_error_subject_rv)
    RecyclerView activityCollectionTestRv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Subject id read from the intent extra "key_subject_id", defaulting to 42; it is passed to
     * every load and sent twice by openDatiPage.
     */
    private int lanmuId;
    private PracticeModeAdapter adapter;
    /**
     * Once data arrives it holds exactly three counts, in the order getZhangJie, getLiNian,
     * getZhiNeng, and adapter positions index into it.
     */
    private ArrayList<Integer> countList;
    /**
     * examMode and paperType are always set together in onModeSelected, just before openDatiPage
     * reads them.
     */
    private int examMode;
    CollectionPresenter presenter;
    private int paperType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_subject;
    }

    @Override
    public void initData() {
        countList = new ArrayList<>();
        ZYApplicationLike.getInstance().addActivity(this);
        AppUtils2.initRefreshLayout(mRefreshLayout);
        lanmuId = getIntent().getIntExtra("key_subject_id", 42);
        presenter = new CollectionPresenter(this);
        // The adapter gets this same list instance, so onDataLoaded refills it in place and notifies
        // rather than assigning a new list.
        adapter = new PracticeModeAdapter(mContext, countList , R.layout.item_my_error, 0);
        activityCollectionTestRv.setLayoutManager(new LinearLayoutManager(mContext));
        activityCollectionTestRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                showErrorNotice();
            }
        });
        // This call, with the same arguments, is repeated on pull-to-refresh and in onRestart, so
        // every load asks for the same data.
        presenter.loadErrorOrCollect(1, lanmuId);

        adapter.setModeListener(new PracticeModeAdapter.OnModeSelectListener() {
            @Override
            public void onModeSelected(int position, int mode) {
                // A category with a zero count shows a toast and opens nothing.
                if (countList.get(position) == 0){
                    ToastUtils.show("你还没有错题题目");
                }else {
                    // Position 0 gives type and mode 2, position 1 gives 3, and any other position
                    // gives 1; for example, tapping the third row (position 2) sends paperType 1
                    // and examMode 1.
                    if (position == 0){
                        paperType = 2;
                        examMode = 2;
                    }else if (position == 1){
                        paperType = 3;
                        examMode = 3;
                    }else{
                        paperType = 1;
                        examMode = 1;
                    }
                    openDatiPage();
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadErrorOrCollect(1, lanmuId);
            }
        });
    }

    @OnClick(R.id.activity_historical_test_back)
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
        // Reloads the counts after returning from another activity, such as the page that
        // openDatiPage starts.
        presenter.loadErrorOrCollect(1, lanmuId);
    }

    /**
     * 仅首次显示错题说明
     */
    private void showErrorNotice() {
        // The stored "errorNotice" flag defaults to false and is set to true right after the
        // dialog is shown, so the dialog appears only until that flag is saved.
        boolean notice = (boolean) SpUtils.get(mContext, "errorNotice", false);
        if (!notice) {
            ConfirmDialog.newInstance("温馨提示", "消灭错题，答对的试题系统自动\n删除，想继续关注某试题，请及时收藏"
                    , "", "知道了").show(getSupportFragmentManager());
            SpUtils.put(mContext, "errorNotice", true);
        }
    }

    private void openDatiPage() {
        // Most extras are fixed values. Only key_paper_type and key_kaoshi_moshi depend on the
        // chosen row, and lanmuId is sent under both key_lanmuid and key_subject_id.
        Intent intent = new Intent(mContext, ZYDatiActivity.class);
        intent.putExtra("key_view_error", true);
        intent.putExtra("key_paper_id", 1);
        intent.putExtra("key_paper_name", "");
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_wrong_question", "0");
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_subject_id", lanmuId);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_rid", "");
        intent.putExtra("key_chongzuo", 1);
        intent.putExtra("key_isIndex", "0");
        intent.putExtra("key_subject_type", 1);
        startActivity(intent);

    }

    @Override
    public void onDataLoaded(Object o) {
        ErrorOrCollectBean bean = (ErrorOrCollectBean) o;
        // Only the first element of the data list is read. An empty result switches to the empty
        // state and leaves countList as it was.
        if (AppUtils2.isNotEmpty(bean.getData())) {
            multipleStatusView.showContent();
            // Clearing first keeps the list at exactly three entries across repeated loads, and
            // refilling the same instance keeps the adapter's reference valid.
            countList.clear();
            countList.add(bean.getData().get(0).getZhangJie());
            countList.add(bean.getData().get(0).getLiNian());
            countList.add(bean.getData().get(0).getZhiNeng());
            adapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty();
        }
    }


    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        // Ends the refresh animation whether the load came from a pull, from initData or from
        // onRestart; the superclass handling runs first.
        mRefreshLayout.finishRefresh();
    }
}
