/*
 * Checks BaseFragment's load timing inside a real pager. Page only counts its loadData calls, and
 * Host builds two pages the way the main screen does. The test asserts that a page loads the first
 * time it is shown, not again when revisited, and again on refreshData.
 */
package com.zalronix.anquan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.CoursePagerAdapter;
import com.zalronix.anquan.fragment.BaseFragment;
import com.zalronix.anquan.utils.ViewPagerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class Page extends BaseFragment {
        /**
         * How many times loadData ran on this instance.
         */
        int loads;

        @Override
        public int getLayoutId() {
            return R.layout.status_empty_view;
        }

        @Override
        public void initViews() {
        }

        @Override
        public void loadData() {
            loads++;
        }
    }

    /** Hosts pages the way MainActivity does: a ViewPagerUtils with a CoursePagerAdapter. */
    public static class Host extends FragmentActivity {
        final Page first = new Page();
        final Page second = new Page();
        ViewPagerUtils pager;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            pager = new ViewPagerUtils(this);
            // The pager needs an id because its fragments are added to it through the fragment
            // manager by container id; tvContent is used only as an id that exists.
            pager.setId(R.id.tvContent);
            setContentView(pager);
            List<Fragment> pages = new ArrayList<>();
            pages.add(first);
            pages.add(second);
            pager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager(), pages));
            // A limit above the page count creates both pages at once. The second page's count of
            // zero then shows that loading waits for a page to be shown, not merely created.
            pager.setOffscreenPageLimit(4);
        }
    }

    @Test
    public void eachPageLoadsOnceWhenFirstShownAndAgainOnRefresh() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        shadowOf(host.getMainLooper()).idle();
        assertEquals(1, host.first.loads);
        assertEquals(0, host.second.loads);

        // Out, back and out again: first stays at 1 while second reaches 1.
        host.pager.setCurrentItem(1, false);
        host.pager.setCurrentItem(0, false);
        host.pager.setCurrentItem(1, false);
        assertEquals(1, host.first.loads);
        assertEquals(1, host.second.loads);

        host.second.refreshData();
        assertEquals(2, host.second.loads);
    }
}
