/*
 * Lists a subject's past-year papers with question count, time and full marks, labelling each row
 * by whether the user has done the paper before. A tap starts ZYDatiActivity with a fixed set of
 * extras that select exam answering. It also passes the paper's id, name, time and full marks,
 * plus the subject id from the constructor.
 */
package com.zalronix.anquan.adapter.paper;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.httpbean.ZYZhenTiExamListBean.DataBean.PaperListBean;

import java.util.List;

/**
 * The past-year papers of a subject; a tap opens the paper in ZYDatiActivity as an exam.
 */
public class SubjectPaperAdapter extends RecyclerView.Adapter<SubjectPaperAdapter.PaperHolder> {

    private final Activity activity;
    private List<PaperListBean> papers;
    private final int subjectId;

    public SubjectPaperAdapter(Activity activity, List<PaperListBean> papers, int subjectId) {
        this.activity = activity;
        this.papers = papers;
        this.subjectId = subjectId;
    }

    /**
     * Swaps the list without notifying, so the caller must call notifyDataSetChanged for the rows
     * to follow.
     */
    public void setData(List<PaperListBean> papers) {
        this.papers = papers;
    }

    @NonNull
    @Override
    public PaperHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaperHolder(LayoutInflater.from(activity).inflate(R.layout.item_subject_paper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaperHolder holder, int position) {
        final PaperListBean paper = papers.get(position);
        holder.name.setText(paper.getPaperName());
        // For example, 100 questions, 150 minutes and 100 marks give "共100题 · 150分钟 · 满分100".
        holder.info.setText("共" + paper.getZongTiShu() + "题 · " + paper.getKaoShiTime() + "分钟 · 满分" + paper.getManFen());
        // Only IsZuoGuo "1" reads as done; any other value, null included, shows "开始做题".
        holder.state.setText("1".equals(paper.getIsZuoGuo()) ? "重新做题" : "开始做题");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaper(paper);
            }
        });
    }

    private void openPaper(PaperListBean paper) {
        Intent intent = new Intent(activity, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paper.getPaperId());
        intent.putExtra("key_paper_name", paper.getPaperName());
        intent.putExtra("key_subject_id", subjectId);
        // 历年真题: paper type 3, answered as an exam from the first question
        intent.putExtra("key_paper_type", 3);
        // HomeChapterAdapter uses the same keys with paper type 2, mode 1, kaoshi moshi 2 and redo
        // 0 to open chapter practice instead.
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", 3);
        intent.putExtra("key_redo", 1);
        // key_tixing carries the paper's exam time, the same value the row shows as minutes.
        intent.putExtra("key_tixing", paper.getKaoShiTime());
        intent.putExtra("key_manfen", paper.getManFen());
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list set through setData shows no rows rather than failing.
        return papers == null ? 0 : papers.size();
    }

    static class PaperHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;
        final TextView state;

        PaperHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvPaperName);
            info = itemView.findViewById(R.id.tvPaperInfo);
            state = itemView.findViewById(R.id.tvPaperState);
        }
    }
}
