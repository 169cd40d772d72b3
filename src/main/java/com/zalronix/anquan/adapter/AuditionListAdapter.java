/*
 * Shows the free audition lessons through LessonRowAdapter with the cache button turned on. Row
 * taps go to an optional OnLessonClickListener, and cache taps go to the screen's Handler as a
 * download message. The host must call setHandler before any cache tap, because onCacheClick uses
 * the handler without checking it. setSelected marks the playing lesson through the shared select.
 */
package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.zalronix.anquan.activity.ZYFreeAuditionsActivity;
import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.httpbean.LessonBean;
import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;

import java.util.List;

/**
 * The free audition lessons; "缓存" posts MSG_DOWNLOAD (server_id: the lesson id, examId) to the
 * screen's handler.
 */
public class AuditionListAdapter extends LessonRowAdapter {

    public interface OnLessonClickListener {
        void onLessonClick(int position);
    }

    private Handler handler;
    private OnLessonClickListener lessonClickListener;

    /**
     * The activity serves as the adapter's context; root is not kept.
     */
    public AuditionListAdapter(List<ZYFreeAuditionsBean.DataBean> lessons, Activity activity, LinearLayout root) {
        super(activity, lessons, true);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setOnLessonClickListener(OnLessonClickListener listener) {
        lessonClickListener = listener;
    }

    public void setSelected(int position) {
        select(position);
    }

    @Override
    void onRowClick(int position) {
        if (lessonClickListener != null) {
            lessonClickListener.onLessonClick(position);
        }
    }

    @Override
    void onCacheClick(LessonBean lesson) {
        // obtainMessage binds the message to this handler, so sendMessage delivers it on that
        // handler's thread.
        Message message = handler.obtainMessage(ZYFreeAuditionsActivity.MSG_DOWNLOAD);
        message.getData().putInt("server_id", lesson.getLessonId());
        message.getData().putString("examId", AppConstants.EXAM_ID);
        handler.sendMessage(message);
    }
}
