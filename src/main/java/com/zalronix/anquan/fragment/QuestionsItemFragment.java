/*
 * Builds one subject's question-bank home page: a scaling auto-play banner, a chapter list with
 * progress, and an exam countdown. loadSubjectData sends the three requests during setup and on
 * every pull-to-refresh, and the presenters answer through showBanner, showChapters and
 * showBackTime. Tapping a chapter while logged in stores that chapter's id and name and asks
 * PaperPresenter for its paper; showPaper later reads those stored values to open the answering
 * screen. onClick routes the seven entry buttons to other activities, most of them behind a login
 * check. Time on the page is measured from onResume to onPause or onDestroy and reported once per
 * visit through startTime.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYDryCompetitionActivity;
import com.zalronix.anquan.activity.ZYErrorSubjectActivity;
import com.zalronix.anquan.activity.ZYHistoricalTestActivity;
import com.zalronix.anquan.activity.ZYIntelligentActivity;
import com.zalronix.anquan.activity.ZYLoginActivity;
import com.zalronix.anquan.activity.ZYPaperDetailActivity;
import com.zalronix.anquan.activity.ZYStudyReportActivity;
import com.zalronix.anquan.activity.ZYTestCollectionActivity;
import com.zalronix.anquan.activity.ZYYearTopicActivity;
import com.zalronix.anquan.adapter.BannerAdapter;
import com.zalronix.anquan.adapter.ChapterProgressAdapter;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.BannerPresenter;
import com.zalronix.anquan.contract.ExamPaperService;
import com.zalronix.anquan.contract.RankContract;
import com.zalronix.anquan.customview.rvbanner.AutoPlayRecyclerView;
import com.zalronix.anquan.customview.rvbanner.ScaleLayoutManager;
import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.StudyItemBean;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.httpbean.ZYShouYeListBean;
import com.zalronix.anquan.presenter.AdPresenter;
import com.zalronix.anquan.presenter.PaperPresenter;
import com.zalronix.anquan.presenter.StudyPresenter;
import com.zalronix.anquan.statistics.Analytics;
import com.zalronix.anquan.statistics.DeviceInfo;
import com.zalronix.anquan.statistics.StatisticsEvent;
import com.zalronix.anquan.utils.AdJumpUtils;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The subject this page shows comes only from the arguments set in newInstance, so the fragment
 * should be created through that factory.
 */
