/*
 * Shows a question's stem in a RecyclerView, one TextView row per content part. The question
 * number and type name are prefixed at bind time, and night mode and font size are applied on
 * every bind.
 */
package com.zalronix.anquan.adapter2;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.HtmlImageLoader;

import java.util.List;

/**
 * A question's text, one row per part; with a question number (above 0) the first row starts
 * with it and the type name, e.g. "3. [判断题] ...".
 */
public class TiganAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and passed to AppUtils2.setTextSize.
     */
    private final Activity activity;
    /**
     * Question number; only values above 0 add a prefix to the first row.
     */
    private final int tiHao;
    /**
     * May be null, in which case the bracketed type is left out of the prefix.
     */
    private final String typeName;
    /**
     * Held by reference, so its size at the time of each call decides the row count.
     */
    private final List<? extends QuestionsBean.SbjContentListBean> contents;
    private final boolean nightMode;
    private final int fontSize;

    public TiganAdapter(Activity activity, int tiHao, String typeName, HtmlImageLoader imageLoader,
                        List<? extends QuestionsBean.SbjContentListBean> contents, int quesType, boolean nightMode, int fontSize) {
        this.activity = activity;
        this.tiHao = tiHao;
        this.typeName = typeName;
        this.contents = contents;
        this.nightMode = nightMode;
        this.fontSize = fontSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; the row is
        // reached only through itemView.
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_dati_answer_layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only while item_dati_answer_layout's root view is a TextView.
        TextView textView = (TextView) holder.itemView;
        String content = contents.get(position).getContent();
        // With tiHao 0 or below, the content is shown unchanged. With tiHao 3 and a null typeName,
        // the first row reads "3. " followed by the content.
        if (position == 0 && tiHao > 0) {
            content = tiHao + ". " + (typeName == null ? "" : "[" + typeName + "] ") + content;
        }
        textView.setText(content);
        // Style is set on every bind because rows are recycled, so a row keeps nothing from the
        // item it showed before.
        AppUtils2.setTitleNight(textView, nightMode);
        AppUtils2.setTextSize(activity, textView, fontSize);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder never runs against it.
        return contents == null ? 0 : contents.size();
    }
}
