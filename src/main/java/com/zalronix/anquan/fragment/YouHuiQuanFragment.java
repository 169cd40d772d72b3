/*
 * Shows one tab of the user's coupons, chosen by the "key" status, from a data bean passed in the
 * arguments, with no network request. initViews copies the matching coupon list into the adapter's
 * list, or shows a status-specific empty message. When the page is used for choosing (type 1) on
 * the unused tab, a tap checks the order amount against the coupon's threshold. A usable coupon's
 * id and value go back to the host activity through setResult, and the host is then finished.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYOrderDetailsActivity;
import com.zalronix.anquan.adapter.CouponAdapter;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.httpbean.YouHuiQBean;
import com.zalronix.anquan.utils.AppUtils2;

import java.util.ArrayList;

public class YouHuiQuanFragment extends BaseFragment {

    @BindView(R.id.rvYouHui)
    RecyclerView recyclerView;
    private CouponAdapter couponAdapter;
    private ArrayList<YouHuiQBean.DataBean.YouHuiQData> coupons;

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    TextView emptyTextView;

    /**
     * key arrives as a String and is parsed with Integer.valueOf, so it must be numeric. fullMoney
     * stays a string until a coupon tap parses it as a double.
     */
    public static YouHuiQuanFragment newInstance(String key, YouHuiQBean.DataBean dataBean, int type, String fullMoney) {
        Bundle bundle = new Bundle();
        YouHuiQuanFragment fragment = new YouHuiQuanFragment();
        bundle.putInt("key", Integer.valueOf(key));
        bundle.putSerializable("bean", dataBean);
        bundle.putInt("type", type);
        bundle.putString("fullMoney", fullMoney);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*
     * 获得状态
     * */
    private int getStatus() {
        assert getArguments() != null;
        // 0 means unused and 1 means used. initViews treats every other value as expired, while
        // showEmptyView has text only for 0, 1 and 2.
        return getArguments().getInt("key");
    }

    private YouHuiQBean.DataBean getDataBean() {
        assert getArguments() != null;
        return (YouHuiQBean.DataBean) getArguments().getSerializable("bean");
    }

    /*
     * 获得类型type
     * */
    private int getType() {
        assert getArguments() != null;
        return getArguments().getInt("type");
    }

    private String getFullMoney() {
        assert getArguments() != null;
        return getArguments().getString("fullMoney");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_you_hui_quan;
    }

    @Override
    public void initViews() {
        coupons = new ArrayList<>();

        // Without a bean the method returns before any adapter is set, so the list stays empty and
        // taps have nothing to reach.
        if (getDataBean() == null) {
            showEmptyView();
            return;
        }
        if (getStatus() == 0) {//未使用
            if (AppUtils2.isNotEmpty(getDataBean().getWeiShiYong())) {
                coupons.addAll(getDataBean().getWeiShiYong());
            } else {
                // With an empty list the empty view is shown, but the adapter is still created
                // below with that empty list.
                showEmptyView();
            }

        } else if (getStatus() == 1) {//已使用
            if (AppUtils2.isNotEmpty(getDataBean().getYiShiYong())) {
                coupons.addAll(getDataBean().getYiShiYong());
            } else {
                showEmptyView();
            }
        } else {//已过期
            if (AppUtils2.isNotEmpty(getDataBean().getYiGuoQi())) {
                coupons.addAll(getDataBean().getYiGuoQi());
            } else {
                showEmptyView();
            }
        }
        couponAdapter = new CouponAdapter(mActivity, coupons, R.layout.item_you_hui_quan, getStatus());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(couponAdapter);

        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Only type 1 on the unused tab reacts to taps; other combinations ignore them.
            // fullMoney must be strictly greater than manKeYong. For example, 100 against 100
            // shows "not usable", while 100.5 against 100 is accepted. Both values go through
            // Double.parseDouble, so a null or non-numeric value throws.
            @Override
            public void onItemClick(Object item, int index) {
                //选择优惠券
                if (getType() == 1 && getStatus() == 0) {
                    //判断优惠券的可用性
                    //满足金额大于可用金额
                    if (Double.parseDouble(getFullMoney()) > Double
                            .parseDouble(coupons.get(index)
                                    .getManKeYong())) {
                        //选择了优惠券，传出数据并关闭页面
                        Intent intent = new Intent();
                        // The coupon's id and its jian value are what the host activity receives.
                        intent.putExtra("yhqID", coupons.get(index)
                                .getYouHuiJuanId());
                        intent.putExtra("yhqMoney", coupons.get(index).getJian());
                        // RESULT_COUPON carries yhqID and yhqMoney back to the activity that
                        // opened this page.
                        mActivity.setResult(ZYOrderDetailsActivity.RESULT_COUPON, intent);
                        mActivity.finish();
                    } else {
                        showToast("该优惠券不可用");
                    }
                }
            }
        });
    }

    private void showEmptyView() {

        // The text view is looked up inside the status view after showEmpty. A status outside 0–2
        // leaves its default text unchanged.
        multipleStatusView.showEmpty();
        emptyTextView = multipleStatusView.findViewById(
                R.id.empty_view_tv);

        switch (getStatus()) {
            case 0://未使用
                emptyTextView.setText("暂无优惠券哦～");
                break;
            case 1://已使用
                emptyTextView.setText("暂无已使用优惠券哦～");
                break;
            case 2://已过期
                emptyTextView.setText("啊呦，优惠券都没有过期哟");
                break;
        }
    }

    @Override
    public void onDataLoaded(Object beans) {

    }

    @Override
    public void onResultLoaded(Object data, Object data2) {

    }

    @Override
    public void onReload() {
        super.onReload();

    }

}
