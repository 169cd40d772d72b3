/*
 * Feeds a list of fragments supplied by the caller to a ViewPager. The page count is the list
 * size, and each position returns the fragment at that index. The list is stored as given, not
 * copied here.
 */
package com.zalronix.anquan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CoursePagerAdapter extends FragmentPagerAdapter {


    private List<Fragment> fragments;

    public CoursePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
