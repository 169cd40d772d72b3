package com.zalronix.anquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYOrderDetailsActivity;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.ZYMyOrder;

import java.util.ArrayList;

/**
 * One row per order: package, amount, time and state. An unpaid order's pay button opens it in the
 * order screen, as the course details screen does.
 */
public class MyOrderAdapter extends BaseRecyclerAdapter<ZYMyOrder.DataBean.OrderBean> {

    /**
     * orderType is the state of the page's tab; each row shows its own order's state.
     */
    public MyOrderAdapter(Context context, ArrayList<ZYMyOrder.DataBean.OrderBean> dataList, String orderType) {
        super(context, dataList, R.layout.item_my_order);
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, final ZYMyOrder.DataBean.OrderBean item, int position) {
        viewHolder.setText(R.id.tvTitle, item.getPackageName());
        viewHolder.setText(R.id.tvMoney, "￥" + item.getPayCash());
        viewHolder.setText(R.id.tvTime, item.getCreateTime());
        viewHolder.setText(R.id.tvState, item.getStateName());
        TextView tvPay = (TextView) viewHolder.getView(R.id.tvPay);
        if ("1".equals(item.getState())) {
            tvPay.setVisibility(View.GONE);
        } else {
            tvPay.setVisibility(View.VISIBLE);
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ZYOrderDetailsActivity.class);
                    intent.putExtra("OrderId", item.getOrderId());
                    intent.putExtra("State", "False");
                    context.startActivity(intent);
                }
            });
        }
    }
}
