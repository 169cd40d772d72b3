/*
 * Shows the summary of one exam paper (heading, question count, time limit, full and pass marks,
 * description) and prepares its question list before the answering screen opens. initData reads
 * the launch extras; when a PaperBean extra is present it fills the views from it and asks
 * PaperPresenter2 for the questions, otherwise it only shows a TipDialog. The presenter answers
 * through showData, which numbers the questions and stores the list in ExamDataCache, or through
 * showKaoDianPaper, which fills the views from a ZYKaoDianPaperBean and then requests questions
 * itself. paperId, examTime, manFen and questionIndex gathered along the way are handed to
 * ZYDatiActivity by startExam. For paper type 1, startTime times the visit; the time is reported
 * when the exam starts or when the page is destroyed, and startExam clears it so onDestroy does
 * not report it twice.
 */
package com.zalronix.anquan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.meetsl.scardview.SCardView;
import com.zalronix.anquan.R;
import com.zalronix.anquan.data.ClickStatistics;
import com.zalronix.anquan.data.ExamDataCache;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.PaperBean;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.statistics.Analytics;
import com.zalronix.anquan.statistics.DeviceInfo;
import com.zalronix.anquan.statistics.StatisticsEvent;
import com.zalronix.anquan.presenter.PaperPresenter2;
import com.zalronix.anquan.customview.dialog.TipDialog;
import com.zalronix.anquan.contract.PaperContract;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.List;

public class ZYPaperDetailActivity extends BaseActivity implements PaperContract.PaperView {

    @BindView(R.id.paper_details_name_textview)
    TextView mPaperNameView;

    @BindView(R.id.paper_details_kaoshi_type)
    TextView mPaperTypeView;
    @BindView(R.id.paper_details_count_textview)
    TextView mPaperCountView;
    @BindView(R.id.paper_details_time_textview)
    TextView mTimeView;
    @BindView(R.id.paper_details_manfen_textview)
    TextView mManFenView;

    @BindView(R.id.paper_start_button)
    View mStartButton;

    @BindView(R.id.top_title_back)
    ImageView top_title_back;

    @BindView(R.id.paper_details_name_textview_title)
    TextView mPaperNameViewTitle;
    @BindView(R.id.paper_details_count_textview_title)
    TextView mPaperCountViewTitle;
    @BindView(R.id.paper_details_time_textview_title)
    TextView mTimeViewTitle;
    @BindView(R.id.paper_details_manfen_textview_title)
    TextView mManFenViewTitle;

    @BindView(R.id.tvSubjectIns)
    TextView tvSubjectIns;
    @BindView(R.id.paper_mPaperDec)
    TextView paperMPaperDec;

    @BindView(R.id.rlAll)
    RelativeLayout rlAll;

    @BindView(R.id.sCardView)
    SCardView sCardView;

    @BindView(R.id.top_title_content_tv)
    TextView mTopTitleView;


    /**
     * Paper to load: first taken from the extras, then replaced by the PaperBean or the
     * ZYKaoDianPaperBean data; requestPaper only asks for questions when it is above zero.
     */
    private int paperId;
    /**
     * Chooses the heading text in initData (1 to 4); only type 1 starts page timing and makes
     * startExam send key_detele and categoryType as key_lanmuid.
     */
    private int paperType;
    private String paperName;
    /**
     * Time limit in minutes as text; showData parses it to a float, so a non-empty value must be
     * numeric.
     */
    private String examTime;
    private String manFen;
    private String paperDesc;
    private int mode;
    /**
     * Number of answerable items counted by showData and passed as key_index; stays 0 until the
     * question list arrives.
     */
    private int questionIndex;
    private int categoryType;
    private int lanmuId;
    /**
     * Millisecond timestamp when page timing began; 0 means no timing is running.
     */
    private long startTime;
    private int subjectId;
    /**
     * Picks dark or light colours in applyTheme.
     */
    private boolean nightMode;

    private PaperPresenter2 paperPresenter;

