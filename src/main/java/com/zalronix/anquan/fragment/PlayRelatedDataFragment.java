/*
 * Shows a list of papers for a key given at creation and opens the answer screen for the paper
 * that is tapped. newInstance stores the key in the fragment's arguments. initViews creates the
 * presenter, the backing list and the adapter. loadData asks the presenter for a page of that key,
 * and the presenter reports back through onDataLoaded, which appends the rows and switches the
 * status view to content or empty. The adapter and this fragment share the same subjects list, so
 * adding to that list and notifying the adapter is what updates the screen.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.adapter.PaperListAdapter;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.contract.PlayRelatedContract;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.PlaySubjectBean;
import com.zalronix.anquan.presenter.PlaySubjectPresenter;
import com.zalronix.anquan.utils.AppUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class PlayRelatedDataFragment extends BaseFragment implements PlayRelatedContract.PlayRelatedView {

    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * Page number sent with each request. Nothing in this class changes it, so every load asks for
     * page 1.
     */
    private int page = 1;

    PaperListAdapter adapter;

    PlaySubjectPresenter presenter;

    public static PlayRelatedDataFragment newInstance(String key) {
        Bundle args = new Bundle();
        PlayRelatedDataFragment fragment = new PlayRelatedDataFragment();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns an empty string when no arguments were set, and null when arguments exist without a
     * "key" entry.
     */
    private String getKey() {
        if (getArguments() == null)
            return "";
        return getArguments().getString("key");
    }

    /**
     * Backing list handed to the adapter in initViews, so changes to it show up after
     * notifyDataSetChanged.
     */
    private ArrayList<PlaySubjectBean.ResultDataBean> subjects;

    @Override
    public void initViews() {
        statusView = multipleStatusView;
        presenter = new PlaySubjectPresenter(this);
        subjects = new ArrayList<>();
        adapter = new PaperListAdapter(mContext, subjects, R.layout.item_subject);
        rvSubject.setLayoutManager(new LinearLayoutManager(mContext));
        rvSubject.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object item, int position) {
                // The cast requires the adapter to pass back ResultDataBean items; the paper id,
                // name and exam id all come from that row.
                PlaySubjectBean.ResultDataBean itemData = (PlaySubjectBean.ResultDataBean) item;
                Intent intent = new Intent(mContext, ZYDatiActivity.class);
                // 试卷id
                intent.putExtra("key_paper_id", itemData.getPaperId());
                intent.putExtra("key_paper_name", itemData.getPaperName());
                // 试卷类型
                intent.putExtra("key_paper_type", 3);
                // 答题模式
                intent.putExtra("key_mode", 2);
                intent.putExtra("key_lanmuid", itemData.getEExamId());
                // 考试模式
                intent.putExtra("key_kaoshi_moshi", 3);
                // 是否重做
                intent.putExtra("key_redo", 1);
                intent.putExtra("key_clear", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only a missing "key" entry gives null and shows the empty state; a fragment without
        // arguments gets "" and still makes the request.
        if (getKey() == null)
            multipleStatusView.showEmpty();
        else
            presenter.getPlaySubject(getKey(), page);
    }

    @Override
    public void onDataLoaded(Object data) {
        PlaySubjectBean subjectBean = (PlaySubjectBean) data;
        if (AppUtils2.isNotEmpty(subjectBean.getResultData())) {
            // Results are added after the rows already in the list, which is never cleared here.
            subjects.addAll(subjectBean.getResultData());
            adapter.notifyDataSetChanged();
            multipleStatusView.showContent();
        } else
            multipleStatusView.showEmpty();
    }

    @Override
    public void onExtraDataLoaded(Object data, Object extraData) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play_related_data;
    }
}
