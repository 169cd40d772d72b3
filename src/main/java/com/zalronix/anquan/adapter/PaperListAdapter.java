/*
 * Binds one paper row by writing the paper name into its title view. No other field and no click
 * handling is set here.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;

import com.zalronix.anquan.R;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.PlaySubjectBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class PaperListAdapter extends BaseRecyclerAdapter<PlaySubjectBean.ResultDataBean> {

    public PaperListAdapter(@NotNull Context context, @NotNull ArrayList<PlaySubjectBean.ResultDataBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(@NotNull RecyclerViewHolder viewHolder, PlaySubjectBean.ResultDataBean item, int position) {
        viewHolder.setText(R.id.tvTitle, item.getPaperName());
    }
}
