/*
 * Binds a coupon card. It sets the discount amount, a minimum-spend line built from a format
 * resource, and an expiry date, then styles the card by the state given to the constructor. State
 * 0 changes only the background. Any other state greys the amounts and the status, switches to a
 * second background, and labels the status according to whether the state is 1 or something else.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.YouHuiQBean;
import com.zalronix.anquan.utils.AppUtils2;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class CouponAdapter extends BaseRecyclerAdapter<YouHuiQBean.DataBean.YouHuiQData> {

    /**
     * Fixed for the adapter's lifetime, so one adapter shows every coupon in a single state.
     */
    private int couponState;


    public CouponAdapter(@NotNull Context context, @NotNull ArrayList<YouHuiQBean.DataBean.YouHuiQData> dataList,
                         int layoutId, int state) {
        super(context, dataList, layoutId);
        couponState = state;
    }

    @Override
    public void convert(@NotNull RecyclerViewHolder viewHolder, YouHuiQBean.DataBean.YouHuiQData item, int position) {
        RelativeLayout rl = (RelativeLayout) viewHolder.getView(R.id.rl);

        TextView tvMoney = (TextView) viewHolder.getView(R.id.tvMoney);
        TextView tvFullMoney = (TextView) viewHolder.getView(R.id.tvFullMoney);
        TextView tvState = (TextView) viewHolder.getView(R.id.tvState);
        TextView tvDate = (TextView) viewHolder.getView(R.id.tvDate);
        // Each text field is set from a non-empty value, and emptied otherwise.
        if (AppUtils2.isNotEmpty(item.getManKeYong())) {
            // The fullMoney resource is a format string, and the minimum-spend value fills its
            // placeholder.
            tvFullMoney.setText(String.format(context.getString(R.string.fullMoney), item.getManKeYong()));
        } else {
            tvFullMoney.setText("");
        }
        if (AppUtils2.isNotEmpty(item.getJian())) {
            tvMoney.setText(item.getJian());
        } else {
            tvMoney.setText("");
        }

        if (AppUtils2.isNotEmpty(item.getYouXiaoQi())) {
            try {
                // Only the part before the first space is kept. A value with no space is shown
                // whole. A value made only of spaces splits into an empty array, and the resulting
                // exception is caught, leaving the date view's previous text.
                tvDate.setText("有效期至" + item.getYouXiaoQi().split(" ")[0]);
            } catch (Exception e) {

            }

        } else {
            tvDate.setText("");
        }

        // In state 0 the text colours and status text stay as the layout defines them.
        if (couponState == 0) {
            rl.setBackgroundResource(R.drawable.bg_yhq_unuse);
        } else {
            tvMoney.setTextColor(Color.parseColor("#B3B3B3"));
            tvFullMoney.setTextColor(Color.parseColor("#B3B3B3"));
            rl.setBackgroundResource(R.drawable.bg_yhq_use);
            tvState.setTextColor(Color.parseColor("#BFBFBF"));
            if (couponState == 1) {
                tvState.setText("已使用");
            } else {
                tvState.setText("已过期");
            }
        }
    }
}
