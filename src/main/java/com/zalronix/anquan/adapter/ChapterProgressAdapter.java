/*
 * Binds one chapter-progress row: the chapter title, the count done, a slash followed by the
 * total, and a progress bar scaled to those same two counts. Both counts arrive as strings. The
 * text views show them as given, and they are parsed to int only for the bar.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.StudyItemBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ChapterProgressAdapter extends BaseRecyclerAdapter<StudyItemBean.HomeChapter> {


    public ChapterProgressAdapter(@NotNull Context context, @NotNull ArrayList<StudyItemBean.HomeChapter> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(@NotNull RecyclerViewHolder viewHolder, StudyItemBean.HomeChapter item, int position) {

        TextView tvTitle = (TextView) viewHolder.getView(R.id.tvTitle);
        TextView tvNowRecord = (TextView) viewHolder.getView(R.id.tvNowRecord);
        TextView tvTotalRecord = (TextView) viewHolder.getView(R.id.tvTotalRecord);
        ProgressBar progressBar = (ProgressBar) viewHolder.getView(R.id.progressHome);
        ImageView ivContinue = (ImageView) viewHolder.getView(R.id.ivContinue);
        TextView tvContinue = (TextView) viewHolder.getView(R.id.tvContinue);
        tvTitle.setText(item.getBigZhangJieName());
        tvNowRecord.setText(item.getBigYiZuoCount());
        tvTotalRecord.setText("/" + item.getBigZongCount());
        // The maximum is set before the progress, so the progress is measured against the new
        // total. For example, a total of "20" and a done count of "5" fill a quarter of the bar.
        // Text that is not a whole number makes parseInt throw NumberFormatException, and nothing
        // here catches it.
        progressBar.setMax(Integer.parseInt(item.getBigZongCount()));
        progressBar.setProgress(Integer.parseInt(item.getBigYiZuoCount()));


    }
}
