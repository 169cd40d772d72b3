/*
 * Builds an answer sheet with one row per DatikaBean group, showing the group name above a nested
 * RecyclerView of that group's questions. Each bind creates a fresh QuestionAdapter for the group
 * and passes on mode, reviewMode, nightMode and the listener held here. Because the listener is
 * copied into the nested adapter only at bind time, setListener has to be called before rows are
 * bound.
 */
package com.zalronix.anquan.adapter2;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.listener.subject.QuestionClickListener;
import com.zalronix.anquan.httpbean.DatikaBean;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.AppUtils2;

import java.util.List;

public class DatikaAdapter extends RecyclerView.Adapter<DatikaAdapter.DatikaViewHolder> {
    private Context context;
    private List<DatikaBean> datikaList;
    private int mode;
    private int reviewMode;
    private boolean nightMode;
    /**
     * Stays null until setListener is called; QuestionAdapter checks for null before handling a
     * click.
     */
    private QuestionClickListener listener;

    public DatikaAdapter(Context context, List<DatikaBean> datikaList, int mode, int reviewMode, boolean nightMode) {
        this.context = context;
        this.datikaList = datikaList;
        this.mode = mode;
        this.reviewMode = reviewMode;
        this.nightMode = nightMode;
    }

    public void setListener(QuestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public DatikaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_datika, parent, false);
        return new DatikaViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(DatikaViewHolder holder, int position) {
        DatikaBean datika = datikaList.get(position);
        List<QuestionsBean> questions = datika.getQuestionList();
        AppUtils2.setTitleNight(holder.subjectName, nightMode);
        holder.subjectName.setText(datika.getName());
        // A new nested adapter is built on every bind, so a new listener or mode reaches a row
        // only once that row is bound again.
        QuestionAdapter questionAdapter = new QuestionAdapter(context, questions, mode, reviewMode, nightMode);
        questionAdapter.setListener(listener);
        holder.questionRecycler.setAdapter(questionAdapter);
        holder.questionRecycler.setItemAnimator(new DefaultItemAnimator());
        // The inner grid is kept out of nested scrolling, so scroll gestures go to the outer list.
        holder.questionRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return datikaList == null ? 0 : datikaList.size();
    }

    public class DatikaViewHolder extends RecyclerView.ViewHolder {
        TextView subjectName;
        RecyclerView questionRecycler;

        public DatikaViewHolder(View itemView) {
            super(itemView);
            subjectName = itemView.findViewById(R.id.item_datika_subject_type_name);
            questionRecycler = itemView.findViewById(R.id.item_datika_recyclerview);
            // The layout manager is set once per holder, and only the adapter changes per bind;
            // with five spans, 12 questions fill rows of 5, 5 and 2.
            questionRecycler.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        }
    }
}
