/*
 * Asks ChapterPresenter for the subjects with AppConstants.DEFAULT_ZERO. onDataLoaded turns the
 * answer into one tab title and one CourseItemFragment per subject, in the answer's order. It then
 * hands both to the SlidingTabLayout, bound to the course pager.
 */
package com.zalronix.anquan.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zalronix.anquan.R;
import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;
import com.zalronix.anquan.presenter.ChapterPresenter;
import com.zalronix.anquan.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses tab: one CourseItemFragment per subject of the exam, as the question-bank tab has
 * one page per subject.
 */
public class CourseFragment extends BaseFragment {

    private ChapterPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    public void initViews() {
        statusView = rootView.findViewById(R.id.multipleStatusView);
        // The presenter is made here because initViews runs in onCreateView. BaseFragment runs
        // loadData only after the view exists, so the presenter is set by then.
        presenter = new ChapterPresenter(this);
    }

    @Override
    public void loadData() {
        presenter.getChapters(AppConstants.DEFAULT_ZERO);
    }

    @Override
    public void onDataLoaded(Object data) {
        List<ZYSubjectLanMuBean.DataBean> subjects = ((ZYSubjectLanMuBean) data).getData();
        // With no subjects, only the empty state shows and no tabs are built. A tap on it reloads
        // through BaseFragment.
        if (!AppUtils2.isNotEmpty(subjects)) {
            statusView.showEmpty();
            return;
        }
        statusView.showContent();
        // Titles and pages share one index, so tab i shows page i. Subjects A with id 5 and B with
        // id 7 give tabs {"A","B"} and pages made with "5" and "7".
        String[] tabs = new String[subjects.size()];
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < subjects.size(); i++) {
            tabs[i] = subjects.get(i).getName();
            fragments.add(CourseItemFragment.newInstance(String.valueOf(subjects.get(i).getSubjectID())));
        }
        SlidingTabLayout tabLayout = rootView.findViewById(R.id.course_tab);
        tabLayout.setViewPager((ViewPager) rootView.findViewById(R.id.course_pager), tabs, getActivity(), fragments, 0);
    }
}
