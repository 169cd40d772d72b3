/*
 * Lesson catalogue built on LessonRowAdapter. The public constructor hides the cache button, and
 * row taps go to an optional OnItemClickListener with the tapped position.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;

import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;

import java.util.List;

/**
 * The lesson catalogue beside the player.
 */
public class PlayCatalogueAdapter extends LessonRowAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener itemClickListener;

    public PlayCatalogueAdapter(Context context, List<ZYPlayLuBoBean.DataBean> lessons) {
        this(context, lessons, false);
    }

    /**
     * This constructor is package-private so subclasses in this package can turn the cache button
     * on.
     */
    PlayCatalogueAdapter(Context context, List<ZYPlayLuBoBean.DataBean> lessons, boolean cacheButton) {
        super(context, lessons, cacheButton);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    void onRowClick(int position) {
        // With no listener set, a tap does nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
