/*
 * Renders each question of a group as a numbered cell and reports taps to a QuestionClickListener.
 * onBindViewHolder first sets the cell's selected state and then picks one of three backgrounds
 * (right, wrong or normal). That choice uses reviewMode, the subject type string, whether the
 * answer has been viewed, and an exact comparison of lastAnswer with answer. A tap sends the
 * question's bigIndex, plus its index and anliIndex when the type number is above 5.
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

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionItemViewHolder> {
    private Context context;
    private List<QuestionsBean> questions;
    private int mode;
    private int reviewMode;
    private boolean nightMode;
    private QuestionClickListener listener;

    public QuestionAdapter(Context context, List<QuestionsBean> questions, int mode, int reviewMode, boolean nightMode) {
        this.context = context;
        this.questions = questions;
        this.mode = mode;
        this.reviewMode = reviewMode;
        this.nightMode = nightMode;
    }

    public void setListener(QuestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public QuestionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the inflater ignores the root's layout_* attributes from the XML.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_datika_subject_layout, null);
        return new QuestionItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(QuestionItemViewHolder holder, int position) {
        final QuestionsBean question = questions.get(position);
        // The displayed number is one-based, so index 0 shows "1".
        holder.indexText.setText((question.getIndex() + 1) + "");
        // Must be a numeric string, or parseInt throws; it is final so the click handler below can
        // capture it.
        final int sbjType = Integer.parseInt(question.getSbjType());
        String rightAnswer = question.getAnswer();
        String userAnswers = question.getLastAnswer();
        // Types are compared as strings. For "17", "2" and "4" in review mode 1, selection follows
        // hasViewAnswer rather than whether an answer exists; for example, an answered but
        // unviewed type "2" stays unselected.
        if (question.getSbjType().equals("17") || question.getSbjType().equals("2") || question.getSbjType().equals("4")) {
            if (reviewMode == 1) {
                if (question.isHasViewAnswer()) {
                    holder.indexText.setSelected(true);
                } else {
                    holder.indexText.setSelected(false);
                }
            } else {
                holder.indexText.setSelected(!TextUtils.isEmpty(userAnswers));
            }
        } else {
            // Every other type is selected exactly when lastAnswer is non-empty.
            holder.indexText.setSelected(!TextUtils.isEmpty(userAnswers));
        }
        if (reviewMode == 1) {
            // For these types in review mode, the right or wrong background appears only once the
            // answer has been viewed; an answered, unviewed question keeps the normal background.
            if (question.getSbjType().equals("17") || question.getSbjType().equals("2") || question.getSbjType().equals("4")) {
                if (question.isHasViewAnswer()) {
                    if (!TextUtils.isEmpty(userAnswers)) {
                        // The match is exact, so "AB" against a right answer of "BA" shows as
                        // wrong.
                        if (userAnswers.equals(rightAnswer)) {
                            holder.indexText.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                        } else {
                            holder.indexText.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);
                        }
                    } else {
                        holder.indexText.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
                    }
                } else {
                    holder.indexText.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
                }
            } else {
                if (!TextUtils.isEmpty(userAnswers)) {
                    // For type 5, any non-empty answer gets the right background, with no
                    // comparison.
                    if (sbjType == 5) {
                        holder.indexText.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                    } else {
                        if (userAnswers.equals(rightAnswer)) {
                            holder.indexText.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                        } else {
                            holder.indexText.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);
                        }
                    }
                } else {
                    holder.indexText.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
                }
            }
        } else {
            // Outside review mode, every type follows one rule: type 5 counts as right when
            // answered, and others compare the answer with the right one.
            if (!TextUtils.isEmpty(userAnswers)) {
                if (sbjType == 5) {
                    holder.indexText.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                } else {
                    if (userAnswers.equals(rightAnswer)) {
                        holder.indexText.setBackgroundResource(R.drawable.item_dati_choice_right_bg);
                    } else {
                        holder.indexText.setBackgroundResource(R.drawable.item_dati_choice_wrong_bg);
                    }
                }
            } else {
                holder.indexText.setBackgroundResource(R.drawable.item_dati_choice_normal_bg);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (mode == 2) {
                        // For types above 5, such as 6, the index and anliIndex are sent; for
                        // types 5 and below, both are sent as 0, leaving only bigIndex.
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
        // A null list gives zero cells.
        return questions == null ? 0 : questions.size();
    }

    public class QuestionItemViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        public QuestionItemViewHolder(View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.item_datika_subject_subjectid);
        }
    }
}
