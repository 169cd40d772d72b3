/*
 * Shows test history in three tabs, each a ZYTestHistoryFragment for the same subject, and runs an
 * edit mode for selecting and deleting records. initData builds the fragments, hands them and the
 * titles to the tab layout and pager, and listens for page changes. The edit button toggles
 * isEditMode on the current tab's fragment only. Changing page while editing turns edit mode off
 * in every fragment that has a view, and onEditFinished resets the flag and the button label.
 */
package com.zalronix.anquan.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.flycotablayout.SlidingTabLayout;
import com.zalronix.anquan.fragment.ZYTestHistoryFragment;
import com.zalronix.anquan.utils.ViewPagerUtils;

import java.util.ArrayList;

public class ZYHistoricalTestActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.test_history_viewpager)
    ViewPagerUtils mViewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTestHistoryLayout;
    private ArrayList<Fragment> mArrayList;
    /** The tabs' lists are in edit mode (select records and delete them). */
    private boolean isEditMode;

    /**
     * Order must match mArrayList: title 0 goes with type "2", title 1 with "3", and title 2 with
     * "1".
     */
    private String[] getTabTitles() {
        return new String[]{"章节练习", "历年真题", "智能组卷"};
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_historical_test;
    }

    @Override
    public void initData() {
       // Falls back to subject id 79 when the intent carries none.
       int subjectId  = getIntent().getIntExtra("key_subject_id",79);
        //每个页签对应一个Fragment
        mArrayList = new ArrayList<>();
        //0
        mArrayList.add(ZYTestHistoryFragment.newInstance(subjectId,"2"));
        //1
        mArrayList.add(ZYTestHistoryFragment.newInstance(subjectId,"3"));
        //2
        mArrayList.add(ZYTestHistoryFragment.newInstance(subjectId,"1"));

        // A limit of 4 is above the three pages, so once a page has been created its fragment
        // stays attached while the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        mTestHistoryLayout.setViewPager(mViewPager, getTabTitles(),this, mArrayList, 0);
        // The last setViewPager argument selects page 0, so the first title starts bold.
        mTestHistoryLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        // Another tab leaves edit mode.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Outside edit mode a tab change does nothing here.
                if (isEditMode) {
                    for (Fragment fragment : mArrayList) {
                        // Fragments whose view does not exist yet are skipped.
                        if (fragment.getView() != null) {
                            ((ZYTestHistoryFragment) fragment).setEditMode(false);
                        }
                    }
                    // Clears the flag and restores the button text, so the next tap on the new tab
                    // starts editing again.
                    onEditFinished();
                }
            }
        });

    }

    @OnClick({R.id.activity_historical_test_back, R.id.activity_historical_test_edit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_historical_test_back:
                finish();
                break;
            case R.id.activity_historical_test_edit:
                // Edit mode starts only on a list with records; it can always be left.
                ZYTestHistoryFragment fragment = (ZYTestHistoryFragment) mArrayList.get(mViewPager.getCurrentItem());
                // With no records and no edit mode running, the tap is ignored; once editing has
                // started, a tap always ends it.
                if (isEditMode || fragment.hasItems()) {
                    // Only the visible fragment is switched, and the page listener turns the
                    // others off when the tab changes.
                    isEditMode = !isEditMode;
                    fragment.setEditMode(isEditMode);
                    ((TextView) v).setText(isEditMode ? R.string.records_edit_cancel : R.string.records_edit);
                }
                break;
                default:
                    break;
        }
    }

    /**
     * The lists left edit mode (records deleted, or another tab chosen).
     */
    public void onEditFinished() {
        isEditMode = false;
        ((TextView) findViewById(R.id.activity_historical_test_edit)).setText(R.string.records_edit);
    }
}
