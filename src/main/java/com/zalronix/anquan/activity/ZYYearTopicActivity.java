/*
 * Shows past-year papers by building a single page description in code and handing it to
 * SubjectPagerAdapter3 together with ZYSubjectFragment's class. With only one page, the tab strip
 * is hidden and the back icon finishes the screen.
 */
package com.zalronix.anquan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter3;
import com.zalronix.anquan.fragment.ZYSubjectFragment;
import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The past-year papers of the subject in "key_subject_id": one ZYSubjectFragment page.
 */
public class ZYYearTopicActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_topic;
    }

    @Override
    public void initData() {
        // 0 when the extra is missing; the same value is used as the page's subject id and as the
        // adapter's.
        int subjectId = getIntent().getIntExtra("key_subject_id", 0);
        ((TextView) findViewById(R.id.questions_title)).setText(R.string.year_topic);
        findViewById(R.id.lnzt_jt_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.year_topic_tablayout).setVisibility(View.GONE);
        List<ZYSubjectLanMuBean.DataBean> pages = new ArrayList<>();
        // The page is a DataBean made locally, not a server reply, carrying the subject id and the
        // localized title.
        ZYSubjectLanMuBean.DataBean page = new ZYSubjectLanMuBean.DataBean();
        page.setSubjectID(subjectId);
        page.setName(getString(R.string.year_topic));
        pages.add(page);
        ((ViewPager) findViewById(R.id.year_topic_viewpager)).setAdapter(new SubjectPagerAdapter3<>(getSupportFragmentManager(),
                subjectId, 3, 3, pages, ZYSubjectFragment.class));
    }
}
