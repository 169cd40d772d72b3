/*
 * Builds three tabs and three MyOrderFragment pages from the parallel TITLES and STATES arrays,
 * and links TabLayout and ViewPager both ways: swiping moves the tab, and tapping a tab moves the
 * page.
 */
package com.zalronix.anquan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.CoursePagerAdapter;
import com.zalronix.anquan.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's orders, one MyOrderFragment per state: all, unpaid ("1"), paid ("2").
 */
public class ZYMyOrderActivity extends BaseActivity {

    private static final String[] TITLES = {"全部", "待支付", "已支付"};
    /**
     * Parallel to TITLES: index i gives the tab title and the state passed to its fragment, with
     * "0" for the all-orders tab. Both arrays must keep the same length and order.
     */
    private static final String[] STATES = {"0", "1", "2"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvBarTitle)).setText("我的订单");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        TabLayout tabLayout = findViewById(R.id.tlOrder);
        ViewPager viewPager = findViewById(R.id.vpOrder);
        List<Fragment> fragments = new ArrayList<>();
        // One tab and one fragment are added per index, so tab i and page i always match.
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(TITLES[i]));
            fragments.add(MyOrderFragment.newInstance(STATES[i]));
        }
        viewPager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
