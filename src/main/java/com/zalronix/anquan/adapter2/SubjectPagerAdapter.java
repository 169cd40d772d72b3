/*
 * Pages through the sub-questions of one QuestionsBean in a ViewPager. Each page is a
 * SubjectTypeView bound with the shared question, its SbjSubContentListBean, and the exam settings
 * given to the constructor. Pages removed in destroyItem are reset and pooled in recycledViews,
 * and instantiateItem takes from that pool before it creates a new view. The adapter registers
 * itself as each page's answer listener: onAnswerSelected stores the answer on the sub-item and,
 * for qualifying types, asks the ResponseCallback to turn the page and save the answer state.
 * setPrimaryItem records the page on screen for getCurrentSubjectView.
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
import com.zalronix.anquan.listener.subject.AnswerSelectListener;
import com.zalronix.anquan.listener.subject.ResponseCallback;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.HtmlImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SubjectPagerAdapter extends PagerAdapter implements AnswerSelectListener {

    private List<QuestionsBean.SbjSubContentListBean> subContents;
    /**
     * This default is replaced by the constructor argument.
     */
    private SubjectPagerAdapter2.ExamMode mode = SubjectPagerAdapter2.ExamMode.MODE_LIANXI;
    private String wrongFlag;
    private String recordId;
    private int examType;
    private ResponseCallback listener;
    private Activity activity;
    /**
     * A pool of detached pages; they are taken from the front, so the oldest pooled view is reused
     * first.
     */
    private ArrayList<SubjectTypeView> recycledViews = new ArrayList<>();
    private BaseSubjectView currentSubjectView;
    private SubjectTypeView currentTypeView;
    /**
     * Applied to every page as it is instantiated; a later setPaperType reaches only pages created
     * or reused after the call.
     */
    private int paperType = 3;
    private int subjectType;
    private final String collectFlag;
    private int anliPosition;
    private String rightAnswerLabel;
    private String userAnswerLabel;
    private HtmlImageLoader htmlLoader;
    private int fontSize;

    /**
     * @param subContents  题目集合
     * @param collectFlag  "0" 表示收藏
     */
    public SubjectPagerAdapter(QuestionsBean question, Activity activity, List<QuestionsBean.SbjSubContentListBean> subContents, int subjectType,
                               SubjectPagerAdapter2.ExamMode mode, String wrongFlag,
                               String recordId, int examType, String collectFlag, int anliPosition,
                               boolean fromReport, boolean nightMode, int fontSize) {

        this.activity = activity;
        this.subContents = subContents;
        this.question = question;
        this.mode = mode;
        this.examType = examType;
        this.recordId = recordId;
        this.subjectType = subjectType;
        this.collectFlag = collectFlag;
        this.wrongFlag = wrongFlag;
        this.anliPosition = anliPosition;
        this.fromReport = fromReport;
        recycledViews.clear();
        // A single loader serves image content on every page.
        htmlLoader = new HtmlImageLoader(this.activity);
        rightAnswerLabel = this.activity.getResources().getString(R.string
                .strRightAnswer);
        // Both labels are read once from resources and passed to every page's bindData.
        userAnswerLabel = this.activity.getResources().getString(R.string.strUserAnswer);
        this.nightMode = nightMode;
        this.fontSize = fontSize;
    }


    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        // getCurrentSubjectView returns null until the pager calls this with the page it shows.
        currentSubjectView = (BaseSubjectView) object;
    }


    public BaseSubjectView getCurrentSubjectView() {
        return currentSubjectView;
    }

    public void setListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    @Override
    public int getCount() {
        return subContents == null ? 0 : subContents.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SubjectTypeView subjectView;
        QuestionsBean.SbjSubContentListBean bean = subContents.get(position);

        // 优先复用已回收的题目视图
        if (recycledViews.size() > 0) {
            subjectView = recycledViews.remove(0);
        } else {
            subjectView = new SubjectTypeView(activity);
            subjectView.setPaperType(paperType);
        }
        // Also set on reused views, since a pooled view may have been bound under an earlier
        // paperType.
        subjectView.setPaperType(paperType);
        subjectView.setOnSubjectChoiceClickListener(this);
        // The tag joins the class name and position, giving "SubjectPagerAdapter3" for position 3.
        subjectView.setTag(SubjectPagerAdapter.class.getSimpleName() + position);

        subjectView.bindData(question, bean, subjectType, position, rightAnswerLabel, userAnswerLabel, htmlLoader, mode, wrongFlag, recordId, examType, null, collectFlag, anliPosition, fromReport, nightMode, fontSize);
        // A reused view may still hold an old scroll offset, so it is moved back to the top.
        subjectView.scrollTo(0, 0);
        container.addView(subjectView);
        return subjectView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Only SubjectTypeView instances enter the pool; any other view is just removed from the
        // container.
        if (view instanceof SubjectTypeView) {
            currentTypeView = (SubjectTypeView) object;
            // The view is reset before pooling, so a later instantiateItem can take it and bind
            // new data.
            currentTypeView.resetView();
            recycledViews.add(currentTypeView);
        }
        container.removeView(view);

    }

    @Override
    public void onAnswerSelected(int adapterPosition, String answer, String bigIndex) {
        // A position outside the list is ignored, and no answer is stored.
        if (adapterPosition < 0 || adapterPosition >= subContents.size()) {
            return;
        }
        QuestionsBean.SbjSubContentListBean subject = subContents.get(adapterPosition);
        // The answer is stored before the checks below, so an empty answer still overwrites the
        // earlier one.
        subject.setLastAnswer(answer);
        // bigIndex must not be null, because equals is called on it. When bigIndex is "0" or the
        // answer is empty, the answer is only stored and nothing else happens.
        if (!bigIndex.equals("0") && !TextUtils.isEmpty(answer)) {
            int sbjType = Integer.parseInt(subject.getSbjType());
            // Only types 1 and 3 advance and save; a type 2 answer stays on the current page.
            if (sbjType == 1 || sbjType == 3) {
                if (listener != null) {
                    listener.nextPage(adapterPosition);
                    // Following the constructor's note that "0" marks a collection, collected
                    // questions save with the shouCang indices; a null collectFlag would throw
                    // here.
                    if (collectFlag.equals("0")) {
                        listener.saveAnswerState(question.getShouCangBigIndex(), subject.getshouCangIndex(), subject.getAnliIndex(), adapterPosition + "");
                    } else {
                        // The page position is sent as a string, so position 4 becomes "4".
                        listener.saveAnswerState(question.getBigIndex(), subject.getIndex(), subject.getAnliIndex(), adapterPosition + "");
                    }
                }
            }
        }

    }

    private boolean fromReport = false;
    /**
     * Set once in the constructor and shared by every page's bindData; also the source of bigIndex
     * when the state is saved.
     */
    private final QuestionsBean question;

    private boolean nightMode = false;
}
