/*
 * Binds each of the user's courses into a row of the caller's layout, showing package name,
 * subject name and lesson count.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;

import com.zalronix.anquan.R;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.ZYRecordingBean;

import java.util.ArrayList;

/**
 * One row per course the user has: package, subject and number of lessons.
 */
public class MyCourseAdapter extends BaseRecyclerAdapter<ZYRecordingBean.DataBean> {

    /**
     * layoutId must contain tvTitle, tvSubject and tvCount, since convert sets text on each of
     * them.
     */
    public MyCourseAdapter(Context context, ArrayList<ZYRecordingBean.DataBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, ZYRecordingBean.DataBean item, int position) {
        viewHolder.setText(R.id.tvTitle, item.getPackageName());
        viewHolder.setText(R.id.tvSubject, item.getSubjectName());
        // The count reads as "共N讲", e.g. "共12讲" for 12 lessons.
        viewHolder.setText(R.id.tvCount, "共" + item.getLessonCount() + "讲");
    }
}
