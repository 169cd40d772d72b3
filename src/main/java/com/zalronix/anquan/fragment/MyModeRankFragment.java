/*
 * Shows the user's ranking for one rank type: a list of rank rows plus four summary lines whose
 * values are drawn in highlightColor. initViews binds MyRankAdapter to rankList and asks
 * MyModeRankPresenter for the rank type as a string. showData then receives a MyModeRankBean,
 * copies its order rows into rankList and fills the summaries. An empty order list switches the
 * status view to empty and leaves the text views as they were.
 */
package com.zalronix.anquan.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.MyRankAdapter;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.MyModeRankBean;
import com.zalronix.anquan.presenter.MyModeRankPresenter;
import com.zalronix.anquan.utils.AppUtils2;

import java.util.ArrayList;

public class MyModeRankFragment extends BaseFragment {

    @BindView(R.id.tvAllCount)
    TextView tvAllCount;
    @BindView(R.id.tvAllTime)
    TextView tvAllTime;
    @BindView(R.id.tvBestResult)
    TextView tvBestResult;
    @BindView(R.id.tvBeatAll)
    TextView tvBeatAll;
    @BindView(R.id.rvMyRank)
    RecyclerView rvMyRank;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;


    /**
     * Parsed by Color.parseColor for each of the four spans.
     */
    private String highlightColor="#FA9E03";
    private MyModeRankPresenter presenter;
    /**
     * Backing list shared with adapter; showData changes it in place before calling
     * notifyDataSetChanged.
     */
    private ArrayList<MyModeRankBean.DataBean.OrderBean> rankList;
    private MyRankAdapter adapter;



    /**
     * rankType is stored under "key" and later sent to the presenter as text, e.g. 2 becomes "2".
     */
    public static MyModeRankFragment newInstance(int rankType) {
        Bundle bundle = new Bundle();
        MyModeRankFragment fragment = new MyModeRankFragment();
        bundle.putInt("key", rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getRankType() {
        assert getArguments() != null;
        return getArguments().getInt("key");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_mode_rank;
    }

    @Override
    public void initViews() {
        rankList = new ArrayList<>();
        presenter = new MyModeRankPresenter(this);
        rvMyRank.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyRankAdapter(mContext, rankList, R.layout.item_rank_my);
        rvMyRank.setAdapter(adapter);
        presenter.loadRank(getRankType() + "");

    }


    /**
     * Left empty; this screen uses only showData.
     */
    @Override
    public void showMultiData(Object data, Object data2) {

    }

    @Override
    public void showData(Object data) {
        // Any data that is not a MyModeRankBean throws ClassCastException here.
        MyModeRankBean bean= (MyModeRankBean) data;
        if (AppUtils2.isNotEmpty(bean.getData().getOrder())) {
            rankList.clear();
            rankList.addAll(bean.getData().getOrder());
            adapter.notifyDataSetChanged();


            if (AppUtils2.isNotEmpty(rankList)) {
                // Each summary fills a format string with a server value and then colours that
                // value's characters.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format(getResources().getString(R.string.modeAllCount),bean.getData().getCount()));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(highlightColor));
                // The span starts at index 9 and runs for the count's length, e.g. count "128"
                // colours indices 9 to 11, with end 12 exclusive. getCount must be non-null, since
                // its length() is taken.
                spannableStringBuilder.setSpan(foregroundColorSpan, 9, bean.getData().getCount().length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAllCount.setText(spannableStringBuilder);

                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(String.format(getResources().getString(R.string.modeAllTime),bean.getData().getSumThour()));
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor(highlightColor));
                // The same pattern from index 3: sumThour "35" colours indices 3 and 4.
                spannableStringBuilder2.setSpan(foregroundColorSpan2, 3, bean.getData().getSumThour().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAllTime.setText(spannableStringBuilder2);

                SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder(String.format(getResources().getString(R.string.modeBestResult),bean.getData().getGoodOne()));
                ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor(highlightColor));
                // From index 7: goodOne "90" colours indices 7 and 8.
                spannableStringBuilder3.setSpan(foregroundColorSpan3, 7, bean.getData().getGoodOne().length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBestResult.setText(spannableStringBuilder3);

                SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder(String.format(getResources().getString(R.string.modeBeatAll),bean.getData().getJiBai()));
                ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(Color.parseColor(highlightColor));
                spannableStringBuilder4.setSpan(foregroundColorSpan4, 4, bean.getData().getJiBai().length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBeatAll.setText(spannableStringBuilder4);
            } else {
                tvAllCount.setText(String.format(getResources().getString(R.string.modeAllCount),"0"));
                tvAllTime.setText(String.format(getResources().getString(R.string.modeAllTime),"0"));
                tvBestResult.setText(String.format(getResources().getString(R.string.modeBestResult),"0"));
                tvBeatAll.setText(String.format(getResources().getString(R.string.modeBeatAll),"0"));
            }
        } else {
            multipleStatusView.showEmpty();
        }
    }


}
