/*
 * Shows practice modes in rows keyed by position. The item supplies only the question count, and
 * the title comes from the row's position: 0, 1 or 2. Tapping the "see" link reports the row's
 * position to the listener, with 0 as the second argument. The mode given to the constructor
 * changes only that link's label.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class PracticeModeAdapter extends BaseRecyclerAdapter<Integer> {

    private OnModeSelectListener modeListener;

    private int mode;


    public PracticeModeAdapter(@NotNull Context context, @NotNull ArrayList<Integer> dataList, int layoutId, int mode) {
        super(context, dataList, layoutId);
        this.mode = mode;
    }

    @Override
    public void convert(@NotNull RecyclerViewHolder viewHolder, Integer item, final int position) {
        TextView tvTitle = (TextView) viewHolder.getView(R.id.tvTitle);
        TextView tvTotal = (TextView) viewHolder.getView(R.id.tvTotal);
        tvTotal.setText("共计" + item +  "道");
        // Only positions 0 to 2 get a title. A row at any later position keeps whatever title its
        // view already held.
        switch (position) {
            case 0:
                tvTitle.setText("章节练习");
                break;
            case 1:
                tvTitle.setText("历年真题");
                break;
            case 2:
                tvTitle.setText("智能组卷");
                break;
        }
        View tvSee = viewHolder.getView(R.id.tvSee);
        tvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setModeListener must have been called before the first tap. The second argument
                // passed here is always 0.
                modeListener.onModeSelected(position, 0);
            }
        });


        // Only mode 1 relabels the link; every other mode keeps the layout's own text.
        if (mode == 1) {
            viewHolder.setText(R.id.tvSee, "查看收藏");
        }

    }


    public void setModeListener(OnModeSelectListener listener) {
        this.modeListener = listener;
    }

    public interface OnModeSelectListener {
        void onModeSelected(int position,int bean);
    }
}
