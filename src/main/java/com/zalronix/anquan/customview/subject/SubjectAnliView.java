/*
 * Shows one question with a stem list at the top and, below it, either a free-text answer area
 * (question type 5) or a pager of sub-questions; in MODE_JIEXI it also shows a read-only answer
 * with explanation and reference-answer lists. The constructors inflate the layout and look up
 * every view once, and bindData must then run to fill them and to store the listeners and fields
 * that the touch, page and button handlers read later. Page changes and the pager's
 * ResponseCallback calls both report to the same SubContentSelectListener, while a submitted
 * answer goes to mAnswerListener. A drag handle resizes the top area within limits taken from the
 * lower area's height.
 */
package com.zalronix.anquan.customview.subject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.AnswerAdapter;
import com.zalronix.anquan.adapter2.ExplainAdapter;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter2;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter;
import com.zalronix.anquan.adapter2.TiganAdapter;
import com.zalronix.anquan.customview.RestDialog;
import com.zalronix.anquan.listener.SubContentSelectListener;
import com.zalronix.anquan.listener.anli.AnliScrollListener;
import com.zalronix.anquan.listener.subject.ResponseCallback;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.HtmlImageLoader;

import java.util.List;

@SuppressLint("ViewConstructor")
public class SubjectAnliView extends BaseSubjectView implements ResponseCallback {

    /**
     * Shared by the stem, explanation and reference adapters built in bindData, so all three lists
     * load images through the same loader.
     */
    private HtmlImageLoader mImageLoader;
    /**
     * A 30dp gap in pixels, added to the lower area's height when the drag handler works out the
     * smallest height the top area may shrink to.
     */
    private int mBottomOffset;

    private SubjectPagerAdapter2.ExamMode mMode;
    /**
     * Stays null until bindData runs for a question that is not type 5, which is why
     * onConfigurationChanged checks it before forwarding.
     */
    private SubjectPagerAdapter mPagerAdapter;
    private SubContentSelectListener mSubContentListener;
    private QuestionsBean mQuestionsBean;
    private AnliScrollListener mAnliScrollListener;
    /**
     * The indexFlag from bindData; the value "0" makes page reports use the ShouCang indices
     * instead of the plain ones.
     */
    private String mCollectionType;
    /**
     * Read by the drag handler at touch time to decide whether the answer scroll view or the pager
     * is the lower area.
     */
    private int mQuesType;

    View mTopLayout;
    View mTopTiganScrollView;
    RecyclerView mTiganRecyclerView;
    ViewPager mViewPager;

    NestedScrollView mAnswerScrollView;//真题答案内容
    EditText mAnswerEditText;//真题答案输入框
    TextView mAnswerButton;//提交按钮
    RelativeLayout mExplainLayout;//真题解析
    RecyclerView mExplainRecyclerView;
    RelativeLayout mReferenceLayout;//参考答案
    RecyclerView mReferenceRecyclerView;

    boolean mMoved;
    /**
     * The drag handle; setupDragResize attaches to it a listener that changes mTopLayout's height.
     */
    View mMoveLayout;
    private ImageView mDifficultyOne, mDifficultyTwo, mDifficultyThree, mDifficultyFour, mDifficultyFive;
    private TextView mErrorParsingView, mAllParsingView;
    private LinearLayout mJiexiLayout;

    /**
     * The isSubContentLayout and mode arguments are not used; this constructor only chains with
     * null attributes.
     */
    public SubjectAnliView(Activity context, boolean isSubContentLayout, int mode) {
        this(context, null);
    }

    public SubjectAnliView(Activity context, AttributeSet attrs) {
        // Passes -1 as the default style attribute, so all three constructors end in initView.
        this(context, attrs, -1);
    }

