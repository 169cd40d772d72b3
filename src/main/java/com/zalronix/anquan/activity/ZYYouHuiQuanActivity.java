/*
 * Sets up the three tabs at once, but the pager gets its adapter only when CouponPresenter's reply
 * reaches onDataLoaded. That reply holds all the coupons in one data object. The same object goes
 * to each of the three YouHuiQuanFragment pages, with the page index as a string, the type and the
 * full amount.
 */
package com.zalronix.anquan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.CoursePagerAdapter;
import com.zalronix.anquan.fragment.YouHuiQuanFragment;
import com.zalronix.anquan.httpbean.YouHuiQBean;
import com.zalronix.anquan.presenter.CouponPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons in three tabs: unused, used, expired. Opened with "type" 1 and the order's
 * amount as "fullMoney" it lets the user choose an unused coupon for that order (result 222).
 */
public class ZYYouHuiQuanActivity extends BaseActivity {

    private static final String[] TITLES = {"未使用", "已使用", "已过期"};

    /**
     * Kept as fields because onDataLoaded sets the pager's adapter after the reply arrives.
     */
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_you_hui_quan;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tvBarTitle)).setText(getIntent().getIntExtra("type", 0) == 1 ? "选择优惠券" : "我的优惠券");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.tlCoupon);
        viewPager = findViewById(R.id.vpCoupon);
        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // The presenter calls back into onDataLoaded; until then the tabs exist but the pager has
        // no pages.
        new CouponPresenter(this).loadCoupons();
    }

    @Override
    public void onDataLoaded(Object data) {
        // Every reply delivered here is cast to YouHuiQBean.
        YouHuiQBean.DataBean coupons = ((YouHuiQBean) data).getData();
        // Type 0 when absent, the mode titled 我的优惠券; fullMoney is then null.
        int type = getIntent().getIntExtra("type", 0);
        String fullMoney = getIntent().getStringExtra("fullMoney");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            // Page indexes 0, 1 and 2 go to the fragments as "0", "1" and "2", matching the tab
            // order unused, used, expired.
            fragments.add(YouHuiQuanFragment.newInstance(String.valueOf(i), coupons, type, fullMoney));
        }
        viewPager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager(), fragments));
    }
}
