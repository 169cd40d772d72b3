/*
 * Lists question groups, one row per DatikaBean, with the group name as a title and the group's
 * questions in a nested five-column grid. Each bind creates a QuestionListAdapter for the group
 * and passes on mode and the stored click listener. Unlike the answer-sheet variant, there is no
 * review mode, and nightMode styles only the title.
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

public class DatikaListAdapter extends RecyclerView.Adapter<DatikaListAdapter.DatikaListViewHolder> {
    private Context context;
    private List<DatikaBean> datikaList;
    private int mode;
    private boolean nightMode;
    /**
     * Stays null until setListener; QuestionListAdapter does nothing on a click while it is null.
     */
    private QuestionClickListener listener;

    public DatikaListAdapter(Context context, List<DatikaBean> datikaList, int mode, boolean nightMode) {
        this.context = context;
        this.datikaList = datikaList;
        this.mode = mode;
        this.nightMode = nightMode;
    }

    public void setListener(QuestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public DatikaListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_datika, parent, false);
        return new DatikaListViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(DatikaListViewHolder holder, int position) {
        DatikaBean datika = datikaList.get(position);
        List<QuestionsBean> questions = datika.getQuestionList();
        AppUtils2.setTitleNight(holder.typeName, nightMode);
        holder.typeName.setText(datika.getName());
        // A fresh nested adapter is created on each bind, so setListener must come before binding
        // for rows to receive it.
        QuestionListAdapter questionAdapter = new QuestionListAdapter(context, questions, mode);
        questionAdapter.setListener(listener);
        holder.recyclerView.setAdapter(questionAdapter);
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps the inner grid out of nested scrolling, so the outer list handles the scroll.
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return datikaList == null ? 0 : datikaList.size();
    }

    public class DatikaListViewHolder extends RecyclerView.ViewHolder {
        TextView typeName;
        RecyclerView recyclerView;

        public DatikaListViewHolder(View itemView) {
            super(itemView);
            typeName = itemView.findViewById(R.id.item_datika_subject_type_name);
            recyclerView = itemView.findViewById(R.id.item_datika_recyclerview);
            // The staggered grid is attached once when the holder is created; for example, 7
            // questions lay out as rows of 5 and 2.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        }
    }
}
