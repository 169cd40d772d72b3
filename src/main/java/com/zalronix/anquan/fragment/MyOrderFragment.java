/*
 * Lists the user's orders of one type, given as a string argument, with pull-to-refresh and an
 * empty state. MyOrderPresenter is asked to load in initViews, on each resume and on each pull.
 * Its results arrive in showOrders, which replaces orderList and notifies MyOrderAdapter. The
 * refresh spinner is closed from hideProgress rather than in the pull listener.
 */
package com.zalronix.anquan.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.MyOrderAdapter;
import com.zalronix.anquan.contract.OrderContract;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.ZYMyOrder;
import com.zalronix.anquan.presenter.MyOrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment implements OrderContract.OrderView {


    @BindView(R.id.activity_my_order_rv)
    RecyclerView activityMyOrderRv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    private MyOrderPresenter presenter;
    private MyOrderAdapter adapter;
    private ArrayList<ZYMyOrder.DataBean.OrderBean> orderList;


    public static MyOrderFragment newInstance(String orderTypeName) {
        Bundle bundle = new Bundle();
        MyOrderFragment fragment = new MyOrderFragment();
        bundle.putString("key", orderTypeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns "" when no arguments were set; a Bundle without the key still yields null from
     * getString.
     */
    private String getOrderType() {
        if (getArguments() != null)
            return getArguments().getString("key");
        else
            return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initViews() {
        orderList = new ArrayList<>();
        presenter = new MyOrderPresenter(this);
        // This first load starts before adapter exists; if showOrders runs while adapter is still
        // null, it shows the empty state.
        presenter.loadOrders(getOrderType());
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No finishRefresh here; hideProgress ends the pull.
                presenter.loadOrders(getOrderType());
            }
        });
        activityMyOrderRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the same order type string as the presenter.
        adapter = new MyOrderAdapter(mContext, orderList, getOrderType());
        activityMyOrderRv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadOrders(getOrderType());
    }

    @Override
    public void showOrders(List<ZYMyOrder.DataBean.OrderBean> list) {
        // An empty list shows the empty view but leaves orderList and the adapter with their
        // earlier rows.
        if (activityMyOrderRv != null && adapter != null && list.size() > 0) {
            orderList.clear();
            orderList.addAll(list);
            multipleStatusView.showContent();
            adapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty();
        }

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Runs after every hideProgress, whichever load triggered it.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showMultiData(Object data, Object data2) {

    }

    @Override
    public void showData(Object data) {

    }

}
