package com.zalronix.anquan.adapter2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;

import java.util.List;

/**
 * One page per subject, titled with its name: a new instance of the fragment class with the
 * page's subject as argument key_subject_id. The exam id, paper type and mode are not used.
 */
public class SubjectPagerAdapter3<T extends ZYSubjectLanMuBean.DataBean> extends FragmentStatePagerAdapter {

    private final List<T> subjects;
    private final Class<? extends Fragment> fragmentClass;

    public SubjectPagerAdapter3(FragmentManager fm, int examId, int paperType, int mode, List<T> subjects,
                                Class<? extends Fragment> fragmentClass) {
        super(fm);
        this.subjects = subjects;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            Fragment fragment = fragmentClass.newInstance();
            Bundle args = new Bundle();
            args.putInt("key_subject_id", subjects.get(position).getSubjectID());
            fragment.setArguments(args);
            return fragment;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subjects.get(position).getName();
    }
}
