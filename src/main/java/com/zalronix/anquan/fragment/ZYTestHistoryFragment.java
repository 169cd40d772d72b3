/*
 * Lists a user's earlier test records for one subject and paper type, and lets them reopen or
 * delete records. HistoryPresenter loads the records into onHistoryLoaded, which builds a fresh
 * HistoryRecordAdapter each time. The host ZYHistoricalTestActivity switches edit mode through
 * setEditMode. In edit mode, item clicks and select-all flag records and keep selectedCount and
 * the labels in step, and the delete button joins the flagged ids for DeleteRecordsPresenter,
 * whose answer in onDeleteResult reloads the list and leaves edit mode. Outside edit mode, a click
 * opens either the report or the answering screen for that record.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.helper.StatusViewHelper;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYHistoricalTestActivity;
import com.zalronix.anquan.activity.ZYSubjectReportActivity;
import com.zalronix.anquan.adapter.HistoryRecordAdapter;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;
import com.zalronix.anquan.presenter.DeleteRecordsPresenter;
import com.zalronix.anquan.presenter.HistoryPresenter;
import com.zalronix.anquan.contract.CollectionContract;
import com.zalronix.anquan.contract.HistoryContract;

import java.util.List;

public class ZYTestHistoryFragment extends BaseFragment
        implements HistoryRecordAdapter.OnItemClickListener, HistoryContract.View, CollectionContract.View {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.test_history_list_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.test_history_edit_layout)
    View mEditLayout;
    @BindView(R.id.test_history_selectall_view)
    TextView mSelectAllView;
    @BindView(R.id.test_history_delete_layout)
    View mDeleteLayout;
    @BindView(R.id.test_history_select_countview)
    TextView mSelectCountView;
    private HistoryPresenter historyPresenter;
    private HistoryRecordAdapter adapter;
    private StatusViewHelper stateView;

    /**
     * selectedCount must match the number of flagged records, and isAllSelected decides whether
     * the select-all view reads as select or cancel.
     */
    private boolean isEditMode = false;
    private boolean isAllSelected = false;
    private int selectedCount = 0;

    /**
     * True from initViews until the first history result arrives. Until then onResume leaves
     * loading to loadData.
     */
    private boolean needReload = false;

    private int directoryId;
    private int subjectId;
    private int paperType;
    private int examMode;
    private int remainingMinutes;
    /**
     * Records from the latest result; select-all and delete set and read their flags through this
     * list.
     */
    private List<ZYHistoricalTest.DataBean> historyList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test_history_layout;
    }

    public static ZYTestHistoryFragment newInstance(int subjectId, String paperType) {
        Bundle args = new Bundle();
        ZYTestHistoryFragment fragment = new ZYTestHistoryFragment();

        // paperType must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException.
        args.putInt("key_paper_type", Integer.valueOf(paperType));
        args.putInt("key_subject_id", subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        Bundle args = getArguments();
        // newInstance does not put key_directory_id, so for fragments made there this reads 0.
        directoryId = args.getInt("key_directory_id");
        subjectId = args.getInt("key_subject_id");
        paperType = args.getInt("key_paper_type");
        // examMode starts equal to paperType; onItemClick branches on the value 2.
        examMode = paperType;
        stateView = new StatusViewHelper(mRecyclerView);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestRecords();
            }
        });
        needReload = true;
    }

    @Override
    public void loadData() {
        requestRecords();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading builds a new adapter and resets the selection, so no reload happens while the
        // user is selecting.
        if (!needReload && !isEditMode) {
            requestRecords();
        }
    }

    private void requestRecords() {
        if (historyPresenter == null) {
            historyPresenter = new HistoryPresenter(this, stateView);
        }
        // The string "6" is passed to the presenter unchanged.
        historyPresenter.requestHistory("6", subjectId, paperType);
    }

    @OnClick({R.id.test_history_selectall_view, R.id.test_history_delete_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.test_history_selectall_view:
                toggleSelectAll();
                break;
            case R.id.test_history_delete_layout:
                deleteSelected();
                break;
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * The list is reloaded after the delete. The local selection was already reset in
     * deleteSelected; the host relabels its edit button.
     */
    @Override
    public void onDeleteResult(ZYAddressDelete deleteBean) {
        requestRecords();
        isEditMode = false;
        mEditLayout.setVisibility(View.GONE);
        ((ZYHistoricalTestActivity) mActivity).onEditFinished();
    }

    /**
     * Required by CollectionContract.View; this screen does nothing with collection details.
     */
    @Override
    public void onDetailsLoaded(ZYCollectionDetails details) {
    }


    @Override
    public void onHistoryLoaded(ZYHistoricalTest zyHistoricalTest) {
        // Returning before needReload is cleared keeps onResume deferring until a non-null result
        // arrives.
        if (zyHistoricalTest == null) {
            stateView.showMessage(getString(R.string.strNoSubjectData));
            return;
        }
        needReload = false;
        List<ZYHistoricalTest.DataBean> dataList = zyHistoricalTest.getData();
        if (dataList != null && dataList.size() > 0) {
            historyList = dataList;
            // A new adapter is built on every load, and selection flags come from the fresh
            // records, so the count and labels of an earlier selection are reset.
            selectedCount = 0;
            resetSelection();
            adapter = new HistoryRecordAdapter(mActivity, zyHistoricalTest);
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(adapter);
                // The click listener is set only when there are records; the empty branch below
                // builds an adapter without one.
                adapter.setOnItemClickListener(this);
            }
            stateView.showContent();
        } else {
            // With no records, the count is zeroed but the select-all and count labels are left as
            // they were.
            selectedCount = 0;
            historyList = dataList;
            adapter = new HistoryRecordAdapter(mActivity, zyHistoricalTest);
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(adapter);
            }
            stateView.showMessage(getString(R.string.strNoSubjectData));
        }
    }


    @Override
    public void onItemClick(int pos, List<ZYHistoricalTest.DataBean> dataList) {
        if (isEditMode) {
            if (!dataList.get(pos).isSelect()) {
                selectedCount++;
                dataList.get(pos).setSelect(true);
                // For example, with 3 records and 2 flagged, flagging the third makes the count 3,
                // equal to the size, so the label switches to cancel-select-all.
                if (selectedCount == dataList.size()) {
                    isAllSelected = true;
                    mSelectAllView.setText(R.string.strCancelSelectAll);
                }
            } else {
                dataList.get(pos).setSelect(false);
                selectedCount--;
                // Clearing any single record means not everything is selected any more.
                isAllSelected = false;
                mSelectAllView.setText(R.string.strSelectAll);
            }
            updateDeleteButton(selectedCount);
            mSelectCountView.setText("(" + String.valueOf(selectedCount) + ")");
            adapter.notifyDataSetChanged();
        } else {
            // Only the normal path checks the position; the edit-mode path above reads
            // dataList.get(pos) directly.
            if (dataList == null || pos >= dataList.size()) {
                return;
            }
            ZYHistoricalTest.DataBean historyBean = dataList.get(pos);
            String paperId = historyBean.getPaperId();
            String zuoTiMoShi = historyBean.getZuoTiMoShi();
            String isBaoCun = historyBean.getIsBaoCun();
            // A blank paper id or answering mode shows an error and opens nothing.
            if (TextUtils.isEmpty(paperId) || TextUtils.isEmpty(zuoTiMoShi)) {
                showError(R.string.strPaperInfoError);
                return;
            }
            // Any value other than "0", null included, takes the resume branch.
            if ("0".equals(isBaoCun)) {//进入报告页
                Intent intent = new Intent(mActivity, ZYSubjectReportActivity.class);
                intent.putExtra("key_paper_id", Integer.parseInt(paperId));
                intent.putExtra("key_paper_name", historyBean.getPaperName());
                intent.putExtra("key_paper_type", paperType);
                intent.putExtra("key_lanmuid", subjectId);
                intent.putExtra("key_subject_id", subjectId);
                intent.putExtra("key_mode", 2);
                intent.putExtra("key_rid", historyBean.getRId());
                intent.putExtra("key_kaoshi_moshi", examMode);
                intent.putExtra("key_manfen", historyBean.getSumScore());
                startActivity(intent);
            } else {//点击进入答题器继续作答
                // In exam mode 2, the stored remaining value is passed on unchanged as
                // key_spendtime, with 0 when it is blank, and no key_tixing is sent.
                if (examMode == 2) {
                    if (!TextUtils.isEmpty(historyBean.getShengYuShiJian()) && !historyBean.getShengYuShiJian().equals("")) {
                        remainingMinutes = Integer.parseInt(historyBean.getShengYuShiJian());
                    } else {
                        remainingMinutes = 0;
                    }
                    Intent intent = new Intent(mActivity, ZYDatiActivity.class);
                    intent.putExtra("key_paper_id", Integer.parseInt(paperId));
                    intent.putExtra("key_paper_name", historyBean.getPaperName());
                    intent.putExtra("key_paper_type", paperType);
                    intent.putExtra("key_lanmuid", subjectId);
                    intent.putExtra("key_subject_id", subjectId);
                    intent.putExtra("key_mode", 2);
                    intent.putExtra("key_kaoshi_moshi", examMode);
                    // The answered-question count must be numeric, or parseInt throws.
                    intent.putExtra("key_yizuoshiti", Integer.parseInt(historyBean.getYiZuoTiMuShu()));
                    intent.putExtra("key_spendtime", remainingMinutes);
                    startActivity(intent);
                } else {
                    //用时=考试时间*60-剩余时间
                    int spendTime = 0;
                    if (!TextUtils.isEmpty(historyBean.getShengYuShiJian()) && !historyBean.getShengYuShiJian().equals("")) {
                        // e.g. kaoShiTime "90" and shengYuShiJian "1200" give 5400 - 1200 = 4200
                        // seconds used.
                        spendTime = Integer.parseInt(historyBean.getKaoShiTime()) * 60 - Integer.parseInt(historyBean.getShengYuShiJian());
                    } else {
                        // With no remaining time stored, the whole paper time counts as used; for
                        // example "90" gives 5400.
                        spendTime = Integer.parseInt(historyBean.getKaoShiTime()) * 60 - Integer.parseInt("0");
                    }
                    // Integer division truncates; for example, 4200 seconds gives 70.
                    remainingMinutes = spendTime / 60;

                    Intent intent = new Intent(mActivity, ZYDatiActivity.class);
                    intent.putExtra("key_paper_id", Integer.parseInt(paperId));
                    intent.putExtra("key_paper_name", historyBean.getPaperName());
                    intent.putExtra("key_paper_type", paperType);
                    intent.putExtra("key_lanmuid", subjectId);
                    intent.putExtra("key_subject_id", subjectId);
                    intent.putExtra("key_mode", 2);
                    intent.putExtra("key_kaoshi_moshi", examMode);
                    // The answering screen counts down from key_tixing (the paper's minutes, read as
                    // a String) less key_spendtime (the seconds used).
                    intent.putExtra("key_tixing", historyBean.getKaoShiTime());
                    intent.putExtra("key_yizuoshiti", Integer.parseInt(historyBean.getYiZuoTiMuShu()));
                    intent.putExtra("key_spendtime", spendTime);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Resets the counter, label and delete button to the no-selection state; record flags are not
     * touched here.
     */
    private void resetSelection() {
        mSelectCountView.setText("(" + String.valueOf(0) + ")");
        isAllSelected = false;
        mSelectAllView.setText("全选");
        updateDeleteButton(0);
    }

    private void updateDeleteButton(int count) {
        // The delete button is enabled exactly when at least one record is selected.
        if (count != 0) {
            mDeleteLayout.setEnabled(true);
        } else {
            mDeleteLayout.setEnabled(false);
        }
    }

    private void toggleSelectAll() {
        if (adapter == null) {
            return;
        }
        // Selecting all flags every record and sets the count to the list size; cancelling clears
        // every flag and sets it to 0.
        if (!isAllSelected) {//全选
            int size = historyList.size();
            for (int i = 0; i < size; i++) {
                historyList.get(i).setSelect(true);
            }
            selectedCount = historyList.size();
            mDeleteLayout.setEnabled(true);
            mSelectAllView.setText(R.string.strCancelSelectAll);
            isAllSelected = true;
        } else {//取消全选
            int size = historyList.size();
            for (int i = 0; i < size; i++) {
                historyList.get(i).setSelect(false);
            }
            selectedCount = 0;
            mDeleteLayout.setEnabled(false);
            mSelectAllView.setText(R.string.strSelectAll);
            isAllSelected = false;
        }
        adapter.notifyDataSetChanged();
        updateDeleteButton(selectedCount);
        mSelectCountView.setText("(" + String.valueOf(selectedCount) + ")");

    }

    /**
     * Called by the host. Before the first load there is no adapter yet, so the mode is only
     * stored in the field and on the edit bar.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        mEditLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.setEditMode(isEditMode);
        }
    }

    /**
     * True only once an adapter exists and holds at least one row.
     */
    public boolean hasItems() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    public void onSelectedCountChanged(int count) {

    }

    private void deleteSelected() {
        // With nothing selected the builder would stay empty, and substring(0, -1) below would
        // throw.
        if (selectedCount == 0) {
            mDeleteLayout.setEnabled(false);
            return;
        }
        StringBuilder deleteBuilder = new StringBuilder();
        // Joins the ids of the selected records, each followed by a comma, and clears their flags.
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).isSelect()) {
                historyList.get(i).setSelect(false);
                deleteBuilder.append(historyList.get(i).getRId());
                deleteBuilder.append(",");
            }
        }

        // Drops the trailing comma; for example "12,15," becomes "12,15".
        deleteRecords(deleteBuilder.substring(0, deleteBuilder.length() - 1));
        // The local selection is cleared at once, before the server answers.
        selectedCount = 0;
        mSelectCountView.setText("(" + String.valueOf(0) + ")");
        updateDeleteButton(selectedCount);
        resetSelection();
        adapter.notifyDataSetChanged();
    }

    private void deleteRecords(String recordIds) {
        // The result comes back to onDeleteResult; the string "SubjectRecords" is passed as is.
        new DeleteRecordsPresenter(this, recordIds, "SubjectRecords").delete();
    }
}