    public SubjectAnliView(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Activity context) {
        mActivity = context;
        // Converts 30dp to pixels for the current screen, e.g. 60px at a density of 2.0.
        mBottomOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        // Inflates the layout into this view itself, so every findViewById below searches the
        // inflated children.
        inflate(mActivity, R.layout.item_dati_anli_layout, this);
        mViewPager = findViewById(R.id.anli_layout_viewpager);
        // Registered before any adapter exists; the listener reads mQuestionsBean, mCollectionType
        // and mSubContentListener, which only bindData sets.
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        this.mTopLayout = findViewById(R.id.subject_top_layout);
        this.mTopTiganScrollView = findViewById(R.id.top_tigan_scrollview);
        this.mTiganRecyclerView = findViewById(R.id.dati_item_tigan_recyclerview);
        this.mTiganRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off so this list does not dispatch nested scroll events to
        // its parents; the two lists below are set up the same way.
        this.mTiganRecyclerView.setNestedScrollingEnabled(false);
        this.mMoveLayout = findViewById(R.id.subject_move_layout);

        this.mAnswerScrollView = findViewById(R.id.subject_answer_ScrollView);
        this.mAnswerEditText = findViewById(R.id.subject_answer_content_view);
        this.mAnswerButton = findViewById(R.id.sbject_answer_btn);
        this.mExplainLayout = findViewById(R.id.sbject_item_jiexie_layout);
        this.mExplainRecyclerView = findViewById(R.id.sbject_item_answer_recyclerview);
        this.mExplainRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        this.mExplainRecyclerView.setNestedScrollingEnabled(false);
        this.mReferenceLayout = findViewById(R.id.sbject_item_cankao_relative);
        this.mReferenceRecyclerView = findViewById(R.id.sbject_item_cankao_recyclerview);
        this.mReferenceRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        this.mReferenceRecyclerView.setNestedScrollingEnabled(false);

        mDifficultyOne = findViewById(R.id.anli_paper_nandu_one);
        mDifficultyTwo = findViewById(R.id.anli_paper_nandu_two);
        mDifficultyThree = findViewById(R.id.anli_paper_nandu_three);
        mDifficultyFour = findViewById(R.id.anli_paper_nandu_four);
        mDifficultyFive = findViewById(R.id.anli_paper_nandu_five);
        mErrorParsingView = findViewById(R.id.dati_item_Error_parsing);
        mAllParsingView = findViewById(R.id.anli_item_All_parsing);
        mJiexiLayout = findViewById(R.id.anli_jiexi_Linearlayout);
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    public void bindData(final QuestionsBean questionsBean, QuestionsBean.SbjSubContentListBean subContent, int quesType, final int position, String rightLabel, String userLabel, final HtmlImageLoader htmlImageLoader, SubjectPagerAdapter2.ExamMode mode, String wrongFlag, String recordId, int examType, final SubContentSelectListener listener, String indexFlag, int anliPosition, boolean fromReport, boolean nightMode, int fontSize) {
        // These fields keep the arguments for the handlers that run after bindData returns, such
        // as the page listener, the drag handler and the adapter setup helpers.
        mImageLoader = htmlImageLoader;
        mMode = mode;
        mCollectionType = indexFlag;
        mQuesType = quesType;
        mSubContentListener = listener;
        mQuestionsBean = questionsBean;
        if (null != questionsBean) {
            List<QuestionsBean.SbjContentListBean> sbjContentList = questionsBean.getSbjContentList();
            if (quesType == 5) {
                // TextUtils.isEmpty is true for null as well, so a missing temporary answer is
                // replaced with an empty string before the text box and the compare below use it.
                if (TextUtils.isEmpty(mQuestionsBean.getLinShiAnswer())) {
                    mQuestionsBean.setLinShiAnswer("");
                }
                // Type 5 has no sub-questions: the answer box is shown and the pager hidden, so
                // mPagerAdapter is not created for it.
                mAnswerScrollView.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.GONE);
            } else {
                List<QuestionsBean.SbjSubContentListBean> sbjSubContentList = questionsBean.getSbjSubContentList();
                mViewPager.setVisibility(View.VISIBLE);
                mAnswerScrollView.setVisibility(View.GONE);
                mPagerAdapter = new SubjectPagerAdapter(questionsBean, mActivity, sbjSubContentList, quesType, mMode, wrongFlag, recordId, examType, indexFlag, anliPosition, fromReport, nightMode, fontSize);
                mPagerAdapter.setListener(mSubjectListener);
                mViewPager.setAdapter(mPagerAdapter);
                // The saved page is restored only when fromReport is set; otherwise the pager starts
                // at item 0.
                if (fromReport) {
                    mViewPager.setCurrentItem(anliPosition);
                }
                // This view is also passed to the adapter as its ResponseCallback, so pager
                // requests come back through nextPage, setAnliIndex and saveAnswerState.
                mPagerAdapter.setListener(this);
            }

            if (mode == SubjectPagerAdapter2.ExamMode.MODE_JIEXI) {
                List<QuestionsBean.ExplainListBean> explainList = questionsBean.getExplainList();
                List<QuestionsBean.AnswerList> answerLists = questionsBean.getAnswerLists();
                mAnswerButton.setVisibility(View.GONE);
                mJiexiLayout.setVisibility(View.VISIBLE);
                // In this mode the box shows the last submitted answer and is made non-focusable,
                // so it cannot be edited.
                mAnswerEditText.setText(questionsBean.getLastAnswer());
                mAnswerEditText.setFocusable(false);
                // The explanation list gets an adapter only when there is at least one entry.
                if (null != explainList && explainList.size() > 0) {
                    setExplainAdapter(mExplainRecyclerView, explainList, nightMode, fontSize);
                }
                if (null != answerLists && answerLists.size() > 0) {
                    // The reference block is made visible only when there is at least one
                    // reference answer.
                    mReferenceLayout.setVisibility(View.VISIBLE);
                    setAnswerAdapter(mReferenceRecyclerView, answerLists, nightMode, fontSize);
                }
            } else {
                // The text watcher created at the end of this method is not yet attached here, so
                // filling the box does not run that watcher's afterTextChanged and re-enable the
                // button.
                String linShiAnswer = mQuestionsBean.getLinShiAnswer();
                mAnswerEditText.setText(linShiAnswer);
                String lastAnswer = mQuestionsBean.getLastAnswer();
                // The button is disabled when the answer in the box equals the last submitted one,
                // e.g. last "A" with temporary "A" disables it, while temporary "AB" enables it;
                // an empty last answer always leaves it enabled.
                if (!TextUtils.isEmpty(lastAnswer) && lastAnswer.equals(linShiAnswer)) {
                    mAnswerButton.setEnabled(false);
                    mAnswerButton.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_mokao_end));
                } else {
                    mAnswerButton.setEnabled(true);
                    mAnswerButton.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_mokao_star));
                }
                mJiexiLayout.setVisibility(View.GONE);
            }
            mTiganRecyclerView.setVisibility(View.VISIBLE);
            // The question number is parsed with Integer.parseInt, so a non-numeric value throws
            // NumberFormatException here.
            setTiganAdapter(mTiganRecyclerView, Integer.parseInt(questionsBean.getTiHao()), questionsBean.getSbjTypeName(), quesType, sbjContentList, nightMode, fontSize);

            // Difficulty n marks the first n star images, e.g. 3 sets the first three; a value
            // outside 1 to 5 matches no case and leaves the images as they are, and a non-numeric
            // value throws NumberFormatException.
            switch (Integer.parseInt(questionsBean.getSbjNanDu())) {
                case 1:
                    mDifficultyOne.setImageResource(R.drawable.xxs);
                    break;
                case 2:
                    mDifficultyOne.setImageResource(R.drawable.xxs);
                    mDifficultyTwo.setImageResource(R.drawable.xxs);
                    break;
                case 3:
                    mDifficultyOne.setImageResource(R.drawable.xxs);
                    mDifficultyTwo.setImageResource(R.drawable.xxs);
                    mDifficultyThree.setImageResource(R.drawable.xxs);
                    break;
                case 4:
                    mDifficultyOne.setImageResource(R.drawable.xxs);
                    mDifficultyTwo.setImageResource(R.drawable.xxs);
                    mDifficultyThree.setImageResource(R.drawable.xxs);
                    mDifficultyFour.setImageResource(R.drawable.xxs);
                    break;
                case 5:
                    mDifficultyOne.setImageResource(R.drawable.xxs);
                    mDifficultyTwo.setImageResource(R.drawable.xxs);
                    mDifficultyThree.setImageResource(R.drawable.xxs);
                    mDifficultyFour.setImageResource(R.drawable.xxs);
                    mDifficultyFive.setImageResource(R.drawable.xxs);
                    break;
            }
            setupDragResize(mMoveLayout, mTopLayout);

            mAnswerButton.setOnClickListener(new OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    // An empty answer, or no answer listener, shows a prompt dialog and returns
                    // without submitting.
                    String answer = mAnswerEditText.getText().toString();
                    if (TextUtils.isEmpty(answer) || mAnswerListener == null) {
                        final RestDialog dialog = new RestDialog(mActivity);
                        dialog.setTitleText("提示")
                                .setContent("请输入答案")
                                .setConfirmButton("好的", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }).setConfirmColor(getResources().getColor(R.color.colorPrimaryDark_readed)).show();
                        return;
                    }
                    mAnswerListener.submitAnswer(position, answer, "");
                    // After a submit the button stays disabled until the text changes, since the
                    // watcher below re-enables it on every edit.
                    mAnswerButton.setEnabled(false);
                    mAnswerButton.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_mokao_end));
                }
            });


            mAnswerEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @SuppressLint("NewApi")
                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit is saved into the bean's temporary answer, which is what the text
                    // box is filled from the next time bindData runs in non-JIEXI mode.
                    mQuestionsBean.setLinShiAnswer(s.toString());
                    mAnswerButton.setEnabled(true);
                    mAnswerButton.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_mokao_star));
                }
            });
        }
    }


    private void setupDragResize(final View handle, final View target) {
        handle.setOnTouchListener(new OnTouchListener() {
            // Raw screen Y of the previous event, so each move applies only the distance since the
            // last event rather than since touch down.
            int lastRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastRawY = (int) event.getRawY();
                        // falls through: the height is clamped on touch down as well
                    case MotionEvent.ACTION_MOVE:
                        // On ACTION_DOWN lastRawY was just set, so deltaY is 0 and the step only
                        // clamps the current height.
                        final int deltaY = (int) event.getRawY() - lastRawY;
                        int handleHeight = handle.getHeight();
                        int targetHeight = target.getHeight();
                        ViewGroup.LayoutParams lp = target.getLayoutParams();
                        // Starts from the measured height, not the previous layout parameter, and
                        // adds the finger's movement.
                        lp.height = targetHeight + deltaY;

                        int moveTop = 0;
                        if (mQuesType == 5) {
                            moveTop = mAnswerScrollView.getHeight() + mBottomOffset;
                        } else {
                            moveTop = mViewPager.getHeight() + mBottomOffset;
                        }
                        // The top area may not shrink below the handle's height or below the space
                        // left above the lower area plus the gap; e.g. with this view 1600px tall,
                        // a 1000px pager and a 60px gap, the minimum is max(handle, 540).
                        int heightLimit = Math.max(handleHeight, getHeight() - moveTop);
                        if (lp.height < heightLimit) {
                            lp.height = heightLimit;
                        } else if (lp.height > getHeight()) {
                            lp.height = getHeight();
                        }
                        target.setLayoutParams(lp);
                        v.postInvalidate();
                        // Stored after applying the change so the next ACTION_MOVE measures from
                        // this position.
                        lastRawY = (int) event.getRawY();
                        break;
                    default:
                        break;
                }
                // Returning true for every action consumes the whole gesture, so the handle keeps
                // receiving the moves after touch down.
                return true;
            }
        });
    }

    private void setTiganAdapter(RecyclerView recyclerView, int tiHao, String typeName, int quesType, List<QuestionsBean.SbjContentListBean> sbjContentList, boolean nightMode, int fontSize) {
        TiganAdapter tiganAdapter = new TiganAdapter(mActivity, tiHao, typeName, mImageLoader, sbjContentList, quesType, nightMode, fontSize);
        recyclerView.setAdapter(tiganAdapter);
    }

    private void setExplainAdapter(RecyclerView recyclerView, List<QuestionsBean.ExplainListBean> explainList, boolean nightMode, int fontSize) {
        ExplainAdapter explainAdapter = new ExplainAdapter(mActivity, mImageLoader, explainList, nightMode, fontSize);
        recyclerView.setAdapter(explainAdapter);
    }

    private void setAnswerAdapter(RecyclerView recyclerView, List<QuestionsBean.AnswerList> answerLists, boolean nightMode, int fontSize) {
        AnswerAdapter answerAdapter = new AnswerAdapter(mActivity, mImageLoader, answerLists, nightMode, fontSize);
        recyclerView.setAdapter(answerAdapter);
    }

    @Override
    public void resetTopLayoutHeight() {
        ViewGroup.LayoutParams lp = mTopLayout.getLayoutParams();
        // getDimension returns pixels as a float, which the cast truncates; this restores the top
        // area after a drag has resized it.
        lp.height = (int) mActivity.getResources().getDimension(R.dimen.height_150);
        mTopLayout.setLayoutParams(lp);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        boolean pendingSelected;
        boolean pendingScroll;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The question type is read from the bean here, not from the quesType passed to
            // bindData.
            if (Integer.parseInt(mQuestionsBean.getSbjType()) == 5) {
                if (mCollectionType.equals("0")) {
                    // For type 5 only the big index is reported, with zero sub indices and an
                    // empty position.
                    mSubContentListener.onSubContentSelected(mQuestionsBean.getShouCangBigIndex(), 0, 0, "");
                } else {
                    mSubContentListener.onSubContentSelected(mQuestionsBean.getBigIndex(), 0, 0, "");
                }
            } else {
                if (mCollectionType.equals("0")) {
                    // Otherwise the selected sub-question's indices are reported along with the
                    // page position as a string, e.g. page 2 sends "2"; get(position) assumes the
                    // sub-content list matches the pager's pages.
                    mSubContentListener.onSubContentSelected(mQuestionsBean.getShouCangBigIndex(), mQuestionsBean.getSbjSubContentList().get(position).getshouCangIndex(), mQuestionsBean.getSbjSubContentList().get(position).getAnliIndex(), position + "");
                } else {
                    mSubContentListener.onSubContentSelected(mQuestionsBean.getBigIndex(), mQuestionsBean.getSbjSubContentList().get(position).getIndex(), mQuestionsBean.getSbjSubContentList().get(position).getAnliIndex(), position + "");
                }
                setIndex(mQuestionsBean.getIndex());
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != mPagerAdapter) {
            // Builds the tag from the adapter's simple class name and the page index, e.g. page 2
            // gives "SubjectPagerAdapter2", so only a page tagged in that form is found.
            String tag = SubjectPagerAdapter.class.getSimpleName() + mViewPager.getCurrentItem();
            View subCurrentSubView = mViewPager.findViewWithTag(tag);
            // Only the current page is forwarded the change, and only when it is a
            // BaseSubjectView.
            if (subCurrentSubView != null && subCurrentSubView instanceof BaseSubjectView) {
                ((BaseSubjectView) subCurrentSubView).onConfigurationChanged(newConfig);
            }
        }
    }

    public void setAnliScrollListener(AnliScrollListener listener) {
        this.mAnliScrollListener = listener;
    }


    @Override
    public void nextPage(int resultCode) {
        if (null != mViewPager) {
            // Advances one page; resultCode is not used, and on the last page ViewPager clamps the
            // index so the page stays where it is.
            int currentItem = mViewPager.getCurrentItem();
            mViewPager.setCurrentItem(currentItem + 1);
        }
    }

    @Override
    public void setAnliIndex(int anliIndex) {
        if (null != mViewPager) {
            // Jumps straight to the given page rather than stepping.
            mViewPager.setCurrentItem(anliIndex);
        }
    }

    @Override
    public void saveAnswerState(int questionId, int sbjIndex, int selectIndex, String pagerPosition) {
        // Passes the values through unchanged to the same listener that onPageSelected reports to.
        mSubContentListener.onSubContentSelected(questionId, sbjIndex, selectIndex, pagerPosition);
    }

}
