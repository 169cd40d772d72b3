package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;

import java.util.List;

/**
 * A course's recorded lessons; "缓存" posts message 4 (server_id: the lesson id) to the screen's
 * handler.
 */
public class PlayLessonAdapter extends LessonRowAdapter<ZYPlayLuBoBean.DataBean> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Handler handler;
    private OnItemClickListener itemClickListener;

    public PlayLessonAdapter(List<ZYPlayLuBoBean.DataBean> lessons, Activity activity, LinearLayout root) {
        super(activity, lessons, true);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        for (int i = 0; i < lessons.size(); i++) {
            lessons.get(i).setRecod(i == position);
        }
        notifyDataSetChanged();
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

    @Override
    void onCacheClick(ZYPlayLuBoBean.DataBean lesson) {
        Message message = handler.obtainMessage(4);
        message.getData().putInt("server_id", lesson.getLessonId());
        handler.sendMessage(message);
    }
}