    private TipDialog tipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zypaper_detail;
    }

    @Override
    public void initData() {
        nightMode = (Boolean) SpUtils.get(this, "subjectId", false);
        ZYApplicationLike.getInstance().addActivity(this);
        Intent intent = getIntent();
        lanmuId = intent.getIntExtra("key_lanmuid", 0);
        subjectId = intent.getIntExtra("key_subject_id", 0);
        paperId = intent.getIntExtra("key_paper_id", 0);
        categoryType = intent.getIntExtra("key_type", 0);
        paperName = intent.getStringExtra("key_subject_name");
        mode = intent.getIntExtra("key_mode", 1);
        paperType = intent.getIntExtra("key_paper_type", 1);
        // Type 1 also starts page timing; the other types only set the heading, and any other
        // value leaves the heading as laid out.
        switch (paperType) {
            case 1:
                startTime = System.currentTimeMillis();
                mPaperNameView.setText(R.string.Intelligent_test);
                break;
            case 2:
                mPaperNameView.setText(R.string.chapter_Practice);
                break;
            case 3:
                mPaperNameView.setText(R.string.year_topic);
                break;
            case 4:
                mPaperNameView.setText(R.string.Dry_Competition);
                break;
            default:
                break;
        }
        // A PaperBean extra is enough to request questions at once; without it only the tip dialog
        // appears, showing the subject id as text.
        PaperBean bean = (PaperBean) intent.getSerializableExtra("key_paperbean");
        if (bean != null) {
            paperId = bean.getPaperId();
            paperName = bean.getPaperName();
            mPaperTypeView.setText(paperName);
            paperDesc = bean.getPaperDec();
            // A paper without a description leaves the text empty. "<HH>" becomes a blank line
            // here but a single newline in showKaoDianPaper.
            if (!TextUtils.isEmpty(paperDesc)) {
                String desc = paperDesc.replace("<HH>", "\n\n");
                paperMPaperDec.setText(desc);
            }
            // The count is followed by a question unit, e.g. allCount 50 shows "50道".
            mPaperCountView.setText(bean.getAllCount() + "道");
            manFen = bean.getManFen();

            examTime = bean.getTime();
            mTimeView.setText(bean.getTime() + "分钟");

            mManFenView.setText("满分" + bean.getManFen() + "，合格" + bean.getHegeFen() + "分");


            examTime = bean.getTime();
            mTimeView.setText(bean.getTime() + "分钟");

            mManFenView.setText("满分" + bean.getManFen() + "，合格" + bean.getHegeFen() + "分");

            // Uses the paperId taken from the bean; an id of 0 or less shows a no-content toast
            // instead of a request.
            requestPaper();
        } else {
            showTip(subjectId + "");

        }
        // Runs in both branches, after the texts are set.
        applyTheme();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts timing whenever startTime is 0, but only for type 1 papers.
        if (startTime == 0 && paperType == 1) {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Creates the presenter on first use and reuses it, so a second call from showKaoDianPaper
     * does not build another one; the result arrives through showData.
     */
    private void requestPaper() {
        if (paperId > 0) {
            if (paperPresenter == null) {
                paperPresenter = new PaperPresenter2(this, this);
            }
            paperPresenter.getPaperQuestions(paperId, paperType, 0, 0, 0);
        } else {
            showToast("暂无内容，敬请期待");
        }

    }

    @Override
    public void showTaggedData(Object object, ZYBaseHttpBean bean) {

    }

    private void showTip(String subjectId) {
        // One TipDialog is kept and shown again on later calls.
        if (tipDialog == null) {
            tipDialog = new TipDialog(this);
        }
        tipDialog.show(subjectId);
    }

    @OnClick({R.id.paper_start_button, R.id.top_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.paper_start_button:// 开始考试
                startExam();
                break;
            case R.id.top_title_back:
                // Back reports a click statistic before closing, the same as onBackPressed.
                ClickStatistics.report();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showData(ZYBaseHttpBean bean) {
        // Only a ZYPaperQuestionListBean is handled; other beans are ignored.
        if (bean instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean listBean = (ZYPaperQuestionListBean) bean;
            questionIndex = 0;
            int bigIndex = 0;
            // Number the questions; each sub-question of a compound question gets its own index
            for (int i = 0; i < listBean.getQuestions().size(); i++) {
                QuestionsBean questionsBean = listBean.getQuestions().get(i);

                // A null or empty type stops the numbering with a toast, leaving earlier questions
                // numbered and the list uncached.
                if (questionsBean.getSbjType() != null && !questionsBean.getSbjType().equals("")) {

                } else {
                    ToastUtils.show("试题类型为空,组题失败");
                    return;
                }

                // Types up to 5 take one index each. Above 5, each sub-question takes the next
                // index, its position as anli index and type "2", while the parent keeps its big
                // index and the index of its last sub-question. Example: types 1, 6 with three
                // subs, 2 give indexes 0, 1 to 3 (parent 3) and 4, big indexes 0, 1 and 2, and
                // questionIndex ends at 5. A non-numeric type makes parseInt throw.
                if (Integer.parseInt(questionsBean.getSbjType()) <= 5) {
                    questionsBean.setBigIndex(bigIndex);
                    questionsBean.setIndex(questionIndex);
                    questionIndex++;
                } else {
                    List<QuestionsBean.SbjSubContentListBean> subContentList = questionsBean.getSbjSubContentList();
                    // A compound question without sub-questions counts as one item.
                    if (subContentList != null && subContentList.size() > 0) {
                        for (int j = 0; j < subContentList.size(); j++) {
                            subContentList.get(j).setBigIndex(bigIndex);
                            subContentList.get(j).setIndex(questionIndex);
                            subContentList.get(j).setAnliIndex(j);
                            questionsBean.setBigIndex(bigIndex);
                            subContentList.get(j).setSbjType("2");
                            questionsBean.setIndex(questionIndex);
                            questionIndex++;
                        }
                    } else {
                        questionsBean.setBigIndex(bigIndex);
                        questionsBean.setIndex(questionIndex);
                        questionIndex++;
                    }
                }

                bigIndex++;
            }
            // An empty examTime leaves the list's own time limit untouched; a non-numeric one
            // makes Float.valueOf throw.
            if (!TextUtils.isEmpty(examTime)) {
                listBean.setTimeLimit(Float.valueOf(examTime));
            }
            // The list is shared through this cache; startExam does not put it in the intent.
            ExamDataCache.getInstance().setPaperBean(listBean);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showKaoDianPaper(ZYKaoDianPaperBean bean) {
        // result is compared as the text "true". A false result or a missing data object shows the
        // server's error message.
        if (bean.getResult().equals("true")) {
            if (bean.getData() != null) {
                if (!TextUtils.isEmpty(bean.getData().getPaperId())) {
                    examTime = bean.getData().getKaoShiTime();
                    mPaperTypeView.setText(bean.getData().getLanMuName());
                    // An empty paper id shows the no-content toast instead; a non-numeric one
                    // makes parseInt throw.
                    paperId = Integer.parseInt(bean.getData().getPaperId());
                    mPaperCountView.setText(bean.getData().getZongTiShu() + "道");
                    mTimeView.setText(examTime + "分钟");
                    mManFenView.setText("满分" + bean.getData().getManFen() + "，合格" + bean.getData().getHeGeFen() + "分");
                    manFen = bean.getData().getManFen();
                    String paperDec = bean.getData().getPaperDec();
                    if (!TextUtils.isEmpty(paperDec)) {
                        String desc = paperDec.replace("<HH>", "\n");
                        paperMPaperDec.setText(desc);
                    }
                    // Requests questions only after paperId has been updated from this response.
                    requestPaper();

                } else {
                    ToastUtils.show("暂无内容，敬请期待");

                }
            } else {
                ToastUtils.show(bean.getErrMsg());
            }

        } else {
            ToastUtils.show(bean.getErrMsg());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports whole seconds if timing is still running: 95,400 ms after startTime gives 95.
        if (startTime != 0) {
            Analytics.report(new StatisticsEvent(subjectId, (int) (System.currentTimeMillis() - startTime) / 1000, "O1004_mind_test_paper_page", "O1004_mind_test_paper_page", DeviceInfo.get()));
        }
    }

    private void startExam() {
        // Reports and clears the timing, so onDestroy, reached through finish, does not send the
        // same span again.
        if (startTime != 0) {
            Analytics.report(new StatisticsEvent(subjectId, (int) (System.currentTimeMillis() - startTime) / 1000, "O1004_mind_test_paper_page", "O1004_mind_test_paper_page", DeviceInfo.get()));
            startTime = 0;
        }
        Intent intent = new Intent(ZYPaperDetailActivity.this, ZYDatiActivity.class);
        // Type 1 papers send categoryType as key_lanmuid plus key_detele; other types send
        // lanmuId.
        if (paperType == 1) {
            intent.putExtra("key_detele", 1);
            intent.putExtra("key_lanmuid", categoryType);
        } else {
            intent.putExtra("key_lanmuid", lanmuId);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", paperType);
        intent.putExtra("key_tixing", examTime);
        intent.putExtra("key_manfen", manFen);
        // The item count from showData, or 0 if the question list has not arrived yet.
        intent.putExtra("key_index", questionIndex);
        intent.putExtra("key_redo", 1);
        startActivity(intent);
        // Closing the page removes it from the back stack, so Back from the answering screen does
        // not return here.
        finish();
    }

    /**
     * Sends the same paper extras as startExam but with key_redo 0 and without subject id,
     * question count or page timing.
     */
    private void startDatiNormal() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 1) {
            intent.putExtra("key_detele", 1);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", paperType);
        intent.putExtra("key_lanmuid", lanmuId);

        intent.putExtra("key_redo", 0);


        intent.putExtra("key_tixing", examTime);
        intent.putExtra("key_manfen", manFen);
        startActivity(intent);
        finish();
    }

    /**
     * Same extras as startDatiNormal except key_redo 1 and no key_tixing.
     */
    private void startDatiRedo() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 1) {
            intent.putExtra("key_detele", 1);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_lanmuid", lanmuId);

        intent.putExtra("key_kaoshi_moshi", paperType);
        intent.putExtra("key_redo", 1);


        intent.putExtra("key_manfen", manFen);
        startActivity(intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        ClickStatistics.report();
        super.onBackPressed();
    }

    /**
     * True for type 2 and for every type other than 3 and 4, e.g. type 1 gives true and type 3
     * gives false.
     */
    private boolean isChapterPractice() {
        if (paperType == 2) {
            return true;
        }
        if (paperType == 4) {
            return false;
        }
        return paperType != 3;
    }

    /**
     * Night mode gives light status-bar text and dark backgrounds. Day mode uses dark status-bar
     * text when the device supports it, otherwise light text on a black status bar.
     */
    private void applyTheme() {
        AppUtils2.setIconNight(top_title_back, nightMode);

        AppUtils2.setSubTextNight(mPaperNameViewTitle, nightMode);
        AppUtils2.setSubTextNight(mPaperCountViewTitle, nightMode);
        AppUtils2.setSubTextNight(mTimeViewTitle, nightMode);
        AppUtils2.setSubTextNight(mManFenViewTitle, nightMode);

        AppUtils2.setTextNight(mPaperNameView, nightMode);
        AppUtils2.setTextNight(mPaperCountView, nightMode);
        AppUtils2.setTextNight(mTimeView, nightMode);
        AppUtils2.setTextNight(mManFenView, nightMode);

        AppUtils2.setTitleNight(tvSubjectIns, nightMode);
        AppUtils2.setSubTextNight(paperMPaperDec, nightMode);

        AppUtils2.setTitleNight(mTopTitleView,nightMode);

        if (nightMode) {
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .init();
            rlAll.setBackgroundColor(mContext.getResources().getColor(R.color.color_bg_night));
            sCardView.setCardBackgroundColor(Color.parseColor("#1F1F1F"));
        } else {
            sCardView.setCardBackgroundColor(Color.parseColor("#ffffff"));
            rlAll.setBackgroundColor(mContext.getResources().getColor(R.color.color_bg_day));
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(this)
                        .reset()
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(true)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .reset()
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.black)
                        .fitsSystemWindows(true).init();

            }
        }
    }

}
