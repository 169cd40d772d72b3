/*
 * Shows one row per question source, with its count from dataList and its title taken from TITLES
 * by position. It keeps two listeners. The row's button reports the position to
 * OnQuestionTypeClickListener with page 0, and the whole row reports the count and position to
 * OnItemClickListener. Mode 1 relabels the button; other modes keep the layout's text.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * The Home* screens' rows of question counts, in the order 历年, 章节, 智能, 考点. The row's
 * button opens those questions; mode 1 (collection) labels it "查看收藏".
 */
public class MyErrorAdapter extends RecyclerView.Adapter<MyErrorAdapter.Holder> {

    /**
     * Row titles by position. The count list must follow this order and hold at most four entries,
     * since binding indexes this array with the row position.
     */
    private static final String[] TITLES = {"历年真题", "章节练习", "智能组卷", "考点练习"};

    private final Context context;
    private final ArrayList<Integer> dataList;
    private final int layoutId;
    private final int mode;
    private OnQuestionTypeClickListener typeListener;
    private OnItemClickListener itemListener;

    public MyErrorAdapter(Context context, ArrayList<Integer> dataList, int layoutId, int mode) {
        this.context = context;
        this.dataList = dataList;
        this.layoutId = layoutId;
        this.mode = mode;
    }

    public void setOnQuestionTypeClickListener(OnQuestionTypeClickListener listener) {
        typeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.title.setText(TITLES[position]);
        // A count of 37 shows as "共计37道".
        holder.total.setText("共计" + dataList.get(position) + "道");
        // mode is fixed for each adapter, so every row gets the same label and nothing needs
        // resetting when a holder is reused.
        if (mode == 1) {
            holder.see.setText("查看收藏");
        }
        holder.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeListener != null) {
                    // The listener is always told page 0.
                    typeListener.onQuestionTypeClick(position, 0);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // Passes the count first, then the position, e.g. (37, 1) for 37 chapter
                    // questions.
                    itemListener.onItemClick(dataList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView total;
        final TextView see;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            total = itemView.findViewById(R.id.tvTotal);
            see = itemView.findViewById(R.id.tvSee);
        }
    }

    public interface OnQuestionTypeClickListener {
        void onQuestionTypeClick(int position, int currentPage);
    }
}
