/*
 * Binds an order row with the package name and the paid amount, which is prefixed with a
 * full-width yuan sign.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;

import com.zalronix.anquan.R;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.ZYOrderDetails;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class OrderListAdapter extends BaseRecyclerAdapter<ZYOrderDetails.DataBean> {

    public OrderListAdapter(@NotNull Context context, @NotNull
            ArrayList<ZYOrderDetails.DataBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(@NotNull RecyclerViewHolder viewHolder, ZYOrderDetails.DataBean item, int position) {
        viewHolder.setText(R.id.tvTitle, item.getPackageName());
        // String concatenation turns any amount into text; for example, 99 shows as "￥99", and a
        // null value shows as "￥null".
        viewHolder.setText(R.id.tvMoney, "￥" + item.getPayCash());
    }
}
