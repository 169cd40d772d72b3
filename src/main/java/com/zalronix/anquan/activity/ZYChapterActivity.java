/*
 * Shows an exam's chapters as tabs over a ViewPager of chapter-list fragments. initData registers
 * the activity with the application object, wraps the list layout in a status helper, reads the
 * paper type and asks the presenter for chapters. onDataLoaded then builds one page for each entry
 * that has a name, and an empty result or onError shows a no-data message in place of the content.
 * setupTabs builds a single tab from a fixed subject id, with names known for four ids.
 */
package com.zalronix.anquan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.helper.StatusViewHelper;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter3;
import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.fragment.ZYZhangJieListFragment;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;
import com.zalronix.anquan.presenter.ChapterPresenter;

import java.util.ArrayList;
import java.util.List;

public class ZYChapterActivity extends BaseActivity {
    @BindView(R.id.paper_list_layout)
    View mPaperListView;
    @BindView(R.id.questions_title)
    TextView questionsTitle;
    @BindView(R.id.year_topic_tablayout)
    TabLayout yearTopicTablayout;
    @BindView(R.id.year_topic_viewpager)
    ViewPager yearTopicViewpager;

    private StatusViewHelper statusHelper;
    private ChapterPresenter presenter;
    private int paperType;
    private String subjectName;

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        statusHelper = new StatusViewHelper(mPaperListView);
        // A missing extra falls back to 2, which is also the value that selects the practice
        // title, so callers that pass nothing get the practice heading.
        paperType = getIntent().getIntExtra("key_paper_type", 2);
        if (paperType == 2) {
            questionsTitle.setText(R.string.Test_practice);
        }
        initPresenter();
    }

    private void initPresenter() {
        // The presenter is created only when null, so a repeated initData keeps the existing one.
        if (presenter == null) {
            presenter = new ChapterPresenter(this);
        }
        // The presenter is given this activity, and its onDataLoaded and onError overrides handle
        // the outcome.
        presenter.getChapters(AppConstants.DEFAULT_ZERO);
    }

    /**
     * Builds exactly one tab and page. For the four known ids the tab gets a name; any other id
     * leaves the name unset. A null id throws on equals, and a non-numeric id throws
     * NumberFormatException in parseInt.
     */
    private void setupTabs(String subjectId) {

        List<ZYSubjectLanMuBean.DataBean> mDatas = new ArrayList<>();
        ZYSubjectLanMuBean.DataBean dataBean = new ZYSubjectLanMuBean.DataBean();
        if (subjectId.equals("1045"))
            dataBean.setName(mContext.getResources().getString(R.string.shouye_englishone));
        else if (subjectId.equals("1044"))
            dataBean.setName(mContext.getResources().getString(R.string.shouye_englishtwo));
        else if (subjectId.equals("1046"))
            dataBean.setName(mContext.getResources().getString(R.string.shouye_zhengzhi));
        else if (subjectId.equals("1048"))
            dataBean.setName(mContext.getResources().getString(R.string.shouye_guanli));
        dataBean.setSubjectID(Integer.parseInt(subjectId));
        mDatas.add(dataBean);

        for (ZYSubjectLanMuBean.DataBean mData : mDatas) {
            yearTopicTablayout.addTab(yearTopicTablayout.newTab().setText(mData.getName()));
        }
        // 一次加载所有数据
        yearTopicViewpager.setOffscreenPageLimit(mDatas.size());
        // The pager adapter gets the parsed subject id, the paper type and the single-entry list,
        // and it builds ZYZhangJieListFragment pages from them.
        SubjectPagerAdapter3<ZYSubjectLanMuBean.DataBean> adapter = new SubjectPagerAdapter3<>(getSupportFragmentManager(), Integer.parseInt(subjectId), paperType, 2, mDatas, ZYZhangJieListFragment.class);
        yearTopicViewpager.setAdapter(adapter);
        // ViewPager关联TabLayout
        yearTopicTablayout.setupWithViewPager(yearTopicViewpager);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_topic;
    }

    @OnClick({R.id.lnzt_jt_image})
    public void onClick(View view) {
        // Only the back arrow is bound here, and tapping it closes the screen.
        switch (view.getId()) {
            case R.id.lnzt_jt_image:
                finish();
                break;
        }
    }

    @Override
    public void onDataLoaded(Object mData) {
        // Results of any other type are ignored, which leaves the status view as it was.
        if (mData instanceof ZYSubjectLanMuBean) {

            List<ZYSubjectLanMuBean.DataBean> dataBeans = ((ZYSubjectLanMuBean) mData).getData();
            // A null or empty list shows the no-data message instead of an empty tab strip.
            if (dataBeans != null && dataBeans.size() > 0) {
                List<ZYSubjectLanMuBean.DataBean> mDatas = new ArrayList<>();

                statusHelper.showContent();
                // Entries with a null or empty name are skipped, so tabs and pages stay aligned by
                // index. For example, entries named A, empty and B give two tabs, A and B, and two
                // pages.
                for (int i = 0; i < dataBeans.size(); i++) {
                    // Copies only the name and subject id into a new bean, so the adapter never
                    // shares the response objects.
                    ZYSubjectLanMuBean.DataBean dataBean = new ZYSubjectLanMuBean.DataBean();
                    ZYSubjectLanMuBean.DataBean entry = dataBeans.get(i);
                    if (!TextUtils.isEmpty(entry.getName()) && !entry.getName().equals("")) {
                        dataBean.setName(entry.getName());
                        dataBean.setSubjectID(entry.getSubjectID());
                        mDatas.add(dataBean);
                        yearTopicTablayout.addTab(yearTopicTablayout.newTab().setText(entry.getName()));
                    }
                }
                // 一次加载所有数据
                yearTopicViewpager.setOffscreenPageLimit(dataBeans.size());
                // The subject id comes from AppConstants.EXAM_ID and not from the entries;
                // parseInt throws if that constant is not numeric.
                SubjectPagerAdapter3<ZYSubjectLanMuBean.DataBean> adapter = new SubjectPagerAdapter3<>(getSupportFragmentManager(), Integer.parseInt(AppConstants.EXAM_ID), paperType, 2, mDatas, ZYZhangJieListFragment.class);
                // setupWithViewPager fills the tab strip from the adapter's page titles and keeps
                // tab taps and swipes in step.
                yearTopicViewpager.setAdapter(adapter);
                // ViewPager关联TabLayout
                yearTopicTablayout.setupWithViewPager(yearTopicViewpager);
            } else {
                statusHelper.showMessage(getString(R.string.strNoData));
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Every error shows the same no-data text, and the message passed in is not displayed.
        statusHelper.showMessage(getString(R.string.strNoData));
    }
}
