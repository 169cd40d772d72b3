package com.zalronix.anquan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;

import java.util.List;

/**
 * The video screens' lesson rows: the name, the playing lesson in the theme colour, and a "缓存"
 * button where the screen caches lessons.
 */
abstract class LessonRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final Context context;
    final List<T> lessons;
    private final boolean cacheButton;

    LessonRowAdapter(Context context, List<T> lessons, boolean cacheButton) {
        this.context = context;
        this.lessons = lessons;
        this.cacheButton = cacheButton;
    }

    abstract String name(T lesson);

    abstract boolean playing(T lesson);

    abstract void onRowClick(int position);

    void onCacheClick(T lesson) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_lesson, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final T lesson = lessons.get(position);
        TextView name = holder.itemView.findViewById(R.id.video_item_name);
        name.setText(name(lesson));
        name.setTextColor(ContextCompat.getColor(context, playing(lesson) ? R.color.colorTheme : R.color.shell_text_dark));
        holder.itemView.setOnClickListener(v -> onRowClick(holder.getAdapterPosition()));
        View cache = holder.itemView.findViewById(R.id.video_item_cache);
        cache.setVisibility(cacheButton ? View.VISIBLE : View.GONE);
        cache.setOnClickListener(v -> onCacheClick(lesson));
    }

    @Override
    public int getItemCount() {
        return lessons == null ? 0 : lessons.size();
    }
}
