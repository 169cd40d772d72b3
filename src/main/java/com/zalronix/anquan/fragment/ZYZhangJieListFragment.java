/*
 * Lists one subject's chapters and what the user has done of each. initViews reads the subject id,
 * builds the adapter over chapters and wraps the list in a StatusViewHelper. loadData, run by
 * BaseFragment once the page is visible, calls ChapterExamApi.loadExamList with "" and the subject
 * id. A reply goes to showList, which shows ErrMsg, the items or a no-data message; a failure
 * shows the network-error text. statusView is left unset here, so these messages have no
 * tap-to-reload. A tapped row goes to openChapter.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.api.ChapterExamApi;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.helper.StatusViewHelper;
import com.zalronix.anquan.httpbean.ZYZhangJieExamListBean;
import com.zalronix.anquan.net.ResultCallback;

import java.util.ArrayList;

/**
 * The chapters of one subject (argument "key_subject_id") with what the user has done of each; a
 * tap practises the chapter's paper in ZYDatiActivity.
 */
public class ZYZhangJieListFragment extends BaseFragment {

    /**
     * The adapter draws from this list, and showList refills it in place.
     */
    private final ArrayList<ZYZhangJieExamListBean.DataBean> chapters = new ArrayList<>();
    private BaseRecyclerAdapter<ZYZhangJieExamListBean.DataBean> adapter;
    private StatusViewHelper stateView;
    private int subjectId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhangjie_list;
    }

    @Override
    public void initViews() {
        // Bundle.getInt gives 0 when the key is absent, so a page made without this argument asks
        // for subject 0.
        subjectId = getArguments().getInt("key_subject_id");
        RecyclerView recyclerView = rootView.findViewById(R.id.rvZhangJie);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseRecyclerAdapter<ZYZhangJieExamListBean.DataBean>(mContext, chapters, R.layout.item_zhangjie) {
            @Override
            public void convert(RecyclerViewHolder viewHolder, ZYZhangJieExamListBean.DataBean item, int position) {
                viewHolder.setText(R.id.tvZhangJieName, item.getZhangJieName());
                // YiZuoCount "12" and ZongCount "40" give "已做12/40题" and a bar with max 40 and
                // progress 12.
                viewHolder.setText(R.id.tvZhangJieCount, "已做" + item.getYiZuoCount() + "/" + item.getZongCount() + "题");
                ProgressBar progress = (ProgressBar) viewHolder.getView(R.id.pbZhangJie);
                // Both counts arrive as text and are parsed here; text that is not a number throws
                // NumberFormatException while the row is drawn.
                progress.setMax(Integer.parseInt(item.getZongCount()));
                progress.setProgress(Integer.parseInt(item.getYiZuoCount()));
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                openChapter((ZYZhangJieExamListBean.DataBean) item);
            }
        });
        recyclerView.setAdapter(adapter);
        // StatusViewHelper moves recyclerView into a new frame in its parent, so it must come
        // after the view is in the inflated layout.
        stateView = new StatusViewHelper(recyclerView);
    }

    @Override
    public void loadData() {
        new ChapterExamApi().loadExamList("", subjectId, new ResultCallback<ZYZhangJieExamListBean>() {
            @Override
            public void onSuccess(ZYZhangJieExamListBean data) {
                // The reply can come after the page is detached; isAdded guards the views and
                // getString.
                if (isAdded()) {
                    stateView.showList(data, data.getData(), chapters, adapter);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isAdded()) {
                    stateView.showMessage(getString(R.string.strNetworkError));
                }
            }
        });
    }

    private void openChapter(ZYZhangJieExamListBean.DataBean chapter) {
        Intent intent = new Intent(mActivity, ZYDatiActivity.class);
        // The paper id, chapter name and chapter id come from the tapped row, and the subject id
        // from this page's argument. The fixed numbers below are sent the same for every chapter.
        intent.putExtra("key_paper_id", chapter.getPaperId());
        intent.putExtra("key_paper_name", chapter.getZhangJieName());
        intent.putExtra("key_paper_type", 2);
        intent.putExtra("key_mode", 1);
        intent.putExtra("key_lanmuid", chapter.getZhangJieId());
        intent.putExtra("key_kaoshi_moshi", 2);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_subject_id", subjectId);
        startActivity(intent);
    }
}
