/*
 * Shows the result report for a finished paper: the score, accuracy, time spent, a rating band and
 * a tappable sheet of every question. On start, initData reads the launch extras. With no result
 * id it uploads the cached answers first; with one it loads the graded paper. Either result
 * returns through onDataLoaded, which fills the screen from the shared ExamDataCache. The buttons
 * open the solutions, a redo or a question in ZYDatiActivity, or share a report link. The examMode
 * extra decides whether the screen shows a count-based answer card (mode 2) or a score-based
 * grouped list (any other mode).
 */
package com.zalronix.anquan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.DatikaAdapter;
import com.zalronix.anquan.adapter2.QuestionAdapter;
import com.zalronix.anquan.config.StudyTimeHelper;
import com.zalronix.anquan.customview.ArcProgress;
import com.zalronix.anquan.customview.share.ShareDialog;
import com.zalronix.anquan.customview.share.ShareListener;
import com.zalronix.anquan.customview.share.SharePlatform;
import com.zalronix.anquan.data.ClickStatistics;
import com.zalronix.anquan.data.ExamDataCache;
import com.zalronix.anquan.listener.subject.QuestionClickListener;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.DatikaBean;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.presenter.ExamSubmitPresenter;
import com.zalronix.anquan.presenter.PaperPresenter2;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.PermissionUtils;
import com.zalronix.anquan.utils.ShareHelper;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.TimeFormatUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ZYSubjectReportActivity extends BaseActivity {
    @BindView(R.id.report_defen_progress)
    ArcProgress mArcProgress;
    @BindView(R.id.top_title_content_tv)
    TextView mTitleView;
    @BindView(R.id.report_defen_zhengquelv)
    TextView mZhengQueLvTextView;
    @BindView(R.id.dati_report_defentwo)
    TextView mDefenTwoTextview;
    @BindView(R.id.report_zongfen)
    TextView mZongFenView;
    @BindView(R.id.report_use_time)
    TextView mSpendTimeView;
    @BindView(R.id.dati_report_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.top_title_back)
    ImageView ivBack;

    @BindView(R.id.activity_subject_all)
    LinearLayout activitySubjectAll;
    @BindView(R.id.activity_subject_report_rl)
    RelativeLayout activitySubjectReportRl;
    @BindView(R.id.activity_subject_report_rl_two)
    RelativeLayout activitySubjectReportRlTwo;
    @BindView(R.id.dati_report_tv)
    TextView datiReportTv;
    @BindView(R.id.dati_top_arc_progress)
    RelativeLayout datiTopArcProgress;
    @BindView(R.id.dati_top_total)
    TextView datiTopTotal;
    @BindView(R.id.activity_subject_number)
    TextView activitySubjectNumber;
    @BindView(R.id.activity_subject_number_total)
    TextView activitySubjectNumberTotal;
    @BindView(R.id.top_share_view)
    LinearLayout topShareView;

    @BindView(R.id.report_defen_progress_text)
    ArcProgress reportDefenProgressText;
    @BindView(R.id.report_defen_zhengquelv_text)
    TextView reportDefenZhengquelvText;
    @BindView(R.id.report_use_time_text)
    TextView reportUseTimeText;
    @BindView(R.id.report_zongfen_text)
    TextView reportZongfenText;
    @BindView(R.id.activity_subject_title)
    TextView activitySubjectTitle;
    @BindView(R.id.activity_subject_title_tv)
    TextView activitySubjectTitleTv;
    @BindView(R.id.activity_subject_bt)
    TextView tvSubjectBtn;
    @BindView(R.id.report_error_subject_jiexi)
    TextView reportErrorSubjectJiexi;
    @BindView(R.id.report_all_subject_jiexi)
    TextView reportAllSubjectJiexi;
    @BindView(R.id.report_redo)
    TextView reportRedo;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.tvSubjectType)
    TextView tvSubjectType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tcDeFen)
    TextView tcDeFen;
    @BindView(R.id.tvZhengQueLv)
    TextView tvZhengQueLv;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvMyTime)
    TextView tvMyTime;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.lineBottom)
    View lineBottom;
    @BindView(R.id.tvZhengQueLv2)
    TextView tvZhengQueLv2;
    @BindView(R.id.tvTrueTitle)
    TextView tvTrueTitle;
    @BindView(R.id.tvMyTime2)
    TextView tvMyTime2;
    @BindView(R.id.tvRemindTile)
    TextView tvRemindTile;

    /**
     * 2 selects the answer-card grid with right/total counts; any other value selects the grouped
     * list with scores. It is also passed on when redoing or opening a single question.
     */
    private int examMode;
    /**
     * Read from the key_baocun extra and only forwarded to the upload call.
     */
    private int saveFlag = 0;
    private ZYPaperQuestionListBean paperData;
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    private int paperId;
    private int mode;
    private int doneCount;
    private int columnId;
    private int subjectId;

    private String paperName;
    /**
     * Result id. It is empty until the caller passes one or an upload returns one. initData uses
     * emptiness to choose between submitting and loading, and shareReport puts it into the link.
     */
    private String rid;
    private int paperType;

    /**
     * Optional total-score text from key_manfen. When it is present it replaces the paper's own
     * total in the "总分" label.
     */
    private String totalScoreText;

    private PaperPresenter2 paperPresenter;

    private ExamSubmitPresenter examSubmitPresenter;
    private ShareDialog shareDialog;
    private String shareUrl;
    private SharePlatform shareItem;
    private String scoreLabel;
    /**
     * Reused for two things: the running question number while onDataLoaded numbers the paper, and
     * the key_index extra sent when opening ZYDatiActivity.
     */
    private int questionIndex;
    private boolean nightMode = false;
    /**
     * Adapters call this when a question cell is tapped. Only the position values are used, and
     * they are passed to openDatiDetail; the question bean itself is ignored.
     */
    private QuestionClickListener questionClickListener = new QuestionClickListener() {
        @Override
        public void onQuestionClick(QuestionsBean question, int bigIndex, int index, int anliIndex) {
            openDatiDetail(bigIndex, index, anliIndex);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_report;
    }


    @Override
    public void initData() {
        mTitleView.setText(R.string.strDatiReport);
        scoreLabel = getString(R.string.strScore);
        ZYApplicationLike.getInstance().addActivity(this);
        topShareView.setVisibility(View.VISIBLE);
        Intent in = getIntent();
        // Night mode is the stored boolean under the preference key "subjectId", defaulting to
        // false. It is passed to both adapters and to applyTheme.
        nightMode = (Boolean) SpUtils.get(this, "subjectId", false);
        saveFlag = in.getIntExtra("key_baocun", 0);
        paperId = in.getIntExtra("key_paper_id", 0);
        paperName = in.getStringExtra("key_paper_name");
        paperType = in.getIntExtra("key_paper_type", 3);
        mode = in.getIntExtra("key_mode", 1);
        // Defaults to 1 if the caller does not pass a count; the value is only forwarded to the
        // upload.
        doneCount = in.getIntExtra("key_yizuoshiti", 1);
        columnId = in.getIntExtra("key_lanmuid", 0);
        subjectId = in.getIntExtra("key_subject_id", 0);
        examMode = in.getIntExtra("key_kaoshi_moshi", 2);
        totalScoreText = in.getStringExtra("key_manfen");
        questionIndex = in.getIntExtra("key_index", 0);

        // Mode 2 hides the score block and shows the count block; every other mode does the
        // opposite. The matching adapter is chosen later in showReportData and showUploadReport.
        if (examMode == 2) {
            datiReportTv.setText("答题卡");
            activitySubjectAll.setVisibility(View.INVISIBLE);
            activitySubjectReportRl.setVisibility(View.GONE);
            activitySubjectReportRlTwo.setVisibility(View.VISIBLE);
        } else {
            datiReportTv.setText("答题情况");
            activitySubjectAll.setVisibility(View.VISIBLE);
            activitySubjectReportRlTwo.setVisibility(View.GONE);
            activitySubjectReportRl.setVisibility(View.VISIBLE);
        }

        // rid is only overwritten when the extra is present. Without the extra it stays null,
        // which TextUtils.isEmpty treats as empty and so triggers a submit.
        if (in.getStringExtra("key_rid") != null) {
            rid = in.getStringExtra("key_rid");
        }

        // Both branches are asynchronous. The screen is filled only once onDataLoaded receives
        // either the upload response or the paper bean.
        if (TextUtils.isEmpty(rid)) {
            //先提交
            submitAnswers();
        } else {
            //直接加载答案
            loadPaperData();
        }

        // Maps the paper type to its label; an unknown type leaves the label as laid out. Type 3
        // is also the default when the extra is missing.
        switch (paperType) {
            case 1:
                //智能组卷
                tvSubjectType.setText("智能组卷");
                break;
            case 3:
                tvSubjectType.setText("历年真题");
                break;
            case 4:
                tvSubjectType.setText("模考大赛");
                break;
            case 2:
                //知识点练习
                tvSubjectType.setText("考点练习");
                break;
            default:
                break;
        }
        // Runs after the loads have only been started, so the theme colours are applied to the
        // views before the report data arrives.
        applyTheme();
    }


    /**
     * Asks the presenter for the graded questions of this paper and result. The presenter is
     * created lazily and reused on later calls.
     */
    private void loadPaperData() {
        if (paperId > 0) {
            if (paperPresenter == null) {
                paperPresenter = new PaperPresenter2(this, this);
            }
            // rid must be a decimal integer string here; Integer.parseInt throws on anything else.
            // The other two arguments are always 0.
            paperPresenter.getPaperQuestions(paperId, examMode, 0, Integer.parseInt(rid), 0);
        } else {
            showToast(R.string.strPaperIdError);
        }
    }

    /**
     * Fills the report from the cached paper after a load (not after an upload). It rebuilds the
     * question list and sets every label from the cache. The accuracy is truncated to a whole
     * percent, e.g. 0.857 gives 85.
     */
    @SuppressLint("SetTextI18n")
    private void showReportData() {
        paperData = ExamDataCache.getInstance().getPaperBean();
        if (paperData != null) {
            paperId = paperData.getPaperId();
            // A spend time of null or "0" falls back to the getShengYuShiJian value. Whichever
            // string is used must parse as an int of seconds for TimeFormatUtil.
            if (paperData.getSpendTime() != null && !paperData.getSpendTime().equals("0")) {
                mSpendTimeView.setText(TimeFormatUtil.formatTime(Integer.parseInt(paperData.getSpendTime())));
                reportZongfenText.setText(TimeFormatUtil.formatTime(Integer.parseInt(paperData.getSpendTime())));
            } else {
                mSpendTimeView.setText(TimeFormatUtil.formatTime(Integer.parseInt(paperData.getShengYuShiJian())));
                reportZongfenText.setText(TimeFormatUtil.formatTime(Integer.parseInt(paperData.getShengYuShiJian())));
            }
            if (examMode == 2) {
                // Five-column grid of single questions for the answer-card mode. Nested scrolling
                // is turned off so the list scrolls together with the surrounding layout.
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
                mRecyclerView.setNestedScrollingEnabled(false);
                List<QuestionsBean> questions = ExamDataCache.getInstance().getQuestionList(false);
                QuestionAdapter questionAdapter = new QuestionAdapter(mContext, questions
                        , examMode, 0, nightMode);
                questionAdapter.setListener(questionClickListener);
                mRecyclerView.setAdapter(questionAdapter);
                activitySubjectNumber.setText("" + ExamDataCache.getInstance().getRightCount());
                activitySubjectNumberTotal.setText("" + ExamDataCache.getInstance().getTotalCount());
                reportDefenProgressText.setMax(ExamDataCache.getInstance().getTotalCount());
                reportDefenProgressText.setProgress(ExamDataCache.getInstance().getRightCount());

                reportDefenZhengquelvText.setText((int) (ExamDataCache.getInstance().getAccuracy() * 100) + "%");
            } else {
                // Other modes list questions grouped by section through DatikaAdapter, fed by the
                // cache's grouped list.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setNestedScrollingEnabled(false);
                List<DatikaBean> groups = ExamDataCache.getInstance().getDatikaList(false);
                DatikaAdapter datikaAdapter = new DatikaAdapter(this, groups, examMode, 0, nightMode);
                datikaAdapter.setListener(questionClickListener);
                mRecyclerView.setAdapter(datikaAdapter);
                if (paperData.getDeFen() != null) {
                    // The score string loses its last character. If the rest starts with "0" and
                    // is not exactly "0.0", the leading zero is dropped too. For example, "08.5"
                    // plus one trailing character becomes "08.5" and then "8.5", while "0.0" plus
                    // one character stays "0.0".
                    String defen = paperData.getDeFen().substring(0, paperData.getDeFen().length() - 1);
                    if (defen.startsWith("0") && !defen.equals("0.0")) {
                        String strDefen = defen.substring(1, defen.length());
                        mDefenTwoTextview.setText(strDefen);
                    } else {
                        mDefenTwoTextview.setText(defen);
                    }
                }
                mZongFenView.setText(Float.parseFloat(ExamDataCache.getInstance().getPaperBean().getQuanZhanScore()) + "分");
                // The arc runs from 0 to the paper's total score, truncated to an int. Its
                // progress is the full deFen string parsed as a float and truncated.
                mArcProgress.setMax((int) Float.parseFloat(paperData.getTotalScore()));
                if (paperData.getDeFen() != null) {
                    mArcProgress.setProgress((int) Float.parseFloat(paperData.getDeFen()));
                    // The total label is only written when a score exists. The launch extra, when
                    // given, takes priority over the paper's total.
                    if (totalScoreText == null) {
                        datiTopTotal.setText("总分:" + paperData.getTotalScore() + "分");
                    } else {
                        datiTopTotal.setText("总分:" + totalScoreText + "分");
                    }
                }
                mZhengQueLvTextView.setText((int) (ExamDataCache.getInstance().getAccuracy() * 100) + "%");
            }
            // The rating uses accuracy in percent, not the raw score, so both layouts are rated
            // the same way.
            showScoreLevel((int) (ExamDataCache.getInstance().getAccuracy() * 100));
        } else {
            showToast(R.string.strDataError);

        }
    }

    /**
     * Picks one of four title/text pairs from a percentage: under 50, 50–69, 70–85, and everything
     * else. Because of the else branch, 86 and above share the top band with any negative value.
     * For example, 69 gives the second band and 70 gives the third.
     */
    private void showScoreLevel(int score) {
        if (0 <= score && score < 50) {
            activitySubjectTitle.setText(R.string.strStudyLowTitle);
            activitySubjectTitleTv.setText(R.string.strStudyLow);
        } else if (50 <= score && score < 70) {
            activitySubjectTitle.setText(R.string.strStudyTitleTwo);
            activitySubjectTitleTv.setText(R.string.strStudyTwo);
        } else if (70 <= score && score < 86) {
            activitySubjectTitle.setText(R.string.strStudyTitleThree);
            activitySubjectTitleTv.setText(R.string.strStudyThree);
        } else {
            activitySubjectTitle.setText(R.string.strStudyTitleFour);
            activitySubjectTitleTv.setText(R.string.strStudyFour);
        }
    }

    /**
     * Uploads the cached answers with a start time stored for this paper and an end time of now.
     * The response comes back as a ZYUploadExamAnswersBean in onDataLoaded.
     */
    private void submitAnswers() {
        if (examSubmitPresenter == null) {
            examSubmitPresenter = new ExamSubmitPresenter(this);
        }
        long beginTime = StudyTimeHelper.getStartTime(this, paperId);
        //结束时间设置成当前时间
        long endTime = System.currentTimeMillis();
        // The paper bean is taken from the cache when this screen has none yet, and it must be
        // present there. The getSpendTime call right after dereferences it.
        if (paperData == null) {
            paperData = ExamDataCache.getInstance().getPaperBean();
        }
        // A missing spend time is saved as "0" on the cached bean and sent as 0. The display code
        // then treats it as unknown and shows the other time value instead.
        if (paperData.getSpendTime() == null) {
            paperData.setSpendTime("0");
            examSubmitPresenter.uploadExamAnswers(paperId, beginTime, endTime,
                    ExamDataCache.getInstance().getAnswers(), 0, saveFlag, examMode, doneCount);
        } else {
            // An existing spend time must be an integer string here.
            examSubmitPresenter.uploadExamAnswers(paperId, beginTime, endTime,
                    ExamDataCache.getInstance().getAnswers(), Integer.parseInt(paperData.getSpendTime()), saveFlag, examMode, doneCount);
        }

    }

    /**
     * Routes each bound button to its action. Both the back arrow and the redo button clear the
     * click statistics before leaving.
     */
    @OnClick({R.id.activity_subject_bt, R.id.report_error_subject_jiexi, R.id.report_all_subject_jiexi, R.id.report_redo, R.id.top_title_back, R.id.top_share_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_error_subject_jiexi: // 错题解析
                openDati(true, 0);
                break;
            case R.id.report_all_subject_jiexi: // 全部解析
                openDati(false, 0);
                break;
            case R.id.report_redo: // 重做一次
                //重新做题
                ClickStatistics.reset();
                redoPaper();
                break;
            case R.id.top_share_view: // 分享截图
                // A new dialog is built on each tap. The chosen platform arrives in shareCallback,
                // which runs the permission request and then the share.
                shareDialog = new ShareDialog(this);
                shareDialog.setShareListener(shareCallback);
                shareDialog.show();
                break;
            case R.id.top_title_back:
                ClickStatistics.reset();
                finish();
                break;
            case R.id.activity_subject_bt:
                startActivity(new Intent(this, ZYFuntalkActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Clears the click statistics after the default back handling, as the back arrow in onClick
     * does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ClickStatistics.reset();
    }


    /**
     * Receives the result of either asynchronous request. It caches and renders a loaded paper, or
     * stores the result id from an upload and renders it. Any other data type is ignored.
     */
    @Override
    public void onDataLoaded(Object data) {

        if (data instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean paperBean = (ZYPaperQuestionListBean) data;
            tvTime.setText(paperBean.getJiaoJuanTime());

            // Numbers every answerable item across the whole paper. indexBig counts top-level
            // entries, and questionIndex counts individual items in order.
            questionIndex = 0;
            //大题的序号
            int indexBig = 0;
            for (int i = 0; i < paperBean.getQuestions().size(); i++) {
                QuestionsBean questionsBean = paperBean.getQuestions().get(i);
                // Types up to 5 are treated as single questions and take one number each. Higher
                // types number each entry in their sub-content list, or take one number when that
                // list is absent or empty.
                if (Integer.parseInt(questionsBean.getSbjType()) <= 5) {
                    questionsBean.setBigIndex(indexBig);
                    questionsBean.setIndex(questionIndex);
                    questionIndex++;
                } else {

                    List<QuestionsBean.SbjSubContentListBean> subContentList = questionsBean.getSbjSubContentList();
                    if (subContentList != null && subContentList.size() > 0) {
                        for (int j = 0; j < subContentList.size(); j++) {
                            subContentList.get(j).setBigIndex(indexBig);
                            subContentList.get(j).setIndex(questionIndex);

                            // The parent is reassigned on every sub item, so it ends up with its
                            // last sub item's number. For example, with types [1, 6 with 3 subs,
                            // 2], the numbers are: first 0; subs 1, 2, 3 with the parent at 3;
                            // last 4. Their big indexes are 0, 1 and 2.
                            questionsBean.setBigIndex(indexBig);
                            questionsBean.setIndex(questionIndex);
                            questionIndex++;
                        }
                    } else {
                        questionsBean.setBigIndex(indexBig);
                        questionsBean.setIndex(questionIndex);
                        questionIndex++;
                    }
                }
                indexBig++;
            }
            // The numbered bean must be cached first, because showReportData reads the paper back
            // from the cache rather than from this local.
            ExamDataCache.getInstance().setPaperBean(paperBean);
            showReportData();
        } else if (data instanceof ZYUploadExamAnswersBean) {//这个是上传考试返回的答案数据
            ZYUploadExamAnswersBean bean = (ZYUploadExamAnswersBean) data;
            tvTime.setText(bean.getJiaoJuanTime());
            // Keeping the returned rid lets a later share link refer to the result that was just
            // created.
            rid = bean.getRid();
            showUploadReport(bean);
            hideProgress();
        }
    }

    /**
     * Opens the solutions in mode 3, either for wrong answers only or for all questions. key_index
     * carries the error count or the total count. The position argument is not used.
     */
    private void openDati(boolean isError, int position) {
        if (isError) {
            List<QuestionsBean> sbjList = ExamDataCache.getInstance().getQuestionList(true);
            questionIndex = ExamDataCache.getInstance().getErrorCount();
            // With no cached wrong answers, a toast is shown and nothing is opened.
            if (sbjList == null || sbjList.size() == 0) {
                showToast("当前无错题");
                return;
            }
        } else {
            questionIndex = ExamDataCache.getInstance().getTotalCount();
        }
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_view_error", isError);
        intent.putExtra("key_lanmuid", columnId);
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_index", questionIndex);
        intent.putExtra("key_isIndex", "0");
        startActivity(intent);
    }


    /**
     * Starts a fresh attempt at the same paper in mode 1 with the redo flag set, then finishes
     * this report so going back does not return to it.
     */
    private void redoPaper() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 1);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("key_lanmuid", columnId);
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_isIndex", "0");
        startActivity(intent);
        finish();
    }

    /**
     * Opens the paper in mode 3 at the tapped item. index goes out as key_smallpostion and
     * anliIndex as anlipostion.
     */
    private void openDatiDetail(int bigIndex, int index, int anliIndex) {
        // key_index carries the total question count here, not the tapped position. The tapped
        // position travels in the position, key_smallpostion and anlipostion extras.
        questionIndex = ExamDataCache.getInstance().getTotalCount();
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_view_error", false);
        intent.putExtra("key_lanmuid", columnId);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_kaoshi_moshi", examMode);
        intent.putExtra("position", bigIndex);
        intent.putExtra("anlipostion", anliIndex);
        // The anliBaoGao flag marks this launch as coming from the report's question sheet, as
        // opposed to openDati, which does not send it.
        intent.putExtra("anliBaoGao", true);
        intent.putExtra("key_smallpostion", index);
        intent.putExtra("key_index", questionIndex);
        startActivity(intent);
    }

    /**
     * Builds the result link from the cached paper's share URL and the current rid and paper type.
     * For example, rid "123" with type 3 appends "?Rid=123&PaperType=3". It needs shareItem to
     * have been set by shareCallback first.
     */
    private void shareReport() {
        if (ExamDataCache.getInstance().getPaperBean() != null && ExamDataCache.getInstance().getPaperBean().getBaoGaoFenXiangLianJie() != null) {
            shareUrl = ExamDataCache.getInstance().getPaperBean().getBaoGaoFenXiangLianJie();
        }
        // Both the link and the paper name must be non-empty; otherwise only a toast is shown and
        // nothing is shared or counted.
        if (!TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(paperName)) {
            String title = getString(R.string.app_name);
            String tip = getString(R.string.strShare);

            String reportUrl = shareUrl + "?Rid=" + rid + "&PaperType=" + paperType;
            ShareHelper sh = new ShareHelper(this);
            sh.share(shareItem.getPlatform(), title, tip, reportUrl);
            trackShareEvent(shareItem.getPlatform().mKeyword);
        } else {
            showToast(R.string.strShareUrlNotExist);
        }
    }

    /**
     * Records one analytics event per platform keyword, matched case-insensitively. A keyword
     * outside these four records nothing.
     */
    public void trackShareEvent(String shareMedia) {
        if (shareMedia.equalsIgnoreCase("qq")) {
            MobclickAgent.onEvent(mContext, "events_qq_share_answer");
        } else if (shareMedia.equalsIgnoreCase("qzone")) {
            MobclickAgent.onEvent(mContext, "events_qq_platform_share_answer");

        } else if (shareMedia.equalsIgnoreCase("wechat")) {
            MobclickAgent.onEvent(mContext, "events_wx_share_answer");
        } else if (shareMedia.equalsIgnoreCase("wxcircle")) {
            MobclickAgent.onEvent(mContext, "events_wx_platform_share_answer");
        }
    }

    /**
     * Any error closes the report after the default error handling, since the screen has no data
     * to show without a successful load or upload.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        finish();
    }


    /**
     * Fills the report after an upload. It mirrors showReportData, but the score, the full-marks
     * score and the total come from the upload response. The paper bean, lists and counts come
     * from the cache, which must already hold the paper.
     */
    @SuppressLint("SetTextI18n")
    private void showUploadReport(ZYUploadExamAnswersBean bean) {
        paperData = ExamDataCache.getInstance().getPaperBean();
        if (paperData != null) {
            paperId = paperData.getPaperId();
            if (paperData.getSpendTime() != null && !paperData.getSpendTime().equals("0")) {
                mSpendTimeView.setText(TimeFormatUtil.formatTime(Integer.parseInt(paperData.getSpendTime())));
                reportZongfenText.setText(TimeFormatUtil.formatTime(Integer.parseInt(paperData.getSpendTime())));
            } else {
                mSpendTimeView.setText(TimeFormatUtil.formatTime(Integer.parseInt(paperData.getShengYuShiJian())));
                reportZongfenText.setText(TimeFormatUtil.formatTime(Integer.parseInt(paperData.getShengYuShiJian())));
            }
            if (examMode == 2) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
                mRecyclerView.setNestedScrollingEnabled(false);
                List<QuestionsBean> questions = ExamDataCache.getInstance().getQuestionList(false);
                QuestionAdapter questionAdapter = new QuestionAdapter(mContext, questions, examMode, 0, nightMode);
                questionAdapter.setListener(questionClickListener);
                mRecyclerView.setAdapter(questionAdapter);
                activitySubjectNumber.setText("" + ExamDataCache.getInstance().getRightCount());
                activitySubjectNumberTotal.setText("" + ExamDataCache.getInstance().getTotalCount());
                reportDefenProgressText.setMax(ExamDataCache.getInstance().getTotalCount());
                reportDefenProgressText.setProgress(ExamDataCache.getInstance().getRightCount());
                reportDefenZhengquelvText.setText((int) (ExamDataCache.getInstance().getAccuracy() * 100) + "%");
            } else {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setNestedScrollingEnabled(false);
                List<DatikaBean> groups = ExamDataCache.getInstance().getDatikaList(false);
                DatikaAdapter datikaAdapter = new DatikaAdapter(this, groups, examMode, 0, nightMode);
                datikaAdapter.setListener(questionClickListener);
                mRecyclerView.setAdapter(datikaAdapter);
                paperData = ExamDataCache.getInstance().getPaperBean();
                paperId = paperData.getPaperId();
                // The same trimming as in showReportData, applied to the response score, which
                // must not be null. For example, "08.5" plus one trailing character shows as
                // "8.5".
                String defen = bean.getScore().substring(0, bean.getScore().length() - 1);
                if (defen.startsWith("0") && !defen.equals("0.0")) {
                    String strDefen = defen.substring(1, defen.length());
                    mDefenTwoTextview.setText(strDefen);
                } else {
                    mDefenTwoTextview.setText(defen);
                }
                mZongFenView.setText(Float.parseFloat(bean.getQuanZhanScore()) + "分");
                // Unlike showReportData, this arc is scaled by right answers over total questions,
                // not by score over total score.
                mArcProgress.setMax(ExamDataCache.getInstance().getTotalCount());
                mArcProgress.setProgress(ExamDataCache.getInstance().getRightCount());
                // The total label is always written here, and the launch extra again takes
                // priority over the response's total.
                if (totalScoreText == null) {
                    datiTopTotal.setText("总分:" + bean.getTotalScore() + "分");
                } else {
                    datiTopTotal.setText("总分:" + totalScoreText + "分");
                }
                mZhengQueLvTextView.setText((int) (ExamDataCache.getInstance().getAccuracy() * 100) + "%");
            }
            showScoreLevel((int) (ExamDataCache.getInstance().getAccuracy() * 100));
        } else {
            showToast(R.string.strDataError);
        }
    }

    /**
     * Stores the chosen platform for shareReport, asks for permission with request code 8, and
     * shares from the permission callback. The dialog is dismissed right away, without waiting for
     * that callback.
     */
    private ShareListener shareCallback = new ShareListener() {
        @Override
        public void onShare(SharePlatform shareItem) {
            ZYSubjectReportActivity.this.shareItem = shareItem;
            PermissionUtils.requestPermission(ZYSubjectReportActivity.this, 8, new PermissionUtils.ActionListener() {
                @Override
                public void onResult(int requestCode) {
                    shareReport();
                }
            });
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };


    /**
     * Applies day or night colours to the labels, buttons, divider lines, status bar and page
     * background, based on nightMode.
     */
    private void applyTheme() {
        AppUtils2.setTitleNight(tvSubjectType, nightMode);
        AppUtils2.setTitleNight(tvType, nightMode);
        AppUtils2.setSubTextNight(tvTimeTitle, nightMode);
        AppUtils2.setSubTextNight(tvTime, nightMode);
        AppUtils2.setTitleNight(mTitleView, nightMode);
        AppUtils2.setIconNight(ivBack, nightMode);
        AppUtils2.setTextNight(tcDeFen, mContext.getResources().getColor(R.color.color_blue_night), 0, nightMode);
        AppUtils2.setSubTextNight(tvZhengQueLv, nightMode);
        AppUtils2.setSubTextNight(tvZhengQueLv2, nightMode);
        AppUtils2.setSubTextNight(tvScore, nightMode);
        AppUtils2.setSubTextNight(tvMyTime, nightMode);
        AppUtils2.setSubTextNight(tvMyTime2, nightMode);
        AppUtils2.setTitleNight(activitySubjectTitleTv, nightMode);//评级
        AppUtils2.setTextNight(reportErrorSubjectJiexi, nightMode);
        AppUtils2.setTextNight(reportAllSubjectJiexi, nightMode);
        AppUtils2.setTitleNight(reportRedo, nightMode);
        AppUtils2.setTextNight(datiReportTv, nightMode);
        AppUtils2.setTextNight(mZhengQueLvTextView, nightMode);
        AppUtils2.setTextNight(mZongFenView, nightMode);
        AppUtils2.setTextNight(mSpendTimeView, nightMode);
        AppUtils2.setTextNight(reportZongfenText, nightMode);
        AppUtils2.setTextNight(reportDefenZhengquelvText, nightMode);
        AppUtils2.setTextNight(tvTrueTitle, nightMode);
        AppUtils2.setTextNight(tvRemindTile, nightMode);
        if (nightMode) {
            reportErrorSubjectJiexi.setBackgroundColor(mContext.getResources().getColor(R.color.color_report_btn_bg_night));
            reportAllSubjectJiexi.setBackgroundColor(mContext.getResources().getColor(R.color.color_report_btn_bg_night));
            reportRedo.setBackgroundColor(mContext.getResources().getColor(R.color.color_report_btn_bg_night));
            line1.setBackgroundColor(mContext.getResources().getColor(R.color.color_line_night));
            line2.setBackgroundColor(mContext.getResources().getColor(R.color.color_line_night));
            lineBottom.setBackgroundColor(mContext.getResources().getColor(R.color.color_line_night));
            // At night the status bar uses light icons, and the button and line colours switch to
            // their night variants.
            ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
            llAll.setBackgroundColor(mContext.getResources().getColor(R.color.color_bg_night));
        } else {
            tvSubjectBtn.setBackgroundResource(R.drawable.bg_btn_solid);
            // In the day theme, devices that support dark status-bar icons get them. Other devices
            // get a black status bar with light icons instead, so the icons stay visible.
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(this).reset().statusBarDarkFont(true).fitsSystemWindows(true).init();
            } else {
                ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.black).fitsSystemWindows(true).init();
            }
            llAll.setBackgroundColor(mContext.getResources().getColor(R.color.color_bg_day));
        }
    }
}
