/*
 * Renders one question. bindData reads the question or sub-question into fields, builds the stem,
 * the explanation and one view per option, and preloads the chosen letters from the last answer.
 * choose, submitChoice and writeAnswer change the chosen set and the lock, report the answer to
 * the AnswerSelectListener, and call showState. showState recolours the options and shows or hides
 * the submit, write and analysis views from two flags: judged (answers are checked at once) and
 * locked (input is closed). setPaperType must be called before bindData, because judged is worked
 * out there.
 */
package com.zalronix.anquan.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.ExplainAdapter;
import com.zalronix.anquan.adapter2.SubjectPagerAdapter2;
import com.zalronix.anquan.adapter2.TiganAdapter;
import com.zalronix.anquan.customview.subject.BaseSubjectView;
import com.zalronix.anquan.customview.subject.EditAnswerDialog;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.event.UploadEvnet;
import com.zalronix.anquan.listener.SubContentSelectListener;
import com.zalronix.anquan.listener.subject.AnswerSelectListener;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.HtmlImageLoader;
import com.zalronix.anquan.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Set;
import java.util.TreeSet;

/**
 * A choice (1 single, 2 multiple, 4 indefinite), judge (3) or written (5) question, or such a
 * sub-question of a case. Options are tapped (a multiple choice is confirmed with "确定"), a
 * written answer is typed in a dialog. Outside an exam, and in chapter practice (paper type 2),
 * an answer is judged at once: right options green, a wrong choice red, then the right answer and
 * the explanation. In an exam a single choice goes on to the next question. Review is read-only
 * except when replaying wrong questions.
 */
@SuppressLint("ViewConstructor")
public class SubjectTypeView extends BaseSubjectView {

    private final RecyclerView tiganView;
    private final RecyclerView explainView;
    private final LinearLayout optionsView;
    private final View submitView;
    private final View writeView;
    private final View analysisView;
    private final TextView resultView;
    private final TextView answerView;

    /**
     * Anything but 2 leaves exam mode unjudged.
     */
    private int paperType = 3;
    private AnswerSelectListener choiceListener;
    private QuestionsBean question;
    private QuestionsBean.SbjSubContentListBean subContent;
    private int position;
    private String type;
    private String rightAnswer;
    private String rightLabel;
    private String userLabel;
    /**
     * Set in bindData: true in every mode but exam, and in an exam too when the paper type is 2.
     */
    private boolean judged;
    /**
     * True once no more input is taken: review that is not a wrong-question replay, or a judged
     * question already answered.
     */
    private boolean locked;
    /**
     * A TreeSet keeps the letters sorted, so answer() joins them in letter order whatever the tap
     * order. Tapping C then A gives "AC".
     */
    private final Set<String> chosen = new TreeSet<>();

