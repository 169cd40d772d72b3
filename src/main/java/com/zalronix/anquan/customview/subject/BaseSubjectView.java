package com.zalronix.anquan.customview.subject;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalronix.anquan.adapter2.SubjectPagerAdapter2;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.listener.SubContentSelectListener;
import com.zalronix.anquan.listener.subject.ResponseCallback;
import com.zalronix.anquan.utils.HtmlImageLoader;

/**
 * One page of the answering pager: a question, or a case's sub-question (subContent). The
 * answering screen forwards its lifecycle, back presses and configuration changes to the page on
 * screen.
 */
public abstract class BaseSubjectView extends FrameLayout {

    /** A written answer was submitted for the question at a pager position. */
    public interface OnAnswerListener {
        void submitAnswer(int position, String answer, String extra);
    }

    protected Activity mActivity;
    protected OnAnswerListener mAnswerListener;
    protected ResponseCallback mSubjectListener;
    private int index;

    /** A defStyleAttr below 0 stands for none. */
    public BaseSubjectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, Math.max(defStyleAttr, 0));
    }

    /**
     * wrongFlag "0" replays wrong questions (answerable in review); indexFlag "0" numbers as a
     * collection; anliPosition is the sub-question a case opens at when fromReport.
     */
    public abstract void bindData(QuestionsBean question, QuestionsBean.SbjSubContentListBean subContent, int quesType,
                                  int position, String rightLabel, String userLabel, HtmlImageLoader imageLoader,
                                  SubjectPagerAdapter2.ExamMode mode, String wrongFlag, String recordId, int examType,
                                  SubContentSelectListener listener, String indexFlag, int anliPosition,
                                  boolean fromReport, boolean nightMode, int fontSize);

    public void setAnswerListener(OnAnswerListener listener) {
        mAnswerListener = listener;
    }

    public void resetTopLayoutHeight() {
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void onSelected() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** True when the page used the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
