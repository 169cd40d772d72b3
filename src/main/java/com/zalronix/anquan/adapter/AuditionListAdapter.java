package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.zalronix.anquan.activity.ZYFreeAuditionsActivity;
import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;

import java.util.List;

/**
 * The free audition lessons; "缓存" posts MSG_DOWNLOAD (server_id: the lesson id, examId) to the
 * screen's handler.
 */
public class AuditionListAdapter extends LessonRowAdapter<ZYFreeAuditionsBean.DataBean> {

    public interface OnLessonClickListener {
        void onLessonClick(int position);
    }

    private Handler handler;
    private OnLessonClickListener lessonClickListener;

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
        for (int i = 0; i < lessons.size(); i++) {
            lessons.get(i).setRecod(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    String name(ZYFreeAuditionsBean.DataBean lesson) {
        return lesson.getLessonName();
    }

    @Override
    boolean playing(ZYFreeAuditionsBean.DataBean lesson) {
        return lesson.isRecod();
    }

    @Override
    void onRowClick(int position) {
        if (lessonClickListener != null) {
            lessonClickListener.onLessonClick(position);
        }
    }

    @Override
    void onCacheClick(ZYFreeAuditionsBean.DataBean lesson) {
        Message message = handler.obtainMessage(ZYFreeAuditionsActivity.MSG_DOWNLOAD);
        message.getData().putInt("server_id", lesson.getLessonId());
        message.getData().putString("examId", AppConstants.EXAM_ID);
        handler.sendMessage(message);
    }
}