public class QuestionsItemFragment extends BaseFragment
        implements BannerPresenter.BannerView, RankContract.RankView, ExamPaperService.HomeView {

    @BindView(R.id.rvChapter)
    RecyclerView mRvChapter;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rvBanner)
    AutoPlayRecyclerView autoPlayRecyclerView;
    @BindView(R.id.tvBackTime)
    TextView tvBackTime;

    /**
     * The adapter holds this same list instance, and showChapters refills it in place. Assigning a
     * new list here would leave the adapter showing stale rows.
     */
    private ArrayList<StudyItemBean.HomeChapter> chapters;
    private ChapterProgressAdapter chapterAdapter;
    private BannerAdapter bannerAdapter;
    /**
     * The banner adapter holds this instance, and showBanner clears and refills it in place, so it
     * must not be reassigned.
     */
    private ArrayList<ZYInformationCarousel.DataBean> bannerList;

    /**
     * One Intent shared by several onClick branches. Each branch sets its class before
     * startActivity; onClick renews it, so extras of an earlier click do not stay on it.
     */
    private Intent intent = new Intent();

    /**
     * Set on a chapter tap and read later in showPaper when the paper response arrives, so it
     * names the most recently tapped chapter.
     */
    private String chapterName;
    /**
     * openPaper passes this value to Integer.parseInt, so it must stay a decimal string. The
     * default "0" is used until a chapter is tapped.
     */
    private String chapterId = "0";

    /**
     * Created lazily by requestPaper on the first chapter tap. Until then it stays null.
     */
    private PaperPresenter paperPresenter;
    private StudyPresenter studyPresenter;
    private AdPresenter adPresenter;

    /**
     * "key" carries the subject id as an int and "name" carries the subject name. getSubjectId and
     * getSubjectName read them back.
     */
    public static QuestionsItemFragment newInstance(int key, String name) {
        Bundle bundle = new Bundle();
        QuestionsItemFragment fragment = new QuestionsItemFragment();
        bundle.putInt("key", key);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*
     * 获得科目
     * */
    private int getSubjectId() {
        assert getArguments() != null;
        // Bundle.getInt returns 0 when "key" is absent, so a fragment built without newInstance
        // asks for subject 0.
        return getArguments().getInt("key");
    }

    private String getSubjectName() {
        // There is no null check here, so calling this without arguments throws.
        return getArguments().getString("name");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_questions_item;
    }

    @Override
    public void initViews() {
        AppUtils2.initRefreshLayout(smartRefreshLayout);
        // Lists, adapters and presenters must exist before loadSubjectData runs below, because its
        // callbacks fill these lists.
        chapters = new ArrayList<>();
        bannerList = new ArrayList<>();
        studyPresenter = new StudyPresenter(this);
        adPresenter = new AdPresenter(this, "111");
        chapterAdapter = new ChapterProgressAdapter(mActivity, chapters, R.layout.item_chapter);
        mRvChapter.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvChapter.setAdapter(chapterAdapter);

        bannerAdapter = new BannerAdapter(getContext(), bannerList, R.layout.item_banner);
        autoPlayRecyclerView.setAdapter(bannerAdapter);
        ScaleLayoutManager autoPlayLayoutManager = new ScaleLayoutManager(mActivity, AppUtils2.dp2px(mActivity, 2.0f));
        autoPlayLayoutManager.setMaxVisibleItemCount(3);
        autoPlayRecyclerView.setLayoutManager(autoPlayLayoutManager);
        autoPlayLayoutManager.setMinScale(0.93f);

        // Whenever the refresh layout invokes this callback, all three requests in loadSubjectData are
        // sent again.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadSubjectData();
            }
        });

        // This is the first load. The presenters answer asynchronously, and finishRefresh stops
        // the pull-to-refresh spinner once a request completes.
        loadSubjectData();

        chapterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int index) {
                // A logged-in tap stores the chapter and sets chapterSelected, so that onResume
                // reloads chapter progress on return from the paper. A tap while logged out only
                // opens login and leaves the flag and the stored chapter unchanged.
                if (UserSession.isLogin()) {
                    chapterSelected = true;
                    String chapterTitle = chapters.get(index).getBigZhangJieName();
                    chapterId = chapters.get(index).getBigZhangJieId();
                    chapterName = chapterTitle;
                    // chapterId and chapterName are stored before the request because showPaper
                    // runs later and reads them from the fields, not from arguments.
                    requestPaper(String.valueOf(getSubjectId()), chapterId);
                } else {
                    Intent intent = new Intent(mActivity, ZYLoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        bannerAdapter.setOnItemClickListener(new OnItemClickListener() {
            // This field is reassigned on every banner tap; it keeps no value between clicks that
            // is used later.
            private String src;

            @Override
            public void onItemClick(Object item, int index) {
                ZYInformationCarousel.DataBean dataBean = (ZYInformationCarousel.DataBean) item;
                src = dataBean.getNewSrc();
                // Click reporting: adType "2" is always reported, while every other type is
                // reported only when newSrc is non-empty. For example, type "0" with an empty src
                // is not reported.
                if (TextUtils.equals(dataBean.getAdType(), "2"))
                    adPresenter.reportClick(dataBean.getTableId());
                else {
                    if (!TextUtils.isEmpty(src)) {
                        adPresenter.reportClick(dataBean.getTableId());
                    }
                }
                // Navigation: "0" opens newSrc as a URL when it is present, "2" opens course
                // details, and every other type takes the same URL path as "0".
                if (TextUtils.equals(dataBean.getAdType(), "0")) {

                    String newTitle = dataBean.getNewTitle();
                    src = dataBean.getNewSrc();
                    String huoDongTypeId = dataBean.getHuoDongTypeId();
                    if (!TextUtils.isEmpty(src)) {
                        AdJumpUtils.openUrl(mActivity, newTitle, src, huoDongTypeId);
                    }
                } else if (TextUtils.equals(dataBean.getAdType(), "2")) {
                    Intent intent = new Intent(mActivity, ZYCourseDetailsActivity.class);
                    // Integer.valueOf parses targetId, so that value must be a decimal integer
                    // string, or the tap throws NumberFormatException.
                    intent.putExtra("packageId", Integer.valueOf(dataBean.getTargetId()));
                    intent.putExtra("TableId", dataBean.getTableId());
                    startActivity(intent);
                } else {
                    String newTitle = dataBean.getNewTitle();
                    String newSrc = dataBean.getNewSrc();
                    String huoDongTypeId = dataBean.getHuoDongTypeId();
                    if (!TextUtils.isEmpty(newSrc)) {
                        AdJumpUtils.openUrl(mActivity, newTitle, newSrc, huoDongTypeId);
                    }
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadSubjectData() {
        //轮播图
        adPresenter.loadBanner();

        // 考点内容
        studyPresenter.loadChapters(getSubjectId());
        // These three requests are independent and their answers may come in any order. Each
        // callback touches only its own list or view.
        studyPresenter.loadBackTime();
    }

    /**
     * ButterKnife wires these seven ids with debounced listeners in
     * QuestionsItemFragment_ViewBinding, each of which forwards to this method.
     */
    @OnClick({R.id.Intelligent_test, R.id.Study_Report, R.id.my_Error, R.id.my_collection, R.id.my_history,
            R.id.fragment_questions_dry_competition, R.id.year_topic})
    public void onClick(View view) {
        // Each click starts from an empty Intent, so no extra of an earlier click goes along.
        intent = new Intent();
        switch (view.getId()) {
            case R.id.year_topic://历年真题
                // Analytics events are sent before any login check, so a tap is counted even when
                // the user is sent to login instead.
                Analytics.report(
                        new StatisticsEvent(getSubjectId(), "O1001_tiku_past_years_paper", "O1001_tiku_past_years_paper",
                                DeviceInfo.get()));
                intent.setClass(mActivity, ZYYearTopicActivity.class);
                intent.putExtra("key_subject_id", getSubjectId());
                startActivity(intent);
                MobclickAgent.onEvent(mActivity, "real_problems");
                break;
            case R.id.fragment_questions_dry_competition://模拟大赛

                Analytics.report(new StatisticsEvent(getSubjectId(), "O1001_tiku_mock", "O1001_tiku_mock",
                        DeviceInfo.get()));
                // checkLogin decides here instead of UserSession.isLogin. The local Intent shadows
                // the field, so the field renewed above is not used in this branch.
                if (AppUtils2.checkLogin(mActivity)) {
                    Intent intent = new Intent(getActivity(), ZYDryCompetitionActivity.class);
                    intent.putExtra("key_paper_type", 4);
                    intent.putExtra("key_subject_id", getSubjectId());
                    startActivity(intent);
                    MobclickAgent.onEvent(mActivity, "model_test_contest");
                }
                break;
            case R.id.Intelligent_test://智能组卷

                Analytics.report(new StatisticsEvent(getSubjectId(), "O1001_tiku_mind_test_paper",
                        "O1001_tiku_mind_test_paper", DeviceInfo.get()));

                if (UserSession.isLogin()) {//登录后
                    // The stored flag defaults to false. When it is true, the paper-detail screen
                    // opens directly, with the subject id passed as the type, subject and paper
                    // id. When it is false, the intelligent-test screen opens with the subject id
                    // and name.
                    Boolean isShow = (Boolean) SpUtils.get(mActivity, "key_is_show", false);
                    if (isShow) {
                        Intent intent = new Intent(mActivity, ZYPaperDetailActivity.class);
                        intent.putExtra("key_paper_type", 1);
                        intent.putExtra("key_type", getSubjectId());
                        intent.putExtra("key_subject_id", getSubjectId());
                        intent.putExtra("key_paper_id", getSubjectId());
                        intent.putExtra("key_mode", 1);
                        intent.putExtra("key_subject_name", getSubjectName());
                        intent.setClass(mActivity, ZYPaperDetailActivity.class);
                        startActivity(intent);
                    } else {
                        intent.putExtra("key_subject_id", getSubjectId());
                        intent.putExtra("key_subject_name", getSubjectName());
                        intent.putExtra("key_type", getSubjectId());
                        intent.setClass(mActivity, ZYIntelligentActivity.class);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(mActivity, ZYLoginActivity.class));
                }
                // This event is logged on every tap of the button, including when the user is
                // redirected to login.
                MobclickAgent.onEvent(mActivity, "intelligent_test_paper");
                break;
            // The four "my" entries share one pattern. A logged-in user reaches the target screen
            // with key_subject_id, and anyone else reaches the login screen on the renewed field
            // Intent without extras.
            case R.id.Study_Report://学习报告
                if (UserSession.isLogin()) {
                    intent.setClass(mActivity, ZYStudyReportActivity.class);
                    intent.putExtra("key_subject_id", getSubjectId());
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, ZYLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_Error://我的错题
                if (UserSession.isLogin()) {
                    intent.setClass(mActivity, ZYErrorSubjectActivity.class);
                    intent.putExtra("key_subject_id", getSubjectId());
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, ZYLoginActivity.class);
                    startActivity(intent);
                }
                MobclickAgent.onEvent(mActivity, "wrong_problem");
                break;
            case R.id.my_collection: //我的收藏
                if (UserSession.isLogin()) {
                    intent.setClass(mActivity, ZYTestCollectionActivity.class);
                    intent.putExtra("key_subject_id", getSubjectId());
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, ZYLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_history:   //历史试卷
                if (UserSession.isLogin()) {
                    intent.setClass(mActivity, ZYHistoricalTestActivity.class);
                    intent.putExtra("key_subject_id", getSubjectId());
                    startActivity(intent);
                } else {
                    intent.setClass(mActivity, ZYLoginActivity.class);
                    startActivity(intent);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Zero means no timing is running. onResume starts timing only when this is 0, and
     * reportPageDuration sets it back to 0, so a pause followed by a destroy reports once.
     */
    private long startTime;

    private void reportPageDuration() {

        if (startTime != 0) {
            // The difference is cast to int and then divided, so seconds are truncated. For
            // example, 125,400 ms reports 125.
            Analytics.report(new StatisticsEvent(0, (int) (System.currentTimeMillis() - startTime) / 1000,
                    "O1001_tiku_page", "O1001_tiku_page", DeviceInfo.get()));
            startTime = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reportPageDuration();
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPageDuration();
    }

    /**
     * This flag is true from a logged-in chapter tap until the next showChapters. It tells
     * onResume that progress may have changed.
     */
    private boolean chapterSelected = false;

    @Override
    public void onResume() {
        super.onResume();
        // Progress is reloaded only after returning from a chapter paper, not on every resume. The
        // initial load comes from loadSubjectData.
        if (UserSession.isLogin() && chapterSelected) {
            studyPresenter.loadChapters(getSubjectId());

        }
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onEmpty(EmptyBean emptyBean) {

    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // unbind sets this view to null, so a refresh callback arriving after the views are
        // released does nothing.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showBanner(List<ZYInformationCarousel.DataBean> bannerList) {
        // When the response is empty, the previous banners stay on screen rather than the carousel
        // being cleared.
        if (AppUtils2.isNotEmpty(bannerList)) {
            this.bannerList.clear();
            this.bannerList.addAll(bannerList);
            bannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHomeListResult(ZYShouYeListBean shouYeListBean) {

    }

    private void requestPaper(String subjectId,
            String chapterId) {
        if (paperPresenter == null) {
            paperPresenter = new PaperPresenter(this);
        }
        // loadPaper receives the subject and chapter ids from the tap. Its answer arrives through
        // showPaper.
        paperPresenter.loadPaper("", subjectId, chapterId, "", 0);
    }

    @Override
    public void showPaper(ZYKaoDianPaperBean paperBean) {

        // Success is the string "true". Any other value shows the server's errMsg, and a missing
        // data object or an empty paper id shows the "no content yet" toast.
        if (paperBean.getResult().equals("true")) {
            //成功
            if (paperBean.getData() != null) {
                if (!TextUtils.isEmpty(paperBean.getData().getPaperId())) {
                    // The paper id is parsed to int. For example, "57" opens openPaper(57, 2,
                    // chapterName, 2), using the chapter name stored at tap time.
                    openPaper(Integer.parseInt(paperBean.getData().getPaperId()),
                            2, chapterName, 2);
                } else {
                    ToastUtils.show("暂无内容，敬请期待");
                }
            } else {
                ToastUtils.show("暂无内容，敬请期待");
            }
        } else {
            ToastUtils.show(paperBean.getErrMsg());
        }
    }

    @Override
    public void showChapters(StudyItemBean studyState) {
        // An empty response keeps the current rows, but the flag is still cleared, so the next
        // resume does not reload again.
        if (AppUtils2.isNotEmpty(studyState.getData())) {
            chapters.clear();
            chapters.addAll(studyState.getData());
            chapterAdapter.notifyDataSetChanged();
        }
        chapterSelected = false;
    }

    @Override
    public void showBackTime(BackTimeBean backTimeBean) {
        // Null data leaves the previous countdown text in place. unbind sets the view to null, so
        // an answer arriving after the views are released is dropped.
        if (backTimeBean.getData() != null && tvBackTime != null)
            tvBackTime.setText("考试倒计时" + backTimeBean.getData() + "天");
    }

    private void openPaper(int paperId, int mode, String paperName, int examMode) {
        // The paper type is fixed at 2 and key_redo at 0. The chapter id goes through
        // Integer.parseInt, so "12" becomes key_lanmuid 12.
        Intent intent = new Intent(mActivity, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", 2);
        intent.putExtra("key_mode", mode);
        intent.putExtra("key_lanmuid", Integer.parseInt(chapterId));
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_subject_id", getSubjectId());
        startActivity(intent);
    }

}
