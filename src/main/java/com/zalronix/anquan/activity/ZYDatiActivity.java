/*
 * Shows the questions of one paper, one big question per ViewPager page, in practice, exam or
 * analysis mode chosen from the "key_mode" extra. The questions come either from the paper already
 * held in ExamDataCache or from PaperPresenter2. A server reply reaches onRequestSuccess, which
 * numbers the questions and passes them to setupQuestions; that method builds
 * SubjectPagerAdapter2, starts the TimeView and writes the paper back into the cache. The page
 * listener records each question's time on the cached QuestionsBean objects and refreshes the
 * progress text, and the answer-card activity it opens returns through onActivityResult to jump to
 * a question or open the report. The screen closes through finish, submitAnswers or goToReport,
 * and its popup menu toggles night mode, font size and collection, with collection results coming
 * back through onCollectResult.
 */
package com.zalronix.anquan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter2;
import com.zalronix.anquan.customview.RestDialog;
import com.zalronix.anquan.customview.TimeView;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.customview.share.ShareListener;
import com.zalronix.anquan.customview.share.SharePlatform;
import com.zalronix.anquan.customview.subject.BaseSubjectView;
import com.zalronix.anquan.customview.subject.SubjectAnliView;
import com.zalronix.anquan.config.StudyTimeHelper;
import com.zalronix.anquan.data.ClickStatistics;
import com.zalronix.anquan.data.ExamConstants;
import com.zalronix.anquan.data.ExamDataCache;
import com.zalronix.anquan.flycotablayout.SegmentTabLayout;
import com.zalronix.anquan.flycotablayout.listener.OnTabSelectListener;
import com.zalronix.anquan.listener.callback.ResponseCallback;
import com.zalronix.anquan.listener.SubContentSelectListener;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYErrorSubject;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.httpbean.ZYShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.httpbean.event.UploadEvnet;
import com.zalronix.anquan.presenter.CollectHelper;
import com.zalronix.anquan.presenter.ExamSubmitPresenter;
import com.zalronix.anquan.presenter.PaperPresenter2;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.PermissionUtils;
import com.zalronix.anquan.utils.ShareHelper;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own ResponseCallback, so question loads, answer uploads, collect requests and
 * adapter events such as onSubmitNext all land on this activity. It registers with EventBus in
 * initData and unregisters in onDestroy, so upLoadErrorTitle only receives events in between.
 */
public class ZYDatiActivity extends BaseActivity implements ResponseCallback {
    /**
     * Request code used for every answer-card launch, from the toolbar button, the swipe past the
     * last page and onSubmitNext; onActivityResult ignores any other request code.
     */
    private static final int REQUEST_DATIKA_MODE = 2001;
    /**
     * Result code that makes onActivityResult read the "position" and "anlipostion" extras and
     * jump there; it is package-private, so other classes in this package can return it.
     */
    static final int RESULT_CODE_DATIKA = 2002;
    /**
     * Result code that makes onActivityResult call goToReport(0) straight away instead of jumping
     * to a question.
     */
    static final int DATIKA_BAOCUN_CODE = 2003;

    /**
     * Passed to ImmersionBar.titleBar in applyThemeStyle so the toolbar is placed below the status
     * bar in both themes.
     */
    @BindView(R.id.rlBar)
    RelativeLayout rlBar;

    /**
     * Opens the answer card on click; applyThemeStyle swaps its icon between the day and night
     * images.
     */
    @BindView(R.id.dati_datika_view)
    ImageView ivCard;

    /**
     * Opens a new ShareDialog on each click; its icon also follows the theme.
     */
    @BindView(R.id.dati_share_view)
    ImageView ivShare;

    /**
     * Handled in onClick with the same three-way exit choice as onBackPressed, but without first
     * asking the current page view.
     */
    @BindView(R.id.top_title_back)
    ImageView ivBack;

    //  进度拖动条
    @BindView(R.id.dati_seekbar)
    ProgressBar mDatiProgressBar;
    //  时间显示框
    @BindView(R.id.dati_time_textview)
    TimeView mTimeView;
    //  进度文字
    @BindView(R.id.dati_progress_textview)
    TextView mProgressTextView;

    /**
     * Its current item is an index into questionList. Each page view is tagged with the
     * SubjectPagerAdapter2 simple name followed by its position, and that tag is how the lifecycle
     * methods find the visible page.
     */
    @BindView(R.id.dati_viewpage)
    ViewPager mDatiViewPager;
    //背景
    @BindView(R.id.dati_layout)
    RelativeLayout rlAll;

    @BindView(R.id.guide_layout)
    RelativeLayout mGuideLayout;

    /**
     * Anchor of the popup from showPopMenu, which drops it down with a 200 by 10 pixel offset.
     */
    @BindView(R.id.ivMenu)
    ImageView ivPop;

    //答题进度提示format
    private String progressFormat;
    //试卷id
    private int paperId;
    //题目的列表
    private List<QuestionsBean> questionList = new ArrayList<>();

    /**
     * Null until setupQuestions or the cached-list branch of initData builds it, which is why the
     * lifecycle forwards check it first. Each rebuild replaces the adapter on mDatiViewPager.
     */
    private SubjectPagerAdapter2 pagerAdapter;
    //管理网络请求的类
    private PaperPresenter2 requestHelper;
    //记录用户答题历史记录
    private ExamSubmitPresenter submitHelper;
    //收藏管理类
    private CollectHelper collectHelper;
    //科目
    private int subjectId;
    /**
     * Compared with ExamConstants.COLLECT_SUBJECT_TYPE and with 1, both in initData and in
     * loadQuestions, to choose between a subject request and a plain paper request.
     */
    private int subjectType;
    //paperName
    private String paperName;
    /**
     * Derived once in initData from mode: 2 gives exam, 3 gives analysis, and 1 or any other value
     * gives practice.
     */
    private SubjectPagerAdapter2.ExamMode examMode;
    /**
     * Raw "key_mode" value, default 1; it is forwarded as-is to the answer card and the report,
     * while examMode holds the adapter's enum form.
     */
    private int mode;
    /**
     * From "key_kaoshi_moshi", default 2. The value 4 switches back to the give-up dialog,
     * disables the rest dialog and suppresses the guide pages; the value is also sent with every
     * load and upload.
     */
    private int examType;
    /**
     * From "key_chongzuo". When it is 1, setupQuestions starts the timer counting up, and swiping
     * past the last page neither records time nor opens the card.
     */
    private int redoFlag;

    //是不是从错题页面过来的
    private boolean viewError;

    private int deleteFlag;

    /**
     * Latch that lets a swipe past the last page open the answer card once; onPageScrolled clears
     * it on launch and onResume sets it again when the user returns.
     */
    private boolean canAdvance = true;

    /**
     * From "key_paper_type", default 3. The value 2 selects ZYTestDaTiKaActivity as the answer
     * card and the count-up timer calls in place of the count-down ones.
     */
    private int paperType;

    /**
     * Read from "key_lanmuid" and only forwarded to the report screen.
     */
    private int columnId;

    /**
     * Wrong-answer ids from "key_error_id"; filterErrorQuestions keeps only questions whose id is
     * in this list when analysis mode has a record id.
     */
    private List<ZYErrorSubject.DataBean.SbjListBean> errorSubjectList;

    /**
     * "0" marks a replay of wrong questions: the timer is hidden, stored answers are cleared, back
     * and the toolbar back button finish at once, and the toolbar card button opens the card with
     * mode 3.
     */
    private String wrongQuestionFlag = "1";

    /**
     * "0" makes progress use the shouCangIndex numbering from assignCollectIndex; any other value,
     * "1" by default, uses the getIndex numbering from onRequestSuccess or filterErrorQuestions.
     */
    private String indexFlag = "1";

    /**
     * Non-empty means the paper is loaded for that record, so initData parses it with
     * Integer.parseInt and a non-numeric value throws there. A successful answer upload replaces
     * it with the returned rid before the screen finishes.
     */
    private String recordId;

    /**
     * From "key_redo". With 0, setupQuestions resumes at the last answered question; any other
     * value clears every stored answer and starts at the first page with zero time.
     */
    private int redoMode;
    //总分
    private String fullScore;
    //上一次做到的第几题
    private int answeredIndex;
    /**
     * Time already used, handed to the timer's start call as the starting amount; replay and redo
     * set it to 0 before the timer starts.
     */
    private int spendTime;
    //限制的答题时间
    private float timeLimit;
    //是继续还是未完成
    private int unfinishedFlag;

    /**
     * From "key_tixing" and parsed with Float.valueOf as the countdown limit in setupQuestions;
     * when empty, and not continuing, the paper's own limit is used instead.
     */
    private String examTime;
    //总共的题量
    private int totalCount;
    //当前position
    private int currentIndex;
    //是否来自案例报告
    private boolean isAnliReport;
    /**
     * When 1, onDestroy calls ClickStatistics.reset.
     */
    private int clearFlag;

    /**
     * Sub-question index as text, set by optionListener and read by shareQuestion. It is not reset
     * on page change, so it holds the sub-question last picked on any page; shareQuestion bounds
     * it against the current question's list.
     */
    private String subContentIndex = "0";

    /**
     * Page index passed to the last optionListener call; it gives the position argument for
     * updateProgress.
     */
    private int selectedPosition;

    /**
     * Created in initData and passed to every SubjectPagerAdapter2, so sub-question picks inside
     * case pages reach this activity.
     */
    private SubContentSelectListener optionListener;

    //收藏的题目数据
    private ZYCollectionDetails.DataBean collectionData;

    private int unusedCount;

    /**
     * Recreated on each share click; shareListener dismisses it once a platform is chosen.
     */
    private ShareDialog shareDialog;

