/*
 * Pairs a horizontally scrolling row of title views with a ViewPager. setViewPager gives the pager
 * a fragment adapter and builds one title for each entry of titles, and a tap on a title sets the
 * pager's page. Each page change calls select, which recolours the titles, scrolls the picked one
 * toward the middle and redraws. onDraw then paints the underline under the title at currentTab.
 */
package com.zalronix.anquan.flycotablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A scrolling row of tab titles over a ViewPager of fragments; the current tab is coloured and
 * underlined, and a tap on a tab turns the pager to it.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED = Color.parseColor("#1E88E5");
    private static final int UNSELECTED = Color.parseColor("#666666");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the row to the full width when the titles are narrower than the
        // view.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED);
    }

    /**
     * Gives the pager one page per fragment, titled by titles, and opens it on currentTab.
     */
    public void setViewPager(ViewPager pager, String[] titles, FragmentActivity activity, final ArrayList<Fragment> fragments, int currentTab) {
        viewPager = pager;
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The page count follows the fragments list, while the number of titles follows
                // the titles array.
                return fragments.size();
            }
        });
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Removing before adding keeps a single listener on the pager when setViewPager is called
        // again.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        pager.setCurrentItem(currentTab);
        // Called directly because the pager reports no page change when it is already at
        // currentTab.
        select(currentTab);
    }

    public TextView getTitleView(int tab) {
        return (TextView) tabsContainer.getChildAt(tab);
    }

    private void select(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            getTitleView(i).setTextColor(i == position ? SELECTED : UNSELECTED);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the view: for a 400px view and a tab at left 300 that is 100px
            // wide, the scroll goes to 300 - (400 - 100) / 2 = 150, which shows 150 to 550 with
            // the tab in the middle.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraws so that onDraw moves the underline to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt gives null for an index with no tab, and then nothing is drawn.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            float height = 3 * getResources().getDisplayMetrics().density;
            // The underline covers the middle half of the tab and is 3dp tall at the bottom edge:
            // a 120px tab gets a 60px bar that starts 30px in.
            float inset = tab.getWidth() / 4f;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - height, tab.getRight() - inset, getHeight(), indicatorPaint);
        }
    }
}
