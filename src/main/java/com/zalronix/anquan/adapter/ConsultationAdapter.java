/*
 * Lists news articles, inflating each row from item_consultation and binding it from the caller's
 * list. A tap starts ZYConsultationDetailsActivity with the article's title, table id and share
 * URL as extras. The adapter reads the list it was given directly, so changes to that list show
 * only after the caller notifies the adapter.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYConsultationDetailsActivity;
import com.zalronix.anquan.httpbean.ZYConsultation;

import java.util.List;

/**
 * News article rows (title, source and time); a tap opens the article.
 */
public class ConsultationAdapter extends RecyclerView.Adapter<ConsultationAdapter.Holder> {

    private final Context context;
    private final List<ZYConsultation.DataBean> data;

    public ConsultationAdapter(Context context, List<ZYConsultation.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_consultation, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The item is final so the click listener below captures the item bound to this row.
        final ZYConsultation.DataBean item = data.get(position);
        holder.title.setText(item.getTitle());
        // Source and time are joined with two spaces, e.g. "Daily News  10:30".
        holder.info.setText(item.getSource() + "  " + item.getTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZYConsultationDetailsActivity.class);
                // The same share URL fills both the "Url" and the "FenXiang" extras.
                intent.putExtra("Title", item.getTitle());
                intent.putExtra("RelationId", item.getTableId());
                intent.putExtra("Url", item.getFenXiangUrl());
                intent.putExtra("FenXiang", item.getFenXiangUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView info;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvNewsTitle);
            info = itemView.findViewById(R.id.tvNewsInfo);
        }
    }
}
