package com.zalronix.anquan.fragment;

import com.zalronix.anquan.R;

/**
 * The courses tab: one CourseItemFragment per subject.
 */
public class CourseFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public void initViews() {
    }
}
