/*
 * Shows a question's answer options in a RecyclerView, each as either text or an image depending
 * on the item's qtype. getItemViewType turns qtype into an int, and an empty qtype falls back to
 * 1. onCreateViewHolder inflates the text layout for 1 and the image layout for every other value,
 * and onBindViewHolder repeats the same choice to cast the holder it receives. Text rows get
 * night-mode and font-size styling through AppUtils2, while image rows pass the content string to
 * the shared HtmlImageLoader.
 */
package com.zalronix.anquan.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.AppUtils2;
import com.zalronix.anquan.utils.HtmlImageLoader;

import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter {
    private HtmlImageLoader htmlLoader;
    private Context context;
    private List<QuestionsBean.AnswerList> answers;
    private LayoutInflater inflater;
    /**
     * Both styling values are fixed when the adapter is built, so a change needs a new adapter or
     * new fields.
     */
    private boolean nightMode;
    private int fontSize;

    public AnswerAdapter(Context context, HtmlImageLoader htmlLoader, List<QuestionsBean.AnswerList> answers, boolean nightMode, int fontSize) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.htmlLoader = htmlLoader;
        this.answers = answers;
        this.nightMode = nightMode;
        this.fontSize = fontSize;
    }

    @Override
    public int getItemViewType(int position) {
        // qtype 为空时按文字处理
        String qtype = answers.get(position).getQType();
        int type;
        if (!TextUtils.isEmpty(qtype)) {
            // A numeric qtype such as "2" gives view type 2; a non-numeric one such as "x" makes
            // parseInt throw NumberFormatException.
            type = Integer.parseInt(qtype);
        } else {
            type = 1;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {//文字
            // With a null parent, the inflater does not apply the root's layout_* attributes from
            // the XML.
            View rootView = inflater.inflate(R.layout.item_dati_answer_layout, null);
            viewHolder = new AnswerTextViewHolder(rootView);
        } else {//图片
            // Any view type other than 1, such as 0, 2 or 9, gets the image layout and holder.
            View rootView = inflater.inflate(R.layout.item_dati_answer_image_layout, null);
            viewHolder = new AnswerImageViewHolder(rootView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String content = answers.get(position).getQContent();
        if (!TextUtils.isEmpty(content)) {
            // The type is recomputed from the same position, so the cast below matches the holder
            // class chosen in onCreateViewHolder.
            int viewType = getItemViewType(position);
            if (viewType == 1) {//文字
                AnswerTextViewHolder viewHolder = (AnswerTextViewHolder) holder;
                viewHolder.textView.setText(content);
                // Night colouring is applied before the size; both depend only on constructor
                // values.
                AppUtils2.setTextNight(viewHolder.textView, nightMode);
                AppUtils2.setTextSize(context, viewHolder.textView, fontSize);
            } else {//图片
                AnswerImageViewHolder viewHolder = (AnswerImageViewHolder) holder;
                htmlLoader.loadImage(viewHolder.imageView, content);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the methods that index answers are never asked for a
        // position outside it.
        return answers == null ? 0 : answers.size();
    }

    public class AnswerTextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public AnswerTextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_dati_answer_textview);
        }
    }

    public class AnswerImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public AnswerImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_dati_answer_imageview);
        }
    }
}
