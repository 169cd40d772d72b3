/*
 * Lays out the user's paper rankings in a zigzag. Even positions fill the left block and hide the
 * right one, and odd positions do the reverse. Each block shows the paper name and a rank line
 * built from getMinCi. A spacer above the row appears on every row except the first.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalronix.anquan.R;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.MyModeRankBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class MyRankAdapter extends BaseRecyclerAdapter<MyModeRankBean.DataBean.OrderBean> {


    public MyRankAdapter(@NotNull Context context, @NotNull ArrayList<MyModeRankBean.DataBean.OrderBean> dataList,
                         int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(@NotNull RecyclerViewHolder viewHolder, MyModeRankBean.DataBean.OrderBean item, int position) {
        View viewTop = viewHolder.getView(R.id.viewTop);
        LinearLayout llLeft = (LinearLayout) viewHolder.getView(R.id.llLeft);
        LinearLayout llRight = (LinearLayout) viewHolder.getView(R.id.llRight);
        // Only position 0 hides the spacer. Positions 1, 2, 3 and so on all show it.
        if (position == 0) {
            viewTop.setVisibility(View.GONE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }
        // Each branch sets the visibility of both blocks, so a recycled row never shows both
        // sides. For example, position 3 gives 3 % 2 = 1 and uses the right block.
        if (position % 2 == 0) {
            viewHolder.setText(R.id.tvMyRankTitle, item.getPaperName());
            viewHolder.setText(R.id.tvMyRank, "全站第" + item.getMinCi() + "名");
            llRight.setVisibility(View.GONE);
            llLeft.setVisibility(View.VISIBLE);
        } else {
            viewHolder.setText(R.id.tvMyRankTitleRight, item.getPaperName());
            viewHolder.setText(R.id.tvMyRankRight, "全站第" + item.getMinCi() + "名");
            llRight.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.GONE);
        }
    }
}
