/*
 * Lists a user's test records from a ZYHistoricalTest, choosing a look for each row. A handed-in
 * record shows its score, "查看报告" and the theme colour; a saved one shows questions done, "继续做题"
 * and green. The host turns edit mode on and off with setEditMode and toggles each bean's select
 * flag itself. Taps go to its OnItemClickListener together with the whole list, and the host must
 * refresh the rows after changing flags.
 */
package com.zalronix.anquan.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;

import java.util.ArrayList;
import java.util.List;

/**
 * The papers a user took: name, score or progress, and whether tapping opens the report (handed
 * in) or goes on answering (saved). In edit mode each row shows whether it is selected.
 */
public class HistoryRecordAdapter extends RecyclerView.Adapter<HistoryRecordAdapter.ViewHolder> {

    private final Activity activity;
    /** The answer's own list, so the selection flags the host sets are the ones shown here. */
    private final List<ZYHistoricalTest.DataBean> dataList;
    private boolean editMode;
    private OnItemClickListener listener;

    public HistoryRecordAdapter(Activity activity, ZYHistoricalTest historicalTest) {
        this.activity = activity;
        // A null data list becomes a fresh empty list, so the adapter shows no rows instead of
        // failing.
        this.dataList = historicalTest.getData() != null ? historicalTest.getData()
                : new ArrayList<ZYHistoricalTest.DataBean>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Redraws every row so the check marks appear or vanish at once.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_test_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ZYHistoricalTest.DataBean bean = dataList.get(position);
        holder.name.setText(bean.getPaperName());
        // IsBaoCun "0" means handed in here; any other value, null included, counts as saved. For
        // example, 12 questions done shows "已做12题".
        boolean handedIn = "0".equals(bean.getIsBaoCun());
        holder.info.setText(handedIn ? "得分：" + bean.getSumScore() : "已做" + bean.getYiZuoTiMuShu() + "题");
        holder.state.setText(handedIn ? "查看报告" : "继续做题");
        holder.state.setTextColor(ContextCompat.getColor(activity, handedIn ? R.color.colorTheme : R.color.records_green));
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The selected state comes from the bean, so it survives row recycling.
        holder.check.setSelected(bean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the position captured at bind time along with the list, so the
                    // listener can read or flip dataList.get(pos) directly.
                    listener.onItemClick(position, dataList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView check;
        final TextView name;
        final TextView info;
        final TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.item_test_history_check);
            name = itemView.findViewById(R.id.item_test_history_name);
            info = itemView.findViewById(R.id.item_test_history_info);
            state = itemView.findViewById(R.id.item_test_history_state);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, List<ZYHistoricalTest.DataBean> dataList);
    }
}
