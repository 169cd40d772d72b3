/*
 * Shows subject names in a BRVAH grid built from item_classify_filter. The mine flag, fixed at
 * construction, decides whether any cell can show its remove mark.
 */
package com.zalronix.anquan.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;

import java.util.List;

/**
 * A grid of subjects: "mine" (with a remove mark, hidden on the last one left) or "all".
 */
public class ClassifyFilterAdapter extends BaseQuickAdapter<ClassifyFilterInfo, BaseViewHolder> {

    private final boolean mine;

    public ClassifyFilterAdapter(List<ClassifyFilterInfo> data, boolean mine) {
        super(R.layout.item_classify_filter, data);
        this.mine = mine;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassifyFilterInfo item) {
        holder.setText(R.id.tv_classify_name, item.getName());
        // The mark is hidden when listing all subjects, or when the item reports isLast, so the
        // last remaining subject of "mine" offers no remove mark.
        holder.setGone(R.id.iv_classify_delete, !mine || item.isLast());
    }

}
