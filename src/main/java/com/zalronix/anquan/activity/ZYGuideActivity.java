/*
 * Checks a stored flag on start. If it is set, the activity goes straight to ZYHomeActivity and
 * finishes. Otherwise it pages through the texts in guide_pages, each on its own background colour
 * from guide_colors, and shows the start button only on the last page. Tapping start stores the
 * flag and goes on, so later starts skip the pages.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.utils.SpUtils;

/**
 * The intro pages shown on the first start; once they have been seen every start goes straight on.
 */
public class ZYGuideActivity extends AppCompatActivity {

    /**
     * Preference key for the flag; written only by the start button.
     */
    private static final String KEY_GUIDE_SEEN = "isGuideSeen";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a returning user never inflates the guide layout.
        if ((boolean) SpUtils.get(this, KEY_GUIDE_SEEN, false)) {
            goOn();
            return;
        }
        setContentView(R.layout.activity_guide);
        final String[] pages = getResources().getStringArray(R.array.guide_pages);
        // Read by position in instantiateItem; a position with no colour entry gets 0, which is
        // transparent.
        final TypedArray colors = getResources().obtainTypedArray(R.array.guide_colors);
        final View start = findViewById(R.id.guide_start);
        ViewPager pager = findViewById(R.id.guide_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its own view, so comparing identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(ZYGuideActivity.this);
                page.setText(pages[position]);
                page.setTextSize(24);
                page.setGravity(Gravity.CENTER);
                page.setBackgroundColor(colors.getColor(position, 0));
                // The page is added to the container here and removed again in destroyItem, as
                // PagerAdapter requires.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected does not fire for the first page, so the start view's visibility
                // before the first swipe comes from the layout.
                start.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        start.setOnClickListener(v -> {
            SpUtils.put(ZYGuideActivity.this, KEY_GUIDE_SEEN, true);
            goOn();
        });
    }

    private void goOn() {
        startActivity(new Intent(this, ZYHomeActivity.class));
        // finish() takes the guide off the back stack, so Back from the home screen does not
        // return here.
        finish();
    }
}