    //选中的分享平台
    private SharePlatform shareInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dati;
    }

    /**
     * Activity-level ResponseCallback hook left empty; sub-question picks are handled by
     * optionListener, which is what the adapter receives.
     */
    @Override
    public void onSubContentSelected(int position, int index, int extra, String subIndex) {

    }

    private boolean pageFlag;

    /**
     * Tracks drag state and whether the last page is showing, so that dragging beyond the last
     * page opens the answer card, and records time and progress whenever a page is selected.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Set in onPageSelected, and also in onPageScrolled while on page 0, so that a paper with
        // only one page counts as already on its last page.
        boolean isLastPage;

        // True only while the user's finger is dragging, because onPageScrollStateChanged sets it
        // from the DRAGGING state.
        boolean isDragging;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // On page 0 this refreshes isLastPage from the adapter count; with one question
            // getCount() is 1, so 0 == 1 - 1 and the flag becomes true.
            if (position == 0) {
                pageFlag = true;

                if (!pageFlag) {
                    pageFlag = false;

                    QuestionsBean bean = ExamDataCache.getInstance().getPaperBean().getQuestions().get(position);

                    bean.setYongShiTime(Integer.toString(mTimeView.getQuestionTime(0)));

                    mTimeView.questionTime = 0;
                }
                isLastPage = position == pagerAdapter.getCount() - 1;
            }

            //非解析模式下在最后一页继续滑动时跳转到答题卡
            if (examMode != SubjectPagerAdapter2.ExamMode.MODE_JIEXI) {
                if (canAdvance) {
                    // On the last page no further page exists, so a drag in progress there reports
                    // an offset of 0 pixels; that combination is taken as pulling beyond the end.
                    if (isLastPage && isDragging && positionOffsetPixels == 0) {
                        // Cleared before launching, so later scroll callbacks of the same drag
                        // cannot start a second card activity.
                        canAdvance = false;

                        // With redoFlag 1 nothing happens here, neither the time write nor the
                        // card launch.
                        if (redoFlag != 1) {
                            QuestionsBean bean = ExamDataCache.getInstance().getPaperBean().getQuestions().get
                                    (position);
                            // Stores the question's time as text on the cached bean, then zeroes
                            // questionTime so the next question starts from 0.
                            bean.setYongShiTime(Integer.toString(mTimeView.getQuestionTime(0)));
                            mTimeView.questionTime = 0;

                            // Both branches send the same five extras; only the target activity
                            // depends on paperType 2.
                            if (paperType == 2) {
                                Intent peilianIntent = new Intent(ZYDatiActivity.this, ZYTestDaTiKaActivity
                                        .class);
                                peilianIntent.putExtra("key_wrong_question", wrongQuestionFlag);
                                peilianIntent.putExtra("key_mode", mode);
                                peilianIntent.putExtra("key_kaoshi_moshi", examType);
                                peilianIntent.putExtra("key_view_error", viewError);
                                peilianIntent.putExtra("key_redo", redoMode);
                                startActivityForResult(peilianIntent, REQUEST_DATIKA_MODE);
                            } else {
                                Intent datikaIntent = new Intent(ZYDatiActivity.this, ZYDatikaActivity
                                        .class);
                                datikaIntent.putExtra("key_mode", mode);
                                datikaIntent.putExtra("key_wrong_question", wrongQuestionFlag);
                                datikaIntent.putExtra("key_kaoshi_moshi", examType);
                                datikaIntent.putExtra("key_view_error", viewError);
                                datikaIntent.putExtra("key_redo", redoMode);
                                startActivityForResult(datikaIntent, REQUEST_DATIKA_MODE);
                            }
                        }
                    }
                }
            }
        }


        @Override
        public void onPageSelected(int position) {
            // Read later by showPopMenu to show the collect state and by upLoadErrorTitle to pick
            // the question to upload.
            currentIndex = position;

            // Outside mode 3 the time is written to the question at position - 1, whatever the
            // swipe direction; selecting page 4 writes onto question 3, and selecting page 0
            // writes nothing.
            if (mode != 3) {
                if (position != 0) {
                    // Reads the cached paper rather than questionList; after setupQuestions both
                    // hold the same QuestionsBean objects, so the time is visible through either.
                    ZYPaperQuestionListBean dataBean = ExamDataCache.getInstance().getPaperBean();
                    if (dataBean != null) {
                        //算一次用时
                        QuestionsBean bean = dataBean.getQuestions().get(position - 1);
                        bean.setYongShiTime(Integer.toString(mTimeView.getQuestionTime(0)));
                        mTimeView.questionTime = 0;

                    }
                }
            }

            //更新进度
            if (questionList != null && questionList.size() > 0) {
                // Types up to 5 take their progress number from the bean itself, and higher types
                // from the sub-question last shown on that page.
                QuestionsBean bean = questionList.get(position);
                //判断类型设置进度条
                int sbjType = Integer.parseInt(bean.getSbjType());

                // Sub-content position saved on the bean by optionListener, so returning to a case
                // page shows the progress of the sub-question picked there before; it stays 0
                // until a pick is made.
                int subjectPage = bean.getSbjSubContentPostion();

                if (sbjType <= 5) {
                    // For example, with indexFlag "0" a bean whose shouCangIndex is 7 shows as
                    // item 8 of totalCount.
                    if (indexFlag.equals("0")) {
                        updateProgress(position, bean.getshouCangIndex());
                    } else {
                        updateProgress(position, bean.getIndex());
                    }
                } else if (sbjType > 5) {
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = bean
                            .getSbjSubContentList();
                    // A type above 5 without sub-contents falls back to the bean's own index, the
                    // same value onRequestSuccess gives such questions.
                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {

                        if (indexFlag.equals("0")) {
                            updateProgress(position, sbjSubContentList.get(subjectPage)
                                    .getshouCangIndex());
                        } else {
                            updateProgress(position, sbjSubContentList.get(subjectPage).getIndex());
                        }

                    } else {
                        updateProgress(position, bean.getIndex());
                    }
                }
            }

            // Finds the visible page view by its position tag; here it only logs that view's
            // index.
            if (pagerAdapter != null) {
                String tag = SubjectPagerAdapter2.class.getSimpleName() + mDatiViewPager.getCurrentItem();

                View viewWithTag = mDatiViewPager.findViewWithTag(tag);
                if (viewWithTag != null) {
                    if (viewWithTag instanceof BaseSubjectView) {
                        int index = ((BaseSubjectView) viewWithTag).getIndex();
                        Log.e("index", index + "");
                    }
                }
            }

            // Lets the newly shown page view react to becoming visible; this call runs without the
            // null check on pagerAdapter used above.
            BaseSubjectView baseSubjectView = pagerAdapter.getCurrentView();
            if (baseSubjectView != null) {
                baseSubjectView.onSelected();
            }

            //标记已经滑至最后一页
            isLastPage = position == pagerAdapter.getCount() - 1;
        }


        @Override
        public void onPageScrollStateChanged(int state) {
            // Settling and idle states both clear the flag, so only an active finger drag can
            // trigger the card launch in onPageScrolled.
            isDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
        }
    };

    /**
     * Keeps the chosen platform in shareInfo before asking for permission code 8. Sharing then
     * runs from PermissionUtils' result callback or from onRequestPermissionsResult; the dialog is
     * dismissed right after the request either way.
     */
    private ShareListener shareListener = new ShareListener() {
        @Override
        public void onShare(SharePlatform shareInfo) {
            ZYDatiActivity.this.shareInfo = shareInfo;
            PermissionUtils.requestPermission(ZYDatiActivity.this, 8, new PermissionUtils.ActionListener() {
                @Override
                public void onResult(int requestCode) {
                    shareQuestion();
                }
            });
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };

    /**
     * 1, 2 or 3 for small, normal and big; read from SpUtils key "fontSize", default 2, and passed
     * to each new adapter.
     */
    private int fontSize = 2;

    /**
     * Persisted under the SpUtils key "subjectId", which both initData and the popup's tab
     * listener use for this flag.
     */
    private boolean nightMode = false;

    /**
     * Index 0 is night and 1 is day; the tab listener toggles nightMode rather than reading the
     * tapped position.
     */
    private String[] tabTitles = {"夜间", "日间"};

    /**
     * Only assigned when showPopMenu inflates the popup; collecting is only reachable from that
     * popup, so onCollectResult finds it set.
     */
    ImageView collectIcon;

    /**
     * Left empty because applyThemeStyle configures the status bar through ImmersionBar for the
     * current theme.
     */
    @Override
    protected void initStatusBar() {
    }

    /**
     * Reads preferences and intent extras, maps mode to examMode and timer visibility, then either
     * loads the questions or shows them at once, and applies the theme last. The extras must be
     * read before the switch and the load calls, because both depend on them.
     */
    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; upLoadErrorTitle only receives UploadEvnet
        // posts while this screen is registered.
        EventBus.getDefault().register(this);
        //夜间模式
        nightMode = (boolean) SpUtils.get(this, "subjectId", false);
        //字体大小
        fontSize = (int) SpUtils.get(this, "fontSize", 2);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Adds this screen to the application's activity list held by ZYApplicationLike.
        ZYApplicationLike.getInstance().addActivity(this);

        // Added before any adapter is set, so the listener also sees the page selections that
        // setupQuestions and initData trigger with setCurrentItem.
        mDatiViewPager.addOnPageChangeListener(pageChangeListener);

        //设置进度提示文字
        progressFormat = getResources().getString(R.string.strSubjectProgress);

        //实例化帮助类
        submitHelper = new ExamSubmitPresenter(this);

        Intent intent = getIntent();
        // The extra is only copied when present, so the field keeps its default "1" otherwise.
        if (intent.getStringExtra("key_wrong_question") != null) {
            wrongQuestionFlag = intent.getStringExtra("key_wrong_question");
        }

        //科目
        subjectId = intent.getIntExtra("key_subject_id", 0);

        // Must be set before the mode 3 branch and loadQuestions, which both test it against
        // ExamConstants.COLLECT_SUBJECT_TYPE and 1.
        subjectType = intent.getIntExtra("key_subject_type", 0);

        paperId = intent.getIntExtra("key_paper_id", 0);
        //paperName
        paperName = intent.getStringExtra("key_paper_name");
        //答题模式
        mode = intent.getIntExtra("key_mode", 1);
        //KaoShiMode
        examType = intent.getIntExtra("key_kaoshi_moshi", 2);
        //删除Flag
        deleteFlag = intent.getIntExtra("key_detele", 0);
        //试卷Type
        paperType = intent.getIntExtra("key_paper_type", 3);

        //答到了第几题
        answeredIndex = intent.getIntExtra("key_yizuoshiti", 0);

        spendTime = intent.getIntExtra("key_spendtime", 0);

        columnId = intent.getIntExtra("key_lanmuid", 0);

        //模式
        redoMode = intent.getIntExtra("key_redo", 0);

        examTime = intent.getStringExtra("key_tixing");

        //还是继续
        unfinishedFlag = intent.getIntExtra("key_weiwancehng", 0);

        redoFlag = intent.getIntExtra("key_chongzuo", 0);

        clearFlag = intent.getIntExtra("key_clear", 0);

        fullScore = intent.getStringExtra("key_manfen");

        // Starting count from "key_index"; onRequestSuccess recomputes it, and the cache branch
        // overwrites it with the cache's count.
        totalCount = intent.getIntExtra("key_index", 0);

        isAnliReport = intent.getBooleanExtra("anliBaoGao", false);

        // Left at "1" when the extra is missing, which selects getIndex numbering for progress.
        if (intent.getStringExtra("key_isIndex") != null) {
            indexFlag = intent.getStringExtra("key_isIndex");
        }

        // Unchecked cast of the serialized extra; a missing extra gives null, which makes
        // filterErrorQuestions return an empty list.
        errorSubjectList = (List<ZYErrorSubject.DataBean.SbjListBean>) getIntent()
                .getSerializableExtra("key_error_id");

        // Modes 1, 2 and any unknown value show the timer unless replaying wrong questions; mode 3
        // always hides it.
        switch (mode) {
            case 2:
                examMode = SubjectPagerAdapter2.ExamMode.MODE_KAOSHI;
                mTimeView.setVisibility(View.VISIBLE);
                if (wrongQuestionFlag.equals("0")) {
                    mTimeView.setVisibility(View.GONE);

                }
                break;
            case 3:
                examMode = SubjectPagerAdapter2.ExamMode.MODE_JIEXI;
                mTimeView.setVisibility(View.GONE);

                break;
            case 1:
                examMode = SubjectPagerAdapter2.ExamMode.MODE_LIANXI;
                mTimeView.setVisibility(View.VISIBLE);
                if (wrongQuestionFlag.equals("0")) {
                    mTimeView.setVisibility(View.GONE);

                }
                break;
            default:
                examMode = SubjectPagerAdapter2.ExamMode.MODE_LIANXI;
                mTimeView.setVisibility(View.VISIBLE);
                if (wrongQuestionFlag.equals("0")) {
                    mTimeView.setVisibility(View.GONE);
                }
                break;
        }

        // Called by the adapter when a sub-question is picked. It records the page and the sub
        // index, saves that index on the question so onPageSelected can restore it, and shows
        // progress for small; a small of 6 shows as item 7 of totalCount.
        optionListener = new SubContentSelectListener() {
            @Override
            public void onSubContentSelected(int index, int small, int s_small, String subIndex) {
                selectedPosition = index;

                subContentIndex = subIndex;

                QuestionsBean bean = questionList.get(index);

                // subIndex must be numeric text, since Integer.parseInt throws on anything else.
                bean.setSbjSubContentPostion(Integer.parseInt(subIndex));


                updateProgress(selectedPosition, small);
            }
        };

        recordId = intent.getStringExtra("key_rid");

        // Mode 3 without a record id uses either a server request (collected or type-1 subjects)
        // or the list already in ExamDataCache; with a record id it always requests that record.
        if (mode == 3) {
            if (TextUtils.isEmpty(recordId)) {
                collectionData = (ZYCollectionDetails.DataBean) intent.getSerializableExtra("key_collection_subjects");

                // Collected subjects and subject type 1 are fetched through loadQuestions, whose
                // reply continues in onRequestSuccess and setupQuestions.
                if (subjectType == ExamConstants.COLLECT_SUBJECT_TYPE || subjectType == 1) {
                    loadQuestions(examType, 0, 0);
                } else {

                    boolean fromErrorPage = intent.getBooleanExtra("key_view_error", false);
                    //大题坐标
                    int pagePosition = intent.getIntExtra("position", 0);
                    //小题坐标
                    int subjectPosition = intent.getIntExtra("key_smallpostion", 0);
                    //案例小题坐标
                    int anliPosition = intent.getIntExtra("anlipostion", 0);

                    viewError = fromErrorPage;

                    // Reuses the question list already in the cache, the error list when opened
                    // from the error page, so no request is made here.
                    questionList = ExamDataCache.getInstance().getQuestionList(fromErrorPage);

                    questionList = assignCollectIndex(questionList);

                    // This branch builds the adapter itself without setupQuestions, so no timer is
                    // started and no callback is set on the adapter.
                    if (questionList != null && questionList.size() > 0) {
                        pagerAdapter = new SubjectPagerAdapter2(indexFlag, optionListener, mActivity,
                                questionList, examMode, wrongQuestionFlag, recordId, examType,
                                anliPosition, isAnliReport, nightMode, fontSize);
                        pagerAdapter.setPaperType(paperType);
                        mDatiViewPager.setAdapter(pagerAdapter);

                        // The progress comes from the extras, not from the page: a small position
                        // of 2 with a totalCount of 10 fills the text with 3 and 10, and the bar
                        // reads 3 of 10.
                        mDatiProgressBar.setMax(totalCount);
                        //固定进度条的计算公式
                        String progressString = String.format(progressFormat, subjectPosition + 1,
                                totalCount);
                        mDatiProgressBar.setProgress(subjectPosition + 1);
                        //设置进度文字
                        mProgressTextView.setText(progressString);

                        // Selects the big question from the extras; for a non-zero position this
                        // also triggers onPageSelected, which recomputes the progress from the
                        // bean.
                        mDatiViewPager.setCurrentItem(pagePosition);

                        QuestionsBean questionsBean = questionList.get(pagePosition);
                    }

                }
            } else {
                // The record id must parse as an int here, or Integer.parseInt throws before any
                // request is made.
                loadQuestions(examType, Integer.parseInt(recordId), 0);
            }
        } else {
            // Without a record id, the paper already in `ExamDataCache` is reused when it is this
            // paper. Any other paper is fetched.
            if (TextUtils.isEmpty(recordId)) {
                ZYPaperQuestionListBean dataBean = ExamDataCache.getInstance().getPaperBean();

                // A null cache or a different paperId forces a fresh request; only a cached paper
                // whose id matches paperId is shown directly.
                if (dataBean == null || dataBean.getPaperId() != paperId) {
                    loadQuestions(examType, 0, 0);
                } else {
                    // The cached count is taken before setupQuestions because that method sets the
                    // progress bar maximum from totalCount.
                    totalCount = ExamDataCache.getInstance().getTotalCount();
                    setupQuestions(dataBean);
                }
            } else {
                loadQuestions(examType, Integer.parseInt(recordId), 0);
            }
        }

        // Run last so the bound views exist and the theme read from preferences is applied.
        applyThemeStyle();
    }


    /**
     * Forwards onResume to the visible page view and re-arms canAdvance, so coming back from the
     * answer card lets a later swipe open it again.
     */
    @Override
    protected void onResume() {
        if (pagerAdapter != null) {
            String tag = SubjectPagerAdapter2.class.getSimpleName() + mDatiViewPager.getCurrentItem();

            View viewWithTag = mDatiViewPager.findViewWithTag(tag);

            if (viewWithTag != null) {
                if (viewWithTag instanceof BaseSubjectView) {
                    ((BaseSubjectView) viewWithTag).onResume();
                }
            }
        }
        canAdvance = true;
        super.onResume();
    }

    /**
     * Forwards onPause to the visible page view before the activity itself pauses.
     */
    @Override
    protected void onPause() {
        if (pagerAdapter != null) {
            String tag = SubjectPagerAdapter2.class.getSimpleName() + mDatiViewPager.getCurrentItem();

            View viewWithTag = mDatiViewPager.findViewWithTag(tag);

            if (viewWithTag != null) {
                if (viewWithTag instanceof BaseSubjectView) {
                    ((BaseSubjectView) viewWithTag).onPause();
                }
            }
        }
        super.onPause();
    }

    /**
     * Unregisters from EventBus, forwards onDestroy to the visible page view, cancels the timer
     * variant chosen by paperType, and resets click statistics when clearFlag is 1.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (pagerAdapter != null) {
            String tag = SubjectPagerAdapter2.class.getSimpleName() + mDatiViewPager.getCurrentItem();

            View viewWithTag = mDatiViewPager.findViewWithTag(tag);

            if (viewWithTag != null) {
                if (viewWithTag instanceof BaseSubjectView) {
                    ((BaseSubjectView) viewWithTag).onDestroy();
                }
            }
        }
        if (mTimeView != null) {
            if (paperType == 2) {
                mTimeView.cancelCountUp();
            } else {
                mTimeView.cancelCountDown();
            }
        }

        // ClickStatistics is also reset by the give-up, exit and upload-success paths; here it
        // only happens when the caller passed "key_clear" 1.
        if (clearFlag == 1) {
            ClickStatistics.reset();
        }

        //如果对话框在显示，那么先取消
        if (restDialog != null && restDialog.isShowing()) {
            // Dismissing here keeps a showing dialog from outliving the activity window.
            restDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Only the visible page view hears about the configuration change; the other cached pages are
     * not told.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pagerAdapter != null) {
            //将方向改变的事件传递下去
            String tag = SubjectPagerAdapter2.class.getSimpleName() + mDatiViewPager.getCurrentItem();

            View viewWithTag = mDatiViewPager.findViewWithTag(tag);

            if (viewWithTag != null) {
                if (viewWithTag instanceof BaseSubjectView) {
                    ((BaseSubjectView) viewWithTag).onConfigurationChanged(newConfig);
                }
            }
        }
    }

    /**
     * The visible page view may consume back first, for example to close something it shows;
     * otherwise analysis mode and wrong-question replay finish at once, examType 4 asks to give
     * up, and the rest ask whether to save.
     */
    @Override
    public void onBackPressed() {
        if (pagerAdapter != null) {
            String tag = SubjectPagerAdapter2.class.getSimpleName() + mDatiViewPager.getCurrentItem();

            View viewWithTag = mDatiViewPager.findViewWithTag(tag);

            if (viewWithTag != null) {
                if (viewWithTag instanceof BaseSubjectView) {
                    if (((BaseSubjectView) viewWithTag).onBackPressed()) {
                        return;
                    }
                }
            }
        }
        if (examMode == SubjectPagerAdapter2.ExamMode.MODE_JIEXI || wrongQuestionFlag.equals("0")) {
            finish();
        } else if (examType == 4) {
            showGiveUpDialog();
        } else {
            showExitDialog();
        }
    }

    /**
     * Dispatches the five toolbar clicks bound through ButterKnife; any other id is ignored.
     */
    @OnClick({R.id.top_title_back, R.id.dati_share_view, R.id.dati_datika_view,
            R.id.dati_time_textview, R.id.ivMenu})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivMenu:
                showPopMenu();
                break;

            case R.id.dati_time_textview:
                // With examType 4 tapping the timer does nothing; otherwise the rest dialog pauses
                // the timer until it is dismissed.
                if (examType != 4) {
                    //弹出休息一下的对话框
                    showRestDialog();
                }

                break;
            case R.id.dati_datika_view:
                // Opened from the button, wrong-question replay shows the card in analysis mode
                // (3).
                if (paperType == 2) {
                    Intent peilianIntent = new Intent(ZYDatiActivity.this, ZYTestDaTiKaActivity.class);
                    if (wrongQuestionFlag.equals("0")) {
                        peilianIntent.putExtra("key_mode", 3);
                    } else {
                        peilianIntent.putExtra("key_mode", mode);
                    }
                    peilianIntent.putExtra("key_kaoshi_moshi", examType);
                    peilianIntent.putExtra("key_wrong_question", wrongQuestionFlag);
                    peilianIntent.putExtra("key_redo", redoMode);
                    peilianIntent.putExtra("key_view_error", viewError);
                    startActivityForResult(peilianIntent, REQUEST_DATIKA_MODE);
                } else {
                    Intent datikaIntent = new Intent(ZYDatiActivity.this, ZYDatikaActivity
                            .class);
                    if (wrongQuestionFlag.equals("0")) {
                        datikaIntent.putExtra("key_mode", 3);
                    } else {
                        datikaIntent.putExtra("key_mode", mode);
                    }
                    datikaIntent.putExtra("key_kaoshi_moshi", examType);
                    datikaIntent.putExtra("key_wrong_question", wrongQuestionFlag);
                    datikaIntent.putExtra("key_redo", redoMode);
                    datikaIntent.putExtra("key_view_error", viewError);
                    startActivityForResult(datikaIntent, REQUEST_DATIKA_MODE);
                }

                break;
            // A new dialog is built on every click, and shareListener receives the chosen
            // platform.
            case R.id.dati_share_view:
                shareDialog = new ShareDialog(this);

                shareDialog.setShareListener(shareListener);
                shareDialog.show();
                break;
            // Same exit rule as onBackPressed, but the page view is not asked first.
            case R.id.top_title_back:
                if (examMode == SubjectPagerAdapter2.ExamMode.MODE_JIEXI || wrongQuestionFlag.equals("0")) {
                    finish();
                } else if (examType == 4) {
                    showGiveUpDialog();
                } else {
                    showExitDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles collection for the question on the current page. A positive shouCangId means
     * collected, so it is cancelled; otherwise a collect request is sent with the paper, question,
     * paper type and subject. onCollectResult handles the reply.
     */
    private void collectSubject() {
        if (collectHelper == null) {
            collectHelper = new CollectHelper(this);
        }
        QuestionsBean bean;
        int subjectPosition = mDatiViewPager.getCurrentItem();
        // An empty list or a page beyond it shows a toast and sends nothing.
        if (questionList == null || subjectPosition >= questionList.size()) {
            showToast(R.string.strSubjectNotExist);
            return;
        }
        bean = questionList.get(subjectPosition);
        //已收藏时为收藏id,未收藏为0
        int shouCangId = Integer.parseInt(bean.getShouCangId());
        // shouCangId comes from Integer.parseInt on the bean's text, so "0" or any non-positive
        // value means not collected.
        if (shouCangId > 0) {
            collectHelper.cancelCollect(shouCangId, Integer.parseInt(bean.getSbjId()));
        } else {
            collectHelper.collect(paperId, Integer.parseInt(bean.getSbjId()),
                    paperType, subjectId);
        }
    }

    private RestDialog restDialog;

    /**
     * Pauses the timer variant matching paperType, then shows a dialog with the total and undone
     * counts from ExamDataCache. The dismiss listener resumes the timer, so the confirm button and
     * any other dismissal both restart it.
     */
    private void showRestDialog() {
        if (paperType == 2) {
            mTimeView.pauseCountUp();
        } else {
            mTimeView.pauseCountDown();
        }
        final RestDialog dialog = new RestDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (paperType == 2) {
                    mTimeView.resumeCountUp();
                } else {
                    mTimeView.resumeCountDown();
                }
            }
        });
        dialog.setTitleText("休息一下")
                .setContent("共" + ExamDataCache.getInstance().getTotalCount() + "道题，还有" + ExamDataCache.getInstance().getUndoneCount() + "道题未做")
                .setConfirmButton("继续做题", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).setConfirmColor(getResources().getColor(R.color.colorPrimary)).show();
    }

    /**
     * Confirming finishes without saving anything and resets click statistics; cancelling only
     * closes the dialog.
     */
    private void showGiveUpDialog() {
        ConfirmDialog.newInstance("提示",
                "确定要放弃比赛么？", "确定", "取消")
                .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        finish();
                        ClickStatistics.reset();
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * The confirm button finishes without saving and resets statistics; the cancel button calls
     * submitAnswers, and the upload reply in onRequestSuccess finishes the screen.
     */
    private void showExitDialog() {
        ConfirmDialog.newInstance("确定要退出练习？",
                "退出后未完成练习，保存在做题记录中",
                "结束答题", "保存退出")
                .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        finish();
                        ClickStatistics.reset();
                    }
                }).setCancelListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClick() {
                submitAnswers();
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Sends the question request for paperId, creating PaperPresenter2 on first use, and the reply
     * comes back through onRequestSuccess. A paperId of 0 or less only shows a toast, so no
     * question list ever arrives and the pager stays empty.
     */
    private void loadQuestions(int kaoshiMode, int recordId, int index) {
        if (paperId > 0) {
            if (requestHelper == null) {
                requestHelper = new PaperPresenter2(this, this);
            }
            // Collected subjects and subject type 1 use the subject request with opposite flag
            // pairs; every other subject type requests the whole paper.
            if (subjectType == ExamConstants.COLLECT_SUBJECT_TYPE) {
                requestHelper.getSubjectQuestions(subjectId, paperId, kaoshiMode, redoMode, recordId, index, "1", "0");
            } else if (subjectType == 1) {
                requestHelper.getSubjectQuestions(subjectId, paperId, kaoshiMode, redoMode, recordId, index, "0", "1");
            } else {
                requestHelper.getPaperQuestions(paperId, kaoshiMode, redoMode, recordId, index);
            }
        } else {
            showToast("暂无内容，敬请期待");
        }
    }

    /**
     * 请求服务器成功回调方法
     *
     * @param httpResult 试卷题目或上传答案的结果
     */

    @Override
    public void onRequestSuccess(ZYBaseHttpBean httpResult) {

        // A question list reply gives each question a big index equal to its position and a
        // running item index in which every case sub-question counts once. For types [1, 6 with 3
        // subs, 2]: bigIndex 0, 1, 2; sub indexes 1, 2, 3 with the case question left at 3; the
        // last question gets 4; totalCount ends at 5.
        if (httpResult instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean dataBean = (ZYPaperQuestionListBean) httpResult;

            //记录大题索引值的关键
            int bigIndex = 0;
            // Reset before counting so a second reply does not add to an earlier count.
            totalCount = 0;

            for (int i = 0; i < dataBean.getQuestions().size(); i++) {

                QuestionsBean question = dataBean.getQuestions().get(i);
                //先判空处理
                if (question.getSbjType() == null || question.getSbjType().equals("")) {
                    // A single question with an empty type stops the whole reply: nothing is
                    // numbered further, setupQuestions is never called and the pager stays as it
                    // was.
                    ToastUtils.show("试题类型为空,组题失败");
                    return;
                }
                // Integer.parseInt throws on a non-numeric type; only null and the empty string
                // are checked above.
                int sbjType = Integer.parseInt(question.getSbjType());

                //不是案例模式
                if (sbjType <= 5) {
                    // Types up to 5 are single items and take one index each.
                    question.setBigIndex(bigIndex);

                    question.setIndex(totalCount);
                    totalCount++;

                } else if (sbjType > 5) {
                    // Case questions take one index per sub-question, and each sub records its own
                    // position inside the case in anliIndex.
                    List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = question
                            .getSbjSubContentList();

                    if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                        for (int j = 0; j < sbjSubContentList.size(); j++) {
                            sbjSubContentList.get(j).setBigIndex(bigIndex);

                            sbjSubContentList.get(j).setIndex(totalCount);

                            sbjSubContentList.get(j).setAnliIndex(j);

                            // These two calls run on every pass, so the case question ends with
                            // the index of its last sub-question.
                            question.setBigIndex(bigIndex);
                            question.setIndex(totalCount);
                            totalCount++;
                        }
                    } else {
                        question.setBigIndex(bigIndex);
                        question.setIndex(totalCount);
                        totalCount++;
                    }

                }
                // Advanced once per big question whatever its type, so it always equals the
                // question's position in the reply.
                bigIndex++;

            }

            setupQuestions(dataBean);


        } else if (httpResult instanceof ZYUploadExamAnswersBean) {
            //上传答案
            recordId = ((ZYUploadExamAnswersBean) httpResult).getRid();
            // An upload reply stores the returned rid, hides the progress view, and leaves after
            // resetting click statistics.
            hideProgress();
            showToast(R.string.strSaveSuccess);
            finish();
            ClickStatistics.reset();
        } else if (httpResult instanceof EmptyBean) {
            showToast("提交成功");
        }

    }


    /**
     * Three paths share the cache write and adapter setup: analysis with a record id shows only
     * wrong questions, analysis without one shows the whole paper, and the remaining modes resume
     * or restart the paper and start the timer. setupQuestions dereferences dataBean outside the
     * null check, so callers pass a loaded paper.
     */
    private void setupQuestions(ZYPaperQuestionListBean dataBean) {

        if (dataBean != null) {
            List<QuestionsBean> questions = dataBean.getQuestions();
            // The guide pages only appear in exam mode, with examType other than 4 and at least
            // one question; they highlight the timer, card, share and menu buttons in that order.
            if (questions != null && questions.size() > 0
                    && examMode == SubjectPagerAdapter2.ExamMode.MODE_KAOSHI && examType != 4) {

                NewbieGuide.with(mActivity)
                        .setLabel("1.1.0")
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(findViewById(R.id.dati_time_textview))
                                .setLayoutRes(R.layout.guide_tk_1, new int[0]))
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(findViewById(R.id.dati_datika_view))
                                .setLayoutRes(R.layout.guide_tk_2, new int[0]))
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(findViewById(R.id.dati_share_view))
                                .setLayoutRes(R.layout.guide_tk_3, new int[0]))
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(findViewById(R.id.ivMenu))
                                .setLayoutRes(R.layout.guide_tk_4, new int[0]))
                        .show();
            }

        }

        if (examMode == SubjectPagerAdapter2.ExamMode.MODE_JIEXI) {
            // With a record id only the wrong questions remain, numbered from 0 by
            // filterErrorQuestions and then given collect indexes.
            if (!TextUtils.isEmpty(recordId)) {
                //只保留错题
                questionList = filterErrorQuestions(dataBean.getQuestions(), errorSubjectList);
                //重新生成大题的index
                questionList = assignCollectIndex(questionList);

                // Replaying wrong questions clears the stored answer and correctness on each
                // question and on each case sub-question, and restarts the used time at 0.
                if (wrongQuestionFlag.equals("0")) {
                    for (int i = 0; i < questionList.size(); i++) {
                        QuestionsBean question = questionList.get(i);
                        question.setLastAnswer("");//所有答案置空
                        question.setIsTrueAnswer(false);
                        List<QuestionsBean.SbjSubContentListBean> subContentList = question.getSbjSubContentList();
                        if (subContentList != null && subContentList.size() > 0) {
                            for (int j = 0; j < subContentList.size(); j++) {
                                QuestionsBean.SbjSubContentListBean bean = subContentList.get(j);
                                bean.setIsTrueAnswer(false);
                                bean.setLastAnswer("");
                            }
                        }
                    }
                    //做过的时间变为0s
                    spendTime = 0;
                }

                // Built before the cache write, and like the other adapters it gets this activity
                // as its callback for onSubmitNext and the collect results.
                pagerAdapter = new SubjectPagerAdapter2(indexFlag, optionListener, mActivity,
                        questionList, examMode, wrongQuestionFlag, recordId, examType, 0,
                        isAnliReport, nightMode, fontSize);
                pagerAdapter.setPaperType(paperType);
                pagerAdapter.setCallback(this);
                mDatiViewPager.setAdapter(pagerAdapter);

                //存入题目到缓存里
                dataBean.setQuestions(questionList);

                // `setPaperBean` must run before `getTotalCount`, otherwise the count comes from
                // whatever paper was cached before. Both redo branches read the same count.
                ExamDataCache.getInstance().setPaperBean(dataBean);

                // Both branches read the count from the cache that setPaperBean has just replaced.
                if (redoMode == 1) {
                    totalCount = ExamDataCache.getInstance().getTotalCount();
                } else {
                    totalCount = ExamDataCache.getInstance().getTotalCount();
                }
                mDatiProgressBar.setMax(totalCount);
                //显示第一题的进度
                updateProgress(0, 0);

            } else {
                //显示整张试卷
                questionList = dataBean.getQuestions();
                //重新生成大题的index
                questionList = assignCollectIndex(questionList);
                // Without a record id the whole paper is shown in analysis, again with collect
                // indexes reassigned.
                pagerAdapter = new SubjectPagerAdapter2(indexFlag, optionListener, mActivity,
                        questionList, examMode, wrongQuestionFlag, recordId, examType, 0,
                        isAnliReport, nightMode, fontSize);
                pagerAdapter.setPaperType(paperType);
                pagerAdapter.setCallback(this);
                mDatiViewPager.setAdapter(pagerAdapter);

                //存入题目到缓存里
                dataBean.setQuestions(questionList);

                ExamDataCache.getInstance().setPaperBean(dataBean);

                // Here the count is the number of big questions, so a case with 3 sub-questions
                // counts once, unlike the item count built in onRequestSuccess.
                totalCount = dataBean.getQuestions().size();
                mDatiProgressBar.setMax(totalCount);

                //显示第一题的进度
                updateProgress(0, 0);
            }
        } else {

            // Re-read from the intent on this path, since collect results later choose which list
            // to search from viewError.
            viewError = getIntent().getBooleanExtra("key_view_error", false);

            // assignCollectIndex returns a new list holding the same beans, so dataBean still
            // refers to the same question objects.
            questionList = dataBean.getQuestions();
            //重新生成大题的index
            questionList = assignCollectIndex(questionList);

            // Replay in these modes clears only the top-level answer of each question and zeroes
            // the used time.
            if (wrongQuestionFlag.equals("0")) {
                for (int i = 0; i < questionList.size(); i++) {
                    QuestionsBean question = questionList.get(i);
                    question.setLastAnswer("");
                }
                spendTime = 0;

            }

            pagerAdapter = new SubjectPagerAdapter2(indexFlag, optionListener, mActivity,
                    questionList, examMode, wrongQuestionFlag, recordId, examType, 0, isAnliReport,
                    nightMode, fontSize);
            pagerAdapter.setPaperType(paperType);
            pagerAdapter.setCallback(this);
            mDatiViewPager.setAdapter(pagerAdapter);


            // `totalCount` here is either the value computed in `onRequestSuccess` or, when the
            // cached paper is reused, the cache's item count.
            mDatiProgressBar.setMax(totalCount);

            //起始的位置
            int startIndex;
            // With redoMode 0 the start page is the question whose tiHao equals the last answered
            // number; a positive server value from getYiZuoTiMuShu replaces the intent's
            // answeredIndex. The loop does not break, so the last matching question wins, and no
            // match leaves page 0.
            if (redoMode == 0) {
                String tiHao = dataBean.getYiZuoTiMuShu();

                int lastTiHao = Integer.parseInt(TextUtils.isEmpty(tiHao) ? "0" : tiHao);
                if (lastTiHao > 0) {
                    answeredIndex = lastTiHao;
                }

                startIndex = 0;
                if (questionList != null) {
                    for (int i = 0; i < questionList.size(); i++) {

                        QuestionsBean tmp = questionList.get(i);

                        // tiHao is parsed as an int for every question, so each bean needs a
                        // numeric question number here.
                        if (tmp != null && answeredIndex == Integer.parseInt(tmp.getTiHao())) {
                            startIndex = i;
                        }
                    }
                }
            } else {

                // Any other redo value clears the stored answers of every question and
                // sub-question, zeroes the time and starts at page 0.
                for (int i = 0; i < questionList.size(); i++) {
                    QuestionsBean tmp = questionList.get(i);
                    tmp.setLastAnswer("");

                    List<QuestionsBean.SbjSubContentListBean> subContentList = tmp
                            .getSbjSubContentList();
                    if (subContentList != null && subContentList.size() > 0) {
                        for (int j = 0; j < subContentList.size(); j++) {
                            QuestionsBean.SbjSubContentListBean subContent = subContentList.get(j);
                            subContent.setLastAnswer("");
                        }
                    }
                }
                spendTime = 0;
                startIndex = 0;
            }
            //显示进度
            updateProgress(startIndex, 0);


            if (examMode != SubjectPagerAdapter2.ExamMode.MODE_JIEXI) {
                // Paper type 2 and redo flag 1 count up from spendTime; every other case counts
                // down and has no upper limit passed here.
                if (paperType == 2 || redoFlag == 1) {
                    mTimeView.startCountUp(spendTime);
                } else {
                    // When the countdown ends, goToReport(0) stops the timer, saves the time and
                    // opens the report; onRemind only shows the warning toast, whatever minute
                    // count it receives.
                    mTimeView.setOnFinishListener(new TimeView.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            goToReport(0);
                        }

                        @Override
                        public void onRemind(int min) {
                            //还剩10分钟就提醒
                            showTimeWarning();
                        }
                    });
                    // When continuing (`unfinishedFlag` 2), `examTime` is used as the time limit
                    // directly, so it must hold a number here or `Float.valueOf` throws. In the
                    // other branch an empty `examTime` falls back to the paper's own limit.
                    if (unfinishedFlag == 2) {
                        //继续
                        mTimeView.startCountDown(Float.valueOf(examTime), spendTime, 0);
                    } else {
                        if (TextUtils.isEmpty(examTime) || examTime.equals("")) {
                            // getTimeLimit from the paper is used only when the caller gave no
                            // time limit.
                            timeLimit = dataBean.getTimeLimit();
                        } else {
                            timeLimit = Float.valueOf(examTime);
                        }

                        // Starts the countdown from the chosen limit with spendTime already used.
                        mTimeView.startCountDown(timeLimit, spendTime, 0);
                    }
                }
                // The start moment is stored per paperId so submitAnswers can send it with the
                // answers later.
                StudyTimeHelper.saveStartTime(this, paperId, System.currentTimeMillis());
            }
            //存入题目到缓存里
            ExamDataCache.getInstance().setPaperBean(dataBean);

            // Setting the start page last lets onPageSelected compute its progress from the bean
            // once the adapter and cache are in place; with a startIndex of 0 no selection event
            // fires and the progress set above stays.
            mDatiViewPager.setCurrentItem(startIndex);
        }
    }

    /**
     * Gives every question a shouCangBigIndex equal to its position and a running shouCangIndex in
     * which each sub-question counts once. For [single, case with 2 subs, single]: 0; subs 1 and 2
     * with the case question left at 2; then 3. A null or empty input yields an empty list, never
     * null, and the beans in the result are the same objects as in the input.
     */
    private List<QuestionsBean> assignCollectIndex(List<QuestionsBean> sbjList) {
        List<QuestionsBean> result = new ArrayList<>();

        if (sbjList == null || sbjList.size() == 0) {
            return result;
        }
        //记录大题索引值的关键
        int bigIndex = 0;
        //记录收藏分小题的关键
        int shouCangIndex = 0;

        for (int i = 0; i < sbjList.size(); i++) {

            QuestionsBean question = sbjList.get(i);

            question.setShouCangBigIndex(bigIndex);

            List<QuestionsBean.SbjSubContentListBean> sbjSubContentList =
                    question.getSbjSubContentList();

            if (sbjSubContentList != null && sbjSubContentList.size() > 0) {
                for (int j = 0; j < sbjSubContentList.size(); j++) {

                    sbjSubContentList.get(j).setShouCangBigIndex(bigIndex);

                    sbjSubContentList.get(j).setshouCangIndex(shouCangIndex);

                    question.setshouCangIndex(shouCangIndex);

                    shouCangIndex++;
                }
            } else {
                question.setshouCangIndex(shouCangIndex);

                question.setShouCangBigIndex(bigIndex);
                shouCangIndex++;
            }
            bigIndex++;
            result.add(question);
        }
        return result;
    }

    /**
     * Fixed text; onRemind calls it whatever minute value the timer passes.
     */
    private void showTimeWarning() {
        ToastUtils.show("提示\n\n还有10分钟就要交卷啦~");
    }

    /**
     * 收藏操作响应
     *
     * @param obj
     * @param result
     */
    @Override
    public void onCollectResult(Object obj, ZYBaseHttpBean result) {

        // obj is cast to an int question id. From the error view, only the first matching question
        // in questionList is updated, together with the cache entry; otherwise every matching
        // question in the cached paper takes the new id.
        if (result instanceof ZYShiTiShouCangBean) {

            //收藏成功
            showToast("收藏成功");

            //获取收藏id
            int shouCangId = ((ZYShiTiShouCangBean) result).getShouCangId();
            int sbjId = (int) obj;

            if (viewError) {
                if (questionList != null) {
                    // In the error view, questionList and the cached paper can hold different
                    // lists, which is why the cache is updated through updateShouCangId.
                    for (int i = 0; i < questionList.size(); i++) {
                        QuestionsBean questionsBean = questionList.get(i);

                        int sbjNumber = Integer.parseInt(questionsBean.getSbjId());

                        if (sbjId == sbjNumber) {
                            collectIcon.setSelected(true);
                            questionsBean.setShouCangId(Integer.toString(shouCangId));
                            //更新本地缓存中收藏id
                            ExamDataCache.getInstance().updateShouCangId(sbjId, shouCangId);

                            break;
                        }
                    }
                }

            } else {
                ZYPaperQuestionListBean dataBean = ExamDataCache.getInstance().getPaperBean();

                // getPaperBean must not be null here, since its questions are read without a
                // check.
                List<QuestionsBean> questionsBeanList = dataBean.getQuestions();

                if (questionsBeanList != null && questionsBeanList.size() > 0) {
                    for (int i = 0; i < questionsBeanList.size(); i++) {
                        QuestionsBean questionsBean = questionsBeanList.get(i);

                        int sbjNumber = Integer.parseInt(questionsBean.getSbjId());

                        if (sbjId == sbjNumber) {
                            collectIcon.setSelected(true);
                            questionsBean.setShouCangId(Integer.toString(shouCangId));
                        }

                    }
                }
            }

        } else if (result instanceof ZYDeleteShiTiShouCangBean) {
            //取消收藏
            showToast("取消收藏成功");

            // Cancelling writes "0" back as the collect id, the value that collectSubject and
            // showPopMenu read as not collected.
            int sbjId = (int) obj;

            if (viewError) {
                if (questionList != null) {
                    for (int i = 0; i < questionList.size(); i++) {
                        QuestionsBean tmpBean = questionList.get(i);

                        int shouCangSubjectId = Integer.parseInt(tmpBean.getSbjId());

                        if (sbjId == shouCangSubjectId) {
                            collectIcon.setSelected(false);

                            tmpBean.setShouCangId("0");
                            //更新本地缓存中收藏id
                            ExamDataCache.getInstance().updateShouCangId(sbjId, 0);
                            break;
                        }
                    }
                }
            } else {

                // Outside the error view every matching bean in the cached paper is reset, with no
                // early break.
                ZYPaperQuestionListBean
                        dataBean = ExamDataCache.getInstance().getPaperBean();

                List<QuestionsBean> tmpList = dataBean.getQuestions();

                if (tmpList != null && tmpList.size() > 0) {
                    for (int i = 0; i < tmpList.size(); i++) {
                        QuestionsBean tmpBean = tmpList.get(i);

                        int shouCangSubjectId = Integer.parseInt(tmpBean.getSbjId());

                        if (sbjId == shouCangSubjectId) {
                            collectIcon.setSelected(false);
                            tmpBean.setShouCangId("0");
                        }
                    }
                }
            }
        }
    }

    /**
     * 跳转到下一道题,最后一题时打开答题卡
     *
     * @param position
     */
    @Override
    public void onSubmitNext(int position) {
        if (mDatiViewPager == null) {
            return;
        }
        // The position argument is not used; the pager's own current item decides. On the last
        // page the answer card opens with the same extras as the swipe path, otherwise the pager
        // moves one page forward.
        int current = mDatiViewPager.getCurrentItem();
        if (current == pagerAdapter.getCount() - 1) {

            if (paperType == 2) {
                Intent datikaIntent = new Intent(ZYDatiActivity.this, ZYTestDaTiKaActivity.class);

                datikaIntent.putExtra("key_wrong_question", wrongQuestionFlag);
                datikaIntent.putExtra("key_mode", mode);
                datikaIntent.putExtra("key_kaoshi_moshi", examType);
                datikaIntent.putExtra("key_view_error", viewError);
                datikaIntent.putExtra("key_redo", redoMode);
                startActivityForResult(datikaIntent, REQUEST_DATIKA_MODE);
            } else {
                Intent intent = new Intent(this, ZYDatikaActivity.class);
                intent.putExtra("key_mode", mode);
                intent.putExtra("key_wrong_question", wrongQuestionFlag);
                intent.putExtra("key_kaoshi_moshi", examType);
                intent.putExtra("key_view_error", viewError);
                intent.putExtra("key_redo", redoMode);
                startActivityForResult(intent, REQUEST_DATIKA_MODE);
            }
        } else {
            mDatiViewPager.setCurrentItem(current + 1);
        }

    }

    /**
     * 更新下面的进度：
     * position 为当前的ViewPager下标
     * index   为当前题的序号
     *
     * @param position
     */
    private void updateProgress(int position, int index) {

        // The text and bar depend only on index and totalCount: index 4 with totalCount 20 fills
        // the format with 5 and 20 and sets the bar to 5 of its maximum.
        if (position < questionList.size()) {
            //固定进度条的计算公式
            String progressString = String.format(progressFormat, index + 1, totalCount);
            mProgressTextView.setText(progressString);
            mDatiProgressBar.setProgress(index + 1);


        } else {
            //固定进度条的计算公式
            String progressString = String.format(progressFormat, index + 1, totalCount);
            mProgressTextView.setText(progressString);
            mDatiProgressBar.setProgress(index + 1);

        }
    }

    /**
     * Handles only REQUEST_DATIKA_MODE. The card either returns a big question and case
     * sub-question to jump to, or the save code that goes straight to the report.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DATIKA_MODE) {
            //从答题卡页面跳转回来的
            if (resultCode == RESULT_CODE_DATIKA && data != null) {
                //根据答题卡页面传回来的值跳转到指定试题上
                int selectedBigIndex = data.getIntExtra("position", 0);
                // Read from the result but not used in the jump below.
                int selectedSmallIndex = data.getIntExtra("key_smallpostion", 0);
                int anliIndex = data.getIntExtra("anlipostion", 0);
                boolean fromAnliReport = data.getBooleanExtra("anliBaoGao", false);

                //页面跳转到相应的大题
                mDatiViewPager.setCurrentItem(selectedBigIndex);

                // After the pager jumps, the page with the selected tag is looked up; only a
                // SubjectAnliView is moved to the returned case sub-question, and other page types
                // ignore anliIndex.
                if (pagerAdapter != null) {
                    String tag = SubjectPagerAdapter2.class.getSimpleName() + selectedBigIndex;

                    View viewWithTag = mDatiViewPager.findViewWithTag(tag);
                    if (viewWithTag != null) {
                        if (viewWithTag instanceof SubjectAnliView) {
                            //跳到案例的小题
                            ((SubjectAnliView) viewWithTag).setAnliIndex(anliIndex);
                        }
                    }
                }
            } else if (resultCode == DATIKA_BAOCUN_CODE) {
                //直接完成,跳到报告页面
                goToReport(0);
            }
        }
    }

    /**
     * 进入到报告页
     */
    private void goToReport(int save) {
        // Leaves without a report when there is no question at the current page. Otherwise it
        // saves the used time to the cache first, so the report can read it, then passes the paper
        // details and current question number and finishes this screen.
        int current = mDatiViewPager.getCurrentItem();
        if (questionList == null || current >= questionList.size()) {
            finish();
            return;
        }
        QuestionsBean bean = questionList.get(current);

        saveSpendTime();
        Intent reportIntent = new Intent(ZYDatiActivity.this, ZYSubjectReportActivity.class);
        reportIntent.putExtra("key_baocun", save);
        reportIntent.putExtra("key_paper_id", paperId);
        reportIntent.putExtra("key_subject_id", subjectId);
        reportIntent.putExtra("key_paper_name", paperName);
        reportIntent.putExtra("key_paper_type", paperType);
        reportIntent.putExtra("key_mode", mode);
        //record id
        reportIntent.putExtra("key_rid", recordId);
        //考试模式
        reportIntent.putExtra("key_kaoshi_moshi", examType);
        //当前题号
        reportIntent.putExtra("key_yizuoshiti", Integer.parseInt(bean.getTiHao()));
        //栏目id
        reportIntent.putExtra("key_lanmuid", columnId);
        //总分
        reportIntent.putExtra("key_manfen", fullScore);
        //试题数
        reportIntent.putExtra("key_index", totalCount);

        startActivity(reportIntent);
        finish();
    }

    /**
     * 保存当前做题的用时
     */
    private void saveSpendTime() {
        // Stops the timer and stores its value in the cache: getSpendTimes for count-up papers
        // (type 2), getSpendTime for all others.
        if (mTimeView != null) {
            //保存当前的时间到缓存中去
            if (paperType == 2) {
                mTimeView.stopCountUp();
                ExamDataCache.getInstance().setSpendTime(mTimeView.getSpendTimes());

            } else {
                mTimeView.stopCountDown();
                ExamDataCache.getInstance().setSpendTime(mTimeView.getSpendTime());
            }
        }
    }

    /**
     * 根据当前id来找出index
     *
     * @param questionsBeanList
     * @param selectId
     * @return
     */
    private int findQuestionIndex(List<QuestionsBean> questionsBeanList, int selectId) {
        // Returns the position of the first question whose id equals selectId; a missing match, a
        // null list or a selectId of 0 or less all return 0, the same as a match on the first
        // question.
        int resultIndex = 0;
        if (questionsBeanList != null && selectId > 0) {
            for (int i = 0; i < questionsBeanList.size(); i++) {
                int beanId = Integer.parseInt(questionsBeanList.get(i).getSbjId());
                if (selectId == beanId) {
                    Log.e("-----------", i + "");
                    resultIndex = i;
                    Log.e("-----------", i + "");
                    break;
                }
            }
        }
        return resultIndex;
    }

    private int findIndexByTiHao(int tiHao) {
        // Returns the first question whose number equals tiHao, or 0 when none does; the resume
        // loop in setupQuestions keeps the last match instead.
        int resultIndex = 0;
        if (questionList != null) {
            for (int i = 0; i < questionList.size(); i++) {
                QuestionsBean tmpBean = questionList.get(i);
                if (tmpBean != null && tiHao == Integer.parseInt(tmpBean.getTiHao())) {
                    resultIndex = i;
                    break;
                }
            }
        }
        return resultIndex;
    }

    /**
     * Handles request code 8 from shareListener. A grant shares at once; a denial opens the
     * settings dialog only when the system will no longer show its own rationale.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 8:
                // Only the first permission result is checked. An interrupted request has none.
                if (grantResults.length == 0) {
                    break;
                }
                int result = grantResults[0];
                if (result == PackageManager.PERMISSION_DENIED) {
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    if (!showRequestPermission) {
                        // The permission label comes from R.array.permissions at index 8, so that
                        // array needs at least nine entries.
                        PermissionUtils.showSettingDialog(this, getResources().getStringArray(R.array.permissions)[requestCode]);
                    }

                } else if (result == PackageManager.PERMISSION_GRANTED) {
                    shareQuestion();
                }
                break;
        }
    }

    /**
     * Shares the current question. Its link gets "?Sid=" with a sub-question id (for case
     * questions) or the question id, plus "&Type=" with the type. For a subContentIndex of "2" on
     * a case with 2 sub-questions, the index resets to "0" and the first sub-question's id is
     * used.
     */
    private void shareQuestion() {
        int current = mDatiViewPager.getCurrentItem();
        // shareInfo is set by shareListener before permission is requested, so a null value means
        // no platform has been chosen.
        if (shareInfo == null || questionList == null || current >= questionList.size()) {
            showToast(R.string.strShareSubjectNotExist);
            return;
        }
        QuestionsBean bean = questionList.get(current);
        String url = bean.getFenXiangLianJie();

        String subID;

        if (subContentIndex != null && !subContentIndex.equals("") && (bean.getSbjSubContentList() != null && bean.getSbjSubContentList().size() > 0)) {
            if (Integer.parseInt(subContentIndex) >= bean.getSbjSubContentList().size()) {
                subContentIndex = "0";
            }
            subID = bean.getSbjSubContentList().get(Integer.parseInt(subContentIndex)).getSbjId();
        } else if (subContentIndex == null || (subContentIndex.equals("") && (bean.getSbjSubContentList() != null && bean.getSbjSubContentList().size() > 0))) {
            subID = bean.getSbjSubContentList().get(0).getSbjId();
        } else {
            subID = bean.getSbjId();
        }

        // Both the question's link and paperName must be present; otherwise only a toast is shown
        // and no event is reported.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paperName)) {
            //拼接成试题分享地址
            String sbjType = bean.getSbjType();

            ShareHelper share = new ShareHelper(this);

            share.share(shareInfo.getPlatform(),
                    getString(R.string.app_name),
                    getString(R.string.strShare),
                    url + "?Sid=" + subID + "&Type=" + sbjType);

            reportShareEvent(shareInfo.getPlatform().mKeyword);
        } else {
            showToast(R.string.strShareUrlNotExist);
        }
    }


    /**
     * Maps the platform keyword, ignoring case, to an analytics event through MobclickAgent; any
     * other keyword reports nothing.
     */
    public void reportShareEvent(String keyword) {

        if (keyword.equalsIgnoreCase("qq")) {
            MobclickAgent.onEvent(mActivity, "events_qq_share_question");
        } else if (keyword.equalsIgnoreCase("qzone")) {
            MobclickAgent.onEvent(mActivity, "events_qq_platform_share_question");

        } else if (keyword.equalsIgnoreCase("wechat")) {
            MobclickAgent.onEvent(mActivity, "events_wx_share_question");

        } else if (keyword.equalsIgnoreCase("wxcircle")) {
            MobclickAgent.onEvent(mActivity, "events_wx_platform_share_question");

        }
    }

    /**
     * 保存用时并提交答案
     */

    private void submitAnswers() {
        // Saves the used time, then uploads the cached answers with the paper, the stored start
        // time, the current time, the paper's spend time, the fixed value 1, examType and the
        // current question number. The reply in onRequestSuccess saves the rid and finishes; with
        // no question at the current page it just finishes.
        int position = mDatiViewPager.getCurrentItem();
        if (questionList == null || position >= questionList.size()) {
            finish();
            return;
        }
        QuestionsBean bean = questionList.get(position);

        saveSpendTime();

        if (submitHelper == null) {
            submitHelper = new ExamSubmitPresenter(this);
        }

        // Written by setupQuestions when the timer started; a paper opened in analysis never
        // stores one here.
        long studyTime = StudyTimeHelper.getStartTime(this, paperId);

        long endTime = System.currentTimeMillis();

        //为空时传0
        if (ExamDataCache.getInstance().getPaperBean().getSpendTime() == null) {
            // A null spend time on the cached paper becomes "0" so the Integer.parseInt below has
            // a number to parse.
            ExamDataCache.getInstance().getPaperBean().setSpendTime("0");
        }

        submitHelper.uploadExamAnswers(paperId, studyTime, endTime, ExamDataCache.getInstance().getAnswers(),
                Integer.parseInt(ExamDataCache.getInstance().getPaperBean().getSpendTime()), 1, examType, Integer.parseInt(bean.getTiHao()));

    }

    /**
     * 筛选出错误题目并生成index,第一道错题从0开始排下去
     *
     * @param subjectList
     * @param errorList
     * @return
     */
    private List<QuestionsBean> filterErrorQuestions(List<QuestionsBean> subjectList,
                                                     List<ZYErrorSubject.DataBean.SbjListBean> errorList) {
        // Keeps, in paper order, each question whose id appears in errorList and renumbers from 0,
        // with case questions taking one index per sub-question. For errors {12, 30} and paper
        // [10, 12 with 2 subs, 30]: subs of 12 get 0 and 1, and 30 gets 2. The break stops a
        // question being added twice when its id appears twice in errorList.
        List<QuestionsBean> result = new ArrayList<>();
        if (errorList == null || subjectList == null) {
            return result;
        }
        int index = 0;
        for (int i = 0; i < subjectList.size(); i++) {
            QuestionsBean question = subjectList.get(i);
            int sbjId = Integer.parseInt(question.getSbjId());
            for (int j = 0; j < errorList.size(); j++) {
                ZYErrorSubject.DataBean.SbjListBean errorSubject = errorList.get(j);
                if (errorSubject.getSbjId().equals(String.valueOf(sbjId))) {
                    List<QuestionsBean.SbjSubContentListBean> subContentList = question.getSbjSubContentList();
                    if (subContentList != null && subContentList.size() > 0) {

                        for (int k = 0; k < subContentList.size(); k++) {
                            //几个案例小题就对应几个index
                            subContentList.get(k).setIndex(index);
                            index++;
                        }
                        question.setSbjSubContentList(subContentList);

                        result.add(question);

                    } else {
                        question.setIndex(index);
                        result.add(question);
                        index++;
                    }
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 筛选出错误题目
     *
     * @param subjectList
     * @return
     */
    private List<QuestionsBean> filterWrongAnswers(List<QuestionsBean> subjectList) {
        // Keeps questions of types below 5 whose stored answer is non-empty and differs exactly
        // from the correct answer text; unanswered questions, type 5 and case types are never
        // included.
        List<QuestionsBean> result = new ArrayList<>();
        if (subjectList != null && subjectList.size() > 0) {

            for (int i = 0; i < subjectList.size(); i++) {
                QuestionsBean tmpBean = subjectList.get(i);
                int sbjType = Integer.parseInt(tmpBean.getSbjType());
                if (sbjType < 5) {
                    String myAnswer = tmpBean.getLastAnswer();//用户答案
                    String answer = tmpBean.getAnswer();//正确答案
                    if (!TextUtils.isEmpty(myAnswer) && !myAnswer.equals(answer)) {
                        result.add(tmpBean);
                    }
                }
            }
        }
        return result;
    }

    /**
     * 筛选收藏的题目
     *
     * @param subjectList
     * @return
     */
    private List<QuestionsBean> filterCollectedQuestions(List<QuestionsBean> subjectList,
                                                         ZYCollectionDetails.DataBean collectData) {
        // Keeps, in paper order, each question whose id appears in the collection's id list; a
        // null paper list, collection or id list yields an empty list.
        List<QuestionsBean> result = new ArrayList<>();
        if (collectData == null || subjectList == null) {
            return result;
        }
        List<ZYCollectionDetails.DataBean.SbjIdListBean> collectList = collectData.getSbjIdList();
        if (collectList == null) {
            return result;
        }
        for (int i = 0; i < subjectList.size(); i++) {
            QuestionsBean tmpBean = subjectList.get(i);
            int sbjId = Integer.parseInt(tmpBean.getSbjId());
            for (int j = 0; j < collectList.size(); j++) {
                if (collectList.get(j).getSbjId().equals(String.valueOf(sbjId))) {
                    result.add(tmpBean);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Single-type questions count once when their id is collected, while each case question adds
     * its sub-question count regardless of collection. For [collected single, uncollected single,
     * case with 3 subs] the result is 4.
     */
    private int countCollectedQuestions(List<QuestionsBean> subjectList,
                                        ZYCollectionDetails.DataBean collectData) {
        int count = 0;
        List<QuestionsBean> result = new ArrayList<>();
        if (collectData == null || subjectList == null) {
            return count;
        }
        List<ZYCollectionDetails.DataBean.SbjIdListBean> collectList = collectData.getSbjIdList();
        if (collectList == null) {
            return count;
        }
        for (int i = 0; i < subjectList.size(); i++) {
            QuestionsBean tmpBean = subjectList.get(i);
            int sbjId = Integer.parseInt(tmpBean.getSbjId());

            //判断是否是分小题的
            if (Integer.parseInt(subjectList.get(i).getSbjType()) <= 5) {
                // The break counts each collected single question once even when its id appears
                // more than once in the collection.
                for (int j = 0; j < collectList.size(); j++) {
                    if (collectList.get(j).getSbjId().equals(String.valueOf(sbjId))) {
                        result.add(tmpBean);
                        count++;
                        break;
                    }
                }
            } else {
                List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = subjectList.get(i).getSbjSubContentList();

                for (int j = 0; j < sbjSubContentList.size(); j++) {
                    count++;
                }

            }

        }
        return count;
    }

    /**
     * 弹出框操作
     *
     */
    private void showPopMenu() {
        // A new popup is inflated on every call and collectIcon is pointed at its icon, so the
        // latest popup is the one updated by collect results. The night and day tab listener and
        // the font-size buttons act on the adapter and preferences immediately.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_dati, null);
        new CustomPopWindow.PopupWindowBuilder(this).setView(popView).create().showAsDropDown(ivPop, 200, 10);
        View rlCollect = popView.findViewById(R.id.rlCollect);
        TextView tvSmall = popView.findViewById(R.id.tvSmall);
        TextView tvNormal = popView.findViewById(R.id.tvNormal);
        TextView tvBig = popView.findViewById(R.id.tvBig);
        RelativeLayout rlPopBg = popView.findViewById(R.id.rlPopBg);
        collectIcon = popView.findViewById(R.id.ivCollect);
        SegmentTabLayout tabLayout = popView.findViewById(R.id.tabLayout);
        TextView tvCollectTitle = popView.findViewById(R.id.tvCollectTitle);

        tabLayout.setTabData(tabTitles);

        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectSubject();
            }
        });

        // The collect icon reflects the question at currentIndex; a positive collect id selects
        // it.
        if (currentIndex < questionList.size()) {
            QuestionsBean bean = questionList.get(currentIndex);
            //判断是否收藏
            if (collectIcon != null) {
                collectIcon.setSelected(Integer.parseInt(bean.getShouCangId()) > 0);
            }
        }

        AppUtils2.setTitleNight(tvCollectTitle, nightMode);
        updateFontSizeColors(tvSmall, tvNormal, tvBig);

        if (nightMode) {
            rlPopBg.setBackgroundColor(mActivity.getResources().getColor(R.color.color_report_btn_bg_night));
            collectIcon.setImageResource(R.drawable.subject_shoucang_selector_night);
        } else {
            // In day mode the day tab, index 1, is selected so the tab strip matches the theme.
            tabLayout.setCurrentTab(1);
        }

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab selection flips the mode instead of using position; reselecting the
                // current tab goes to onTabReselect, which does nothing.
                nightMode = !nightMode;
                pagerAdapter.setNightMode(nightMode);
                applyThemeStyle();
                AppUtils2.setTitleNight(tvCollectTitle, nightMode);
                updateFontSizeColors(tvSmall, tvNormal, tvBig);
                if (nightMode) {
                    rlPopBg.setBackgroundColor(mActivity.getResources().getColor(R.color.color_report_btn_bg_night));
                    collectIcon.setImageResource(R.drawable.subject_shoucang_selector_night);
                } else {
                    rlPopBg.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                    collectIcon.setImageResource(R.drawable.subject_shoucang_selector);
                }
                collectIcon.setVisibility(View.VISIBLE);

                // Saved under the same "subjectId" key that initData reads, so the choice carries
                // over to the next question screen.
                SpUtils.put(mActivity, "subjectId", nightMode);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    /**
     * The stored font size, not the field, decides which label is highlighted; any value other
     * than 1 or 3 is shown as normal. Each click sets the adapter's size, saves it under
     * "fontSize" and recolors the three labels for the current theme.
     */
    private void updateFontSizeColors(TextView tvSmall, TextView tvNormal, TextView tvBig) {
        //字体大小
        int fontSize = (int) SpUtils.get(mActivity, "fontSize", 2);
        if (nightMode) {
            if (fontSize == 2) {
                tvSmall.setTextColor(Color.parseColor("#8F8F8F"));
                tvNormal.setTextColor(Color.parseColor("#E6E6E6"));
                tvBig.setTextColor(Color.parseColor("#8F8F8F"));
            } else if (fontSize == 3) {
                tvSmall.setTextColor(Color.parseColor("#8F8F8F"));
                tvNormal.setTextColor(Color.parseColor("#8F8F8F"));
                tvBig.setTextColor(Color.parseColor("#E6E6E6"));
            } else if (fontSize == 1) {
                tvSmall.setTextColor(Color.parseColor("#E6E6E6"));
                tvNormal.setTextColor(Color.parseColor("#8F8F8F"));
                tvBig.setTextColor(Color.parseColor("#8F8F8F"));
            } else {
                tvSmall.setTextColor(Color.parseColor("#8F8F8F"));
                tvNormal.setTextColor(Color.parseColor("#E6E6E6"));
                tvBig.setTextColor(Color.parseColor("#8F8F8F"));
            }

        } else {
            if (fontSize == 2) {
                tvSmall.setTextColor(Color.parseColor("#999999"));
                tvNormal.setTextColor(Color.parseColor("#333333"));
                tvBig.setTextColor(Color.parseColor("#999999"));
            } else if (fontSize == 3) {
                tvSmall.setTextColor(Color.parseColor("#999999"));
                tvNormal.setTextColor(Color.parseColor("#999999"));
                tvBig.setTextColor(Color.parseColor("#333333"));
            } else if (fontSize == 1) {
                tvSmall.setTextColor(Color.parseColor("#333333"));
                tvNormal.setTextColor(Color.parseColor("#999999"));
                tvBig.setTextColor(Color.parseColor("#999999"));
            } else {
                tvSmall.setTextColor(Color.parseColor("#999999"));
                tvNormal.setTextColor(Color.parseColor("#333333"));
                tvBig.setTextColor(Color.parseColor("#999999"));
            }
        }
        tvSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice goes to the adapter and preferences only; the fontSize field keeps
                // its value until the next initData.
                pagerAdapter.setFontSize(1);
                SpUtils.put(mActivity, "fontSize", 1);
                if (nightMode) {
                    tvSmall.setTextColor(Color.parseColor("#E6E6E6"));
                    tvNormal.setTextColor(Color.parseColor("#8F8F8F"));
                    tvBig.setTextColor(Color.parseColor("#8F8F8F"));
                } else {
                    tvSmall.setTextColor(Color.parseColor("#333333"));
                    tvNormal.setTextColor(Color.parseColor("#999999"));
                    tvBig.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        tvNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pagerAdapter.setFontSize(2);
                SpUtils.put(mActivity, "fontSize", 2);
                if (nightMode) {
                    tvSmall.setTextColor(Color.parseColor("#8F8F8F"));
                    tvNormal.setTextColor(Color.parseColor("#E6E6E6"));
                    tvBig.setTextColor(Color.parseColor("#8F8F8F"));
                } else {
                    tvSmall.setTextColor(Color.parseColor("#999999"));
                    tvNormal.setTextColor(Color.parseColor("#333333"));
                    tvBig.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        tvBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pagerAdapter.setFontSize(3);
                SpUtils.put(mActivity, "fontSize", 3);
                if (nightMode) {
                    tvSmall.setTextColor(Color.parseColor("#8F8F8F"));
                    tvNormal.setTextColor(Color.parseColor("#8F8F8F"));
                    tvBig.setTextColor(Color.parseColor("#E6E6E6"));
                } else {
                    tvSmall.setTextColor(Color.parseColor("#999999"));
                    tvNormal.setTextColor(Color.parseColor("#999999"));
                    tvBig.setTextColor(Color.parseColor("#333333"));
                }
            }
        });
    }

    /**
     * Applies the theme to the toolbar icons, text colors, background and status bar. In day mode
     * the status bar uses dark text when ImmersionBar reports support, and otherwise a black bar
     * with light text.
     */
    private void applyThemeStyle() {

        if (nightMode) {
            ivCard.setImageResource(R.mipmap.lx_dtk_night);
            ivShare.setImageResource(R.mipmap.lx_fx_night);

            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .titleBar(rlBar)
                    .init();
            ivBack.setImageResource(R.drawable.ic_back_night);
            mTimeView.setTextColor(mActivity.getResources().getColor(R.color.color_title_night));
            mProgressTextView.setTextColor(mActivity.getResources().getColor(R.color.color_title_night));
            rlAll.setBackgroundColor(mActivity.getResources().getColor(R.color.color_bg_night));
        } else {

            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(this)
                        .reset()
                        .statusBarDarkFont(true)
                        .titleBar(rlBar)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .reset()
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.black)
                        .titleBar(rlBar)
                        .init();
            }
            ivBack.setImageResource(R.drawable.ic_back);
            ivCard.setImageResource(R.mipmap.lx_dtk);
            ivShare.setImageResource(R.mipmap.lx_fx);
            mTimeView.setTextColor(Color.parseColor("#333333"));
            mProgressTextView.setTextColor(Color.parseColor("#333333"));
            rlAll.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    // 收到上传事件时上传当前题目
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadErrorTitle(UploadEvnet message) {

        // Runs on the main thread for each UploadEvnet and uploads the id of the question at
        // currentIndex. Any exception, such as an empty questionList or submitHelper not yet
        // created, is dropped, so the event then has no effect.
        try {
            submitHelper.uploadErrorSubject(paperId, questionList.get(currentIndex).getSbjId());
        } catch (Exception ignored) {
        }


    }
}
