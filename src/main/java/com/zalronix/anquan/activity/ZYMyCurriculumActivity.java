/*
 * Lists the user's bought course packages and reserved live classes in two RecyclerViews, each
 * backed by a list field shared with its adapter. MyCoursePresenter.loadMyCourses delivers its
 * replies through onDataLoaded, which tells them apart by type and refills the matching list and
 * its empty label. A tapped course opens ZYPlayBackActivity with the package name, subject id and
 * class type id.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.LiveCourseAdapter;
import com.zalronix.anquan.adapter.MyCourseAdapter;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.httpbean.ZYMyLiveClassBean;
import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.presenter.MyCoursePresenter;

import java.util.ArrayList;

/**
 * The user's courses (packages bought, each opening its lessons) and reserved live classes.
 */
public class ZYMyCurriculumActivity extends BaseActivity {

    /**
     * Backing lists passed to the adapters; they are refilled in place, so the adapters keep
     * seeing the same objects.
     */
    private ArrayList<ZYRecordingBean.DataBean> courses = new ArrayList<>();
    private ArrayList<APIKeChengAllListBean> lives = new ArrayList<>();
    private MyCourseAdapter courseAdapter;
    private LiveCourseAdapter liveAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_curriculum;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvBarTitle)).setText("我的课程");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        RecyclerView rvCourse = findViewById(R.id.rvMyCourse);
        RecyclerView rvLive = findViewById(R.id.rvMyLive);
        courseAdapter = new MyCourseAdapter(this, courses, R.layout.item_my_course);
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCourse.setAdapter(courseAdapter);
        liveAdapter = new LiveCourseAdapter(this, lives, R.layout.item_live);
        rvLive.setLayoutManager(new LinearLayoutManager(this));
        rvLive.setAdapter(liveAdapter);

        // Taps are wired here for the course list alone.
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                openLessons((ZYRecordingBean.DataBean) item);
            }
        });
        // The presenter gets this activity as its view; its results come back through
        // onDataLoaded.
        new MyCoursePresenter(this).loadMyCourses();
    }

    private void openLessons(ZYRecordingBean.DataBean course) {
        Intent intent = new Intent(this, ZYPlayBackActivity.class);
        intent.putExtra("subj", course.getPackageName());
        intent.putExtra("subjectID", course.getSubjectID());
        intent.putExtra("classTypeId", course.getClassTypeId());
        startActivity(intent);
    }

    @Override
    public void onDataLoaded(Object data) {
        // Each reply type updates only its own list, so the course and live replies may arrive in
        // either order. A null data list empties that list and shows its empty label.
        if (data instanceof ZYRecordingBean) {
            courses.clear();
            if (((ZYRecordingBean) data).getData() != null) {
                courses.addAll(((ZYRecordingBean) data).getData());
            }
            courseAdapter.notifyDataSetChanged();
            findViewById(R.id.tvNoCourse).setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (data instanceof ZYMyLiveClassBean) {
            lives.clear();
            if (((ZYMyLiveClassBean) data).getData() != null) {
                lives.addAll(((ZYMyLiveClassBean) data).getData());
            }
            liveAdapter.notifyDataSetChanged();
            findViewById(R.id.tvNoLive).setVisibility(lives.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
