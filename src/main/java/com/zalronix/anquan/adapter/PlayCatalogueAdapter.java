package com.zalronix.anquan.adapter;

import android.content.Context;

import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;

import java.util.List;

/**
 * The lesson catalogue beside the player.
 */
public class PlayCatalogueAdapter extends LessonRowAdapter<ZYPlayLuBoBean.DataBean> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener itemClickListener;

    public PlayCatalogueAdapter(Context context, List<ZYPlayLuBoBean.DataBean> lessons) {
        super(context, lessons, false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    String name(ZYPlayLuBoBean.DataBean lesson) {
        return lesson.getLessonName();
    }

    @Override
    boolean playing(ZYPlayLuBoBean.DataBean lesson) {
        return lesson.isRecod();
    }

    @Override
    void onRowClick(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
