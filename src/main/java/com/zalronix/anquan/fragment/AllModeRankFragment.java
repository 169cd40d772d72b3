/*
 * Shows, for one subject, each contest paper with the takers listed under it. The subject id
 * travels as argument "key", which newInstance sets, and loadData sends it to
 * MyModeRankPresenter.loadAllRank as text. showData takes the answer as an AllModeRankBean and
 * copies its papers into the list the adapter draws from. Each row's convert joins that paper's
 * Order entries into one multi-line text.
 */
package com.zalronix.anquan.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.AllModeRankBean;
import com.zalronix.anquan.presenter.MyModeRankPresenter;
import com.zalronix.anquan.utils.AppUtils2;

import java.util.ArrayList;

/**
 * The site-wide ranking of a subject's mock contests: each contest paper with its takers, best
 * first.
 */
public class AllModeRankFragment extends BaseFragment {

    /**
     * The adapter keeps this same list, so showData refills it in place rather than replacing the
     * reference.
     */
    private final ArrayList<AllModeRankBean.DataBean> papers = new ArrayList<>();
    private BaseRecyclerAdapter<AllModeRankBean.DataBean> adapter;

    public static AllModeRankFragment newInstance(int subjectId) {
        Bundle bundle = new Bundle();
        AllModeRankFragment fragment = new AllModeRankFragment();
        bundle.putInt("key", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_mode_rank;
    }

    @Override
    public void initViews() {
        statusView = rootView.findViewById(R.id.allRankStatusView);
        RecyclerView recyclerView = rootView.findViewById(R.id.rvAllRank);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseRecyclerAdapter<AllModeRankBean.DataBean>(mContext, papers, R.layout.item_rank_all) {
            @Override
            public void convert(RecyclerViewHolder viewHolder, AllModeRankBean.DataBean item, int position) {
                viewHolder.setText(R.id.tvAllRankPaper, item.getPaperName());
                StringBuilder ranks = new StringBuilder();
                for (AllModeRankBean.DataBean.OrderBean order : item.getOrder()) {
                    // A newline goes only before the second and later entries, because ranks is
                    // still empty on the first. Two entries give "第1名  A  98分\n第2名  B  95分".
                    ranks.append(ranks.length() > 0 ? "\n" : "").append("第").append(order.getMinCi()).append("名  ")
                            .append(order.getNickName()).append("  ").append(order.getScore()).append("分");
                }
                viewHolder.setText(R.id.tvAllRankList, ranks.toString());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The int id is turned into text by concatenation, so 3 is sent as "3".
        new MyModeRankPresenter(this).loadAllRank(getArguments().getInt("key") + "");
    }

    @Override
    public void showData(Object data) {
        AllModeRankBean bean = (AllModeRankBean) data;
        // When the answer has no papers, only the empty state is shown; rows from an earlier load
        // stay in the list underneath. A tap on the empty state reloads through
        // BaseFragment.onReload.
        if (AppUtils2.isNotEmpty(bean.getData())) {
            papers.clear();
            papers.addAll(bean.getData());
            adapter.notifyDataSetChanged();
            statusView.showContent();
        } else {
            statusView.showEmpty();
        }
    }
}
