package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.zalronix.anquan.httpbean.LessonBean;
import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;

import java.util.List;

/**
 * A course's recorded lessons: the catalogue with a "缓存" button, which posts message 4 (server_id:
 * the lesson id) to the screen's handler.
 */
public class PlayLessonAdapter extends PlayCatalogueAdapter {

    private Handler handler;

    public PlayLessonAdapter(List<ZYPlayLuBoBean.DataBean> lessons, Activity activity, LinearLayout root) {
        super(activity, lessons, true);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSelectedPosition(int position) {
        select(position);
    }

    @Override
    void onCacheClick(LessonBean lesson) {
        Message message = handler.obtainMessage(4);
        message.getData().putInt("server_id", lesson.getLessonId());
        handler.sendMessage(message);
    }
}