    public SubjectTypeView(Activity activity) {
        super(activity, null, 0);
        // The inherited activity is set before inflating; the adapters and the answer dialog use
        // it.
        mActivity = activity;
        inflate(activity, R.layout.view_subject_type, this);
        tiganView = findViewById(R.id.subject_type_tigan);
        tiganView.setLayoutManager(new LinearLayoutManager(activity));
        explainView = findViewById(R.id.subject_type_explain);
        explainView.setLayoutManager(new LinearLayoutManager(activity));
        optionsView = findViewById(R.id.subject_type_options);
        submitView = findViewById(R.id.subject_type_submit);
        writeView = findViewById(R.id.subject_type_write);
        analysisView = findViewById(R.id.subject_type_analysis);
        resultView = findViewById(R.id.subject_type_result);
        answerView = findViewById(R.id.subject_type_answer);
        submitView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitChoice();
            }
        });
        writeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                writeAnswer();
            }
        });
        findViewById(R.id.subject_type_report_error).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new UploadEvnet());
            }
        });
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setOnSubjectChoiceClickListener(AnswerSelectListener listener) {
        choiceListener = listener;
    }

    /** Empties the view before it is bound again. */
    public void resetView() {
        // Only the options, choices and lock are cleared; bindData sets the other fields again.
        optionsView.removeAllViews();
        chosen.clear();
        locked = false;
    }

    private String lastAnswer() {
        // A sub-question keeps its own last answer, so the case's answer is used only when there
        // is no sub-question.
        return subContent != null ? subContent.getLastAnswer() : question.getLastAnswer();
    }

    private boolean isMultiple() {
        // Types 2 and 4 toggle letters on and off; the other types take one letter.
        return "2".equals(type) || "4".equals(type);
    }

    @Override
    public void bindData(QuestionsBean question, QuestionsBean.SbjSubContentListBean subContent, int quesType,
                         int position, String rightLabel, String userLabel, HtmlImageLoader imageLoader,
                         SubjectPagerAdapter2.ExamMode mode, String wrongFlag, String recordId, int examType,
                         SubContentSelectListener listener, String indexFlag, int anliPosition,
                         boolean fromReport, boolean nightMode, int fontSize) {
        resetView();
        this.question = question;
        this.subContent = subContent;
        this.position = position;
        this.rightLabel = rightLabel;
        this.userLabel = userLabel;
        boolean sub = subContent != null;
        type = sub ? subContent.getSbjType() : question.getSbjType();
        rightAnswer = sub ? subContent.getAnswer() : question.getAnswer();
        // Only review mode blocks answering, and even then a wrongFlag of "0" allows it.
        boolean answerable = mode != SubjectPagerAdapter2.ExamMode.MODE_JIEXI || "0".equals(wrongFlag);
        judged = mode != SubjectPagerAdapter2.ExamMode.MODE_KAOSHI || paperType == 2;
        String last = lastAnswer();
        // The && binds tighter than the ||. Example: in practice mode with a last answer of "B",
        // judged is true and last is not empty, so the question opens locked with its verdict
        // showing.
        locked = !answerable || judged && !TextUtils.isEmpty(last);

        // getTiHao must be a number; otherwise parseInt throws NumberFormatException. A
        // sub-question gets no type name.
        tiganView.setAdapter(new TiganAdapter(mActivity, Integer.parseInt(question.getTiHao()),
                sub ? null : question.getSbjTypeName(), imageLoader,
                sub ? subContent.getSbjContentList() : question.getSbjContentList(), quesType, nightMode, fontSize));
        explainView.setAdapter(new ExplainAdapter(mActivity, imageLoader,
                sub ? subContent.getExplainList() : question.getExplainList(), nightMode, fontSize));
        // A written answer (type 5) is free text, so it is not split into letters. A last answer
        // of "AC" gives the chosen set {A, C}.
        if (!"5".equals(type) && !TextUtils.isEmpty(last)) {
            for (char c : last.toCharArray()) {
                chosen.add(String.valueOf(c));
            }
        }
        // With no option list, no option views are added.
        if ((sub ? subContent.getAnswerLists() : question.getAnswerLists()) != null) {
            for (QuestionsBean.AnswerList option : sub ? subContent.getAnswerLists() : question.getAnswerLists()) {
                final String letter = option.getQType();
                TextView view = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_subject_option, optionsView, false);
                view.setText(letter + ". " + option.getQContent());
                // The tag holds the letter so that showState can match the view against the
                // answer.
                view.setTag(letter);
                AppUtils2.setTitleNight(view, nightMode);
                AppUtils2.setTextSize(mActivity, view, fontSize);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(letter);
                    }
                });
                optionsView.addView(view);
            }
        }
        AppUtils2.setTitleNight(answerView, nightMode);
        showState();
    }

    private String answer() {
        return TextUtils.join("", chosen);
    }

    private void choose(String letter) {
        // A locked question ignores taps. The listener must have been set before any tap, or the
        // calls below throw.
        if (locked) {
            return;
        }
        if (isMultiple()) {
            // remove returns false when the letter was absent, so it is added instead: a toggle.
            if (!chosen.remove(letter)) {
                chosen.add(letter);
            }
            // An unjudged multiple choice reports every toggle at once. A judged one waits for the
            // submit button.
            if (!judged) {
                choiceListener.onAnswerSelected(position, answer(), "0");
            }
        } else {
            // A single pick replaces the earlier one and locks only when judged. The last argument
            // is "1" only for this unjudged single case.
            chosen.clear();
            chosen.add(letter);
            locked = judged;
            choiceListener.onAnswerSelected(position, answer(), judged ? "0" : "1");
        }
        showState();
    }

    /** Confirms a multiple choice; nothing chosen is no answer. */
    private void submitChoice() {
        // An empty choice shows a toast and records nothing.
        if (chosen.isEmpty()) {
            ToastUtils.show("请选择答案");
            return;
        }
        locked = true;
        choiceListener.onAnswerSelected(position, answer(), "0");
        showState();
    }

    /** A written answer; an empty one is not taken. */
    private void writeAnswer() {
        EditAnswerDialog dialog = new EditAnswerDialog(mActivity);
        // The dialog opens filled with the last written answer, so it can be edited.
        dialog.setAnswer(lastAnswer());
        dialog.setListener(new EditAnswerDialog.OnAnswerConfirmListener() {
            @Override
            public void onAnswerConfirm(String answer) {
                if (TextUtils.isEmpty(answer)) {
                    ToastUtils.show("请输入答案");
                    return;
                }
                // Only a judged question locks after a written answer; in an unjudged exam it can
                // be rewritten.
                locked = judged;
                choiceListener.onAnswerSelected(position, answer, "0");
                showState();
            }
        });
        dialog.show();
    }

    /** Marks the chosen options and, once judged, the right and wrong ones and the explanation. */
    private void showState() {
        // Right and wrong colours, and the analysis, appear only after a judged question is
        // locked.
        boolean show = locked && judged;
        for (int i = 0; i < optionsView.getChildCount(); i++) {
            View option = optionsView.getChildAt(i);
            String letter = (String) option.getTag();
            // The match is by containment. With a right answer of "AC" and a chosen set {A, B}: A
            // and C are green, B is red, D stays normal.
            boolean right = show && rightAnswer != null && rightAnswer.contains(letter);
            option.setBackgroundResource(right ? R.drawable.item_dati_choice_right_bg
                    : show && chosen.contains(letter) ? R.drawable.item_dati_choice_wrong_bg
                    : chosen.contains(letter) ? R.drawable.answer_option_chosen_bg : R.drawable.item_dati_choice_normal_bg);
        }
        // Only a judged, unlocked multiple choice needs a submit button.
        submitView.setVisibility(isMultiple() && judged && !locked ? VISIBLE : GONE);
        writeView.setVisibility("5".equals(type) && !locked ? VISIBLE : GONE);
        analysisView.setVisibility(show ? VISIBLE : GONE);
        String last = lastAnswer();
        // The verdict reads the last answer stored in the bean, not the chosen set, and needs an
        // exact string match.
        boolean right = !TextUtils.isEmpty(last) && last.equals(rightAnswer);
        // A written answer shows no verdict text.
        resultView.setText("5".equals(type) ? "" : TextUtils.isEmpty(last) ? "未作答" : right ? "回答正确" : "回答错误");
        resultView.setTextColor(Color.parseColor(right ? "#43A047" : "#E53935"));
        // A null last answer is shown as nothing after the user label.
        answerView.setText(rightLabel + rightAnswer + "    " + userLabel + (last == null ? "" : last));
    }
}
