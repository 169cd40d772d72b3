/*
 * Shows the exam papers of one subject in a vertical list. The subject id comes from the fragment
 * arguments, and requestPapers sends it through a lazily built PaperListPresenter whose results
 * come back to onDataLoaded, showError, showNetworkError and hideProgress. The first non-empty
 * result creates the adapter. Later results, from pull-to-refresh or from any resume after that
 * first result, replace the adapter's data and redraw only the rows on screen. A StatusViewHelper
 * around the list switches between the list and a no-data or network-error message.
 */
package com.zalronix.anquan.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.helper.StatusViewHelper;
import com.zalronix.anquan.adapter.paper.SubjectPaperAdapter;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYZhenTiExamListBean;
import com.zalronix.anquan.httpbean.ZYZhenTiExamListBean.DataBean;
import com.zalronix.anquan.httpbean.ZYZhenTiExamListBean.DataBean.PaperListBean;
import com.zalronix.anquan.presenter.PaperListPresenter;
import com.zalronix.anquan.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class ZYSubjectFragment extends BaseFragment {
    @BindView(R.id.subject_list_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Wraps the recycler view so that a result either shows the list or replaces it with a message
     * text.
     */
    private StatusViewHelper stateView;
    private SubjectPaperAdapter adapter;
    private PaperListPresenter presenter;
    private LinearLayoutManager layoutManager;
    private int subjectId;
    private boolean isFirstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subjectlist_layout;
    }

    @Override
    public void initViews() {
        initLayoutManager();
        stateView = new StatusViewHelper(mRecyclerView);
        // Needs an arguments bundle; a missing key reads as 0 by the Bundle default, and the
        // request still goes out with that id.
        subjectId = getArguments().getInt("key_subject_id");
        AppUtils2.initRefreshLayout(smartRefreshLayout);
        // Pull-to-refresh reruns the same request; the spinner is stopped in hideProgress.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestPapers();
            }
        });
        // Stays true until the first non-empty result builds the adapter. Both onResume and
        // onDataLoaded branch on it.
        isFirstLoad = true;
    }

    private void initLayoutManager() {
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {
        requestPapers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped so that loadData alone makes the initial request; once a
        // list has been built, every later resume fetches it again.
        if (!isFirstLoad) {
            requestPapers();
        }
    }

    private void requestPapers() {
        // Built once and reused, so loadData, refresh and resume all share one presenter.
        if (presenter == null) {
            presenter = new PaperListPresenter(this);
        }
        presenter.requestPaperList("", subjectId, 3);
    }

    @Override
    public void onDataLoaded(Object result) {
        // A null result also fails instanceof, so it shows the no-data message instead of
        // throwing.
        if (!(result instanceof ZYZhenTiExamListBean)) {
            stateView.showMessage(getString(R.string.strNoData));
            return;
        }
        ZYZhenTiExamListBean body = (ZYZhenTiExamListBean) result;
        List<DataBean> dataBeanList = body.getData();
        if (dataBeanList == null || dataBeanList.size() <= 0) {
            stateView.showMessage(getString(R.string.strNoData));
            return;
        }
        // Only the first DataBean is read; any further entries in the response are ignored.
        DataBean contentBean = dataBeanList.get(0);
        if (contentBean != null) {
            stateView.showContent();
            List<PaperListBean> paperList = contentBean.getPaperList();
            fillPaperList(paperList);
            // The else branch relies on isFirstLoad being false only after an adapter has been
            // created here.
            if (isFirstLoad) {
                adapter = new SubjectPaperAdapter(mActivity, paperList, subjectId);
                mRecyclerView.setAdapter(adapter);
                isFirstLoad = false;
            } else {
                adapter.setData(contentBean.getPaperList());
                refreshVisibleItems();
            }
        } else {
            stateView.showMessage(getString(R.string.strNoData));
        }
    }

    @Override
    public void showError(int errorCode) {
        super.showError(errorCode);
        // Both error overloads show the same no-data text; only network errors get their own
        // message.
        stateView.showMessage(getString(R.string.strNoData));
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        stateView.showMessage(getString(R.string.strNoData));
    }

    @Override
    public void showNetworkError(String errorMsg) {
        super.showNetworkError(errorMsg);
        stateView.showMessage(getString(R.string.strNetworkError));
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The field is set to null when the view binding is cleared, and this check keeps a
        // callback arriving after that from throwing.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void refreshVisibleItems() {
        if (layoutManager == null || adapter == null) {
            return;
        }
        // For example, first visible 2 and last 6 give notifyItemRangeChanged(2, 5), which redraws
        // rows 2 through 6 only.
        int top = layoutManager.findFirstVisibleItemPosition();
        int bottom = layoutManager.findLastVisibleItemPosition();
        adapter.notifyItemRangeChanged(top, bottom - top + 1);
    }

    private void fillPaperList(List<PaperListBean> dataList) {
        List<PaperListBean> paperList = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                paperList.add(dataList.get(i));
            }
        }
    }
}
