/*
 * Shows each question of a group as a numbered cell that is selected once the question has a saved
 * answer, and reports taps to a QuestionClickListener. Unlike the answer-sheet adapter, it sets no
 * right or wrong background and has no review mode. The tap handler sends the question's bigIndex,
 * and for type numbers above 5 it also sends index and anliIndex.
 */
package com.zalronix.anquan.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.listener.subject.QuestionClickListener;
import com.zalronix.anquan.httpbean.QuestionsBean;

import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.QuestionListViewHolder> {
    private Context context;
    private List<QuestionsBean> questions;
    private int mode;
    private QuestionClickListener listener;

    public QuestionListAdapter(Context context, List<QuestionsBean> questions, int mode) {
        this.context = context;
        this.questions = questions;
        this.mode = mode;
    }

    public void setListener(QuestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public QuestionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_* attributes in the XML are not applied.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_datika_subject_layout, null);
        return new QuestionListViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(QuestionListViewHolder holder, int position) {
        final QuestionsBean question = questions.get(position);
        // The displayed number is one-based; index 4 shows "5".
        holder.indexText.setText((question.getIndex() + 1) + "");
        // Parsed at bind time, so a non-numeric sbjType throws here even if the cell is never
        // tapped.
        final int sbjType = Integer.parseInt(question.getSbjType());
        String userAnswers = question.getLastAnswer();
        // The selected state is true for any non-empty lastAnswer and false for null or "".
        holder.indexText.setSelected(!TextUtils.isEmpty(userAnswers));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (mode == 2) {
                        // A type of 6 or more sends index and anliIndex; 5 or less sends 0 for
                        // both.
                        if (sbjType > 5) {
                            listener.onQuestionClick(question, question.getBigIndex(), question.getIndex(), question.getAnliIndex());
                        } else {
                            listener.onQuestionClick(question, question.getBigIndex(), 0, 0);
                        }
                    } else {
                        if (sbjType > 5) {
                            listener.onQuestionClick(question, question.getBigIndex(), question.getIndex(), question.getAnliIndex());
                        } else {
                            listener.onQuestionClick(question, question.getBigIndex(), 0, 0);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null questions mean an empty grid, so onBindViewHolder never indexes a null list.
        return questions == null ? 0 : questions.size();
    }

    public class QuestionListViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        public QuestionListViewHolder(View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.item_datika_subject_subjectid);
        }
    }
}
