package com.zalronix.anquan.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.httpbean.ZYZhenTiExamListBean.DataBean.PaperListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * The chapter papers of a subject; a tap opens the paper in ZYDatiActivity for practice.
 */
public class HomeChapterAdapter extends BaseQuickAdapter<PaperListBean, BaseViewHolder> {

    private final int subjectId;

    public HomeChapterAdapter(List<PaperListBean> data, int subjectId) {
        super(R.layout.item_home_chapter, data);
        this.subjectId = subjectId;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, final PaperListBean item) {
        holder.setText(R.id.tvChapterPaperName, item.getPaperName());
        holder.setText(R.id.tvChapterPaperInfo, "共" + item.getZongTiShu() + "题 · " + item.getKaoShiTime() + "分钟");
        // the row's own listener: BRVAH's item click needs a newer androidx RecyclerView than the build's
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPaper(item);
            }
        });
    }

    private void openPaper(PaperListBean paper) {
        Intent intent = new Intent(getContext(), ZYDatiActivity.class);
        intent.putExtra("key_paper_id", paper.getPaperId());
        intent.putExtra("key_paper_name", paper.getPaperName());
        intent.putExtra("key_subject_id", subjectId);
        // chapter practice is paper type 2 on the answering screen, answered in practice mode
        intent.putExtra("key_paper_type", 2);
        intent.putExtra("key_mode", 1);
        intent.putExtra("key_kaoshi_moshi", 2);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_manfen", paper.getManFen());
        getContext().startActivity(intent);
    }
}
