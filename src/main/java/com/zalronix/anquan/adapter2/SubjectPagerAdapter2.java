/*
 * Builds one page view per question on demand, choosing the view class from the question's numeric
 * type and binding it with the adapter's fixed settings. Pages report back through two callbacks
 * that store the answer on the QuestionsBean, and a choice can advance the pager through the
 * ResponseCallback. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged
 * rebuilds all pages; this is how night mode and font size changes take effect. setPrimaryItem
 * records the page in front for getCurrentView.
 */
package com.zalronix.anquan.adapter2;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.SubjectTypeView;
import com.zalronix.anquan.customview.subject.BaseSubjectView;
import com.zalronix.anquan.customview.subject.SubjectAnliView;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.listener.SubContentSelectListener;
import com.zalronix.anquan.listener.callback.ResponseCallback;
import com.zalronix.anquan.listener.subject.AnswerSelectListener;
import com.zalronix.anquan.utils.HtmlImageLoader;

import java.util.List;

/**
 * The answering pager: one page per question, a SubjectTypeView for the choice and judge types
 * (below 5) and a SubjectAnliView for written answers (5) and case questions (above 5). Each page
 * is tagged "SubjectPagerAdapter2" + position. Answers chosen on a page are kept on its question.
 */
public class SubjectPagerAdapter2 extends PagerAdapter implements AnswerSelectListener, BaseSubjectView.OnAnswerListener {

    /** Exam (no answers shown), review, practice. */
    public enum ExamMode {
        MODE_KAOSHI, MODE_JIEXI, MODE_LIANXI
    }

    private final String indexFlag;
    private final SubContentSelectListener optionListener;
    private final Activity activity;
    private final List<QuestionsBean> questions;
    private final ExamMode mode;
    private final String wrongQuestionFlag;
    private final String recordId;
    private final int examType;
    private final int anliPosition;
    private final boolean isAnliReport;
    private final HtmlImageLoader imageLoader;
    private final String rightLabel;
    private final String userLabel;
    private boolean nightMode;
    private int fontSize;
    /**
     * The default paper type for choice pages unless setPaperType is called. It is copied into
     * each SubjectTypeView only when that view is created, so a change reaches only pages built
     * afterwards.
     */
    private int paperType = 3;
    private ResponseCallback callback;
    private BaseSubjectView currentView;

    public SubjectPagerAdapter2(String indexFlag, SubContentSelectListener optionListener, Activity activity,
                                List<QuestionsBean> questions, ExamMode mode, String wrongQuestionFlag, String recordId,
                                int examType, int anliPosition, boolean isAnliReport, boolean nightMode, int fontSize) {
        this.indexFlag = indexFlag;
        this.optionListener = optionListener;
        this.activity = activity;
        this.questions = questions;
        this.mode = mode;
        this.wrongQuestionFlag = wrongQuestionFlag;
        this.recordId = recordId;
        this.examType = examType;
        this.anliPosition = anliPosition;
        this.isAnliReport = isAnliReport;
        this.nightMode = nightMode;
        this.fontSize = fontSize;
        imageLoader = new HtmlImageLoader(activity);
        rightLabel = activity.getString(R.string.strRightAnswer);
        userLabel = activity.getString(R.string.strUserAnswer);
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    /** Told when an answer asks for the next question. */
    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    /** Redraws every page in the new colours. */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        notifyDataSetChanged();
    }

    /** Redraws every page in the new size: 1 small, 2 normal, 3 large. */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        notifyDataSetChanged();
    }

    public BaseSubjectView getCurrentView() {
        // Null until the pager first calls setPrimaryItem.
        return currentView;
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no page keeps its place, so after notifyDataSetChanged it destroys
        // and re-creates each page with the current nightMode and fontSize.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        QuestionsBean question = questions.get(position);
        // The type must be a numeric string; a non-numeric or null value throws
        // NumberFormatException here.
        int type = Integer.parseInt(question.getSbjType());
        BaseSubjectView view;
        if (type < 5) {
            SubjectTypeView typeView = new SubjectTypeView(activity);
            typeView.setPaperType(paperType);
            typeView.setOnSubjectChoiceClickListener(this);
            view = typeView;
        } else {
            // Written and case questions share SubjectAnliView; unlike choice pages, they get no
            // paper type and no choice listener.
            view = new SubjectAnliView(activity, null);
        }
        view.setAnswerListener(this);
        // For position 0 the tag is "SubjectPagerAdapter20", built from getSimpleName.
        view.setTag(SubjectPagerAdapter2.class.getSimpleName() + position);
        // An indexFlag of "0" numbers the page with the question's shouCangIndex; any other flag,
        // null included, uses getIndex.
        view.setIndex("0".equals(indexFlag) ? question.getshouCangIndex() : question.getIndex());
        view.bindData(question, null, type, position, rightLabel, userLabel, imageLoader, mode, wrongQuestionFlag,
                recordId, examType, optionListener, indexFlag, anliPosition, isAnliReport, nightMode, fontSize);
        container.addView(view);
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this for the page in front, so currentView follows swipes.
        currentView = (BaseSubjectView) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view itself is the page key (see isViewFromObject), so removing it from the
        // container is all that destruction needs.
        container.removeView((View) object);
    }

    /** A choice changed; a flag other than "0" with an answer goes on to the next question. */
    @Override
    public void onAnswerSelected(int adapterPosition, String answer, String bigIndex) {
        QuestionsBean question = questions.get(adapterPosition);
        question.setLastAnswer(answer);
        // The answer counts as correct only on an exact string match, e.g. "AB" against a stored
        // "AB"; an empty answer counts as wrong.
        question.setIsTrueAnswer(!TextUtils.isEmpty(answer) && answer.equals(question.getAnswer()));
        // With no callback set, the answer is still stored but the pager does not advance.
        if (!"0".equals(bigIndex) && !TextUtils.isEmpty(answer) && callback != null) {
            callback.onSubmitNext(adapterPosition);
        }
    }

    @Override
    public void submitAnswer(int position, String answer, String extra) {
        // Stores the answer only; unlike onAnswerSelected, it does not recompute correctness.
        questions.get(position).setLastAnswer(answer);
    }
}
