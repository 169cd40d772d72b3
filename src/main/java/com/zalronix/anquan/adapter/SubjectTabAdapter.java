/*
 * Renders subject tabs with one highlighted. Each bind compares the row's position with
 * selectedPosition and picks the selected or unselected background and text colour.
 * setSelectedPosition stores the new index and rebinds every row.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;

import java.util.ArrayList;

public class SubjectTabAdapter extends BaseRecyclerAdapter<ZYSubjectLanMuBean.DataBean> {


    /**
     * An int defaults to 0, so the first tab is highlighted before setSelectedPosition is ever
     * called.
     */
    private int selectedPosition;

    public SubjectTabAdapter(Context context, ArrayList<ZYSubjectLanMuBean.DataBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, ZYSubjectLanMuBean.DataBean item, int position) {
        TextView tvTitle = (TextView) viewHolder.getView(R.id.tvClassTitle);
        tvTitle.setText(item.getName());
        if(selectedPosition == position){
            tvTitle.setBackgroundResource(R.drawable.bg_class_select);
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
        }else{
            tvTitle.setBackgroundResource(R.drawable.bg_class_unselect);
            tvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        }

    }
    public void setSelectedPosition(int position){
        this.selectedPosition = position;

        // A full refresh restyles both the newly selected tab and the previously selected one,
        // since the old index is not kept.
        notifyDataSetChanged();
    }
}
