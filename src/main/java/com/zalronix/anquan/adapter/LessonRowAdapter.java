/*
 * Base for the lesson lists: binds each LessonBean from item_video_lesson, colours the lesson
 * flagged as playing, and routes taps to subclass hooks. Subclasses supply onRowClick and may
 * override onCacheClick, which does nothing by default. The playing flag lives on the beans
 * themselves, and select rewrites it.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.LessonBean;

import java.util.List;

/**
 * The video screens' lesson rows: the name, the playing lesson in the theme colour, and a "缓存"
 * button where the screen caches lessons.
 */
abstract class LessonRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final Context context;
    final List<? extends LessonBean> lessons;
    private final boolean cacheButton;

    LessonRowAdapter(Context context, List<? extends LessonBean> lessons, boolean cacheButton) {
        this.context = context;
        this.lessons = lessons;
        this.cacheButton = cacheButton;
    }

    abstract void onRowClick(int position);

    void onCacheClick(LessonBean lesson) {
    }

    /** Marks the lesson at position as the one playing. */
    void select(int position) {
        // Exactly one flag is set when position is in range, and a position outside the range
        // clears every flag. For example, select(2) on 5 lessons leaves only index 2 flagged.
        for (int i = 0; i < lessons.size(); i++) {
            lessons.get(i).setRecod(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_lesson, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final LessonBean lesson = lessons.get(position);
        TextView name = holder.itemView.findViewById(R.id.video_item_name);
        name.setText(lesson.getLessonName());
        name.setTextColor(ContextCompat.getColor(context, lesson.isRecod() ? R.color.colorTheme : R.color.shell_text_dark));
        // The position is read when the row is tapped, not when it is bound, so the callback sees
        // the row's current place after inserts or moves.
        holder.itemView.setOnClickListener(v -> onRowClick(holder.getAdapterPosition()));
        View cache = holder.itemView.findViewById(R.id.video_item_cache);
        cache.setVisibility(cacheButton ? View.VISIBLE : View.GONE);
        // Unlike the row tap, the cache tap carries the lesson bound to this holder.
        cache.setOnClickListener(v -> onCacheClick(lesson));
    }

    @Override
    public int getItemCount() {
        return lessons == null ? 0 : lessons.size();
    }
}
