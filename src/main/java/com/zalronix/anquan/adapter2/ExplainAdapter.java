/*
 * Shows a question's explanation parts using TiganAdapter's rows.
 */
package com.zalronix.anquan.adapter2;

import android.app.Activity;

import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.utils.HtmlImageLoader;

import java.util.List;

/** A question's explanation, one row per part. */
public class ExplainAdapter extends TiganAdapter {

    public ExplainAdapter(Activity activity, HtmlImageLoader imageLoader, List<QuestionsBean.ExplainListBean> explains,
                          boolean nightMode, int fontSize) {
        // Only the activity, image loader, explanation list, night mode and font size come from
        // the caller; the other arguments are fixed at 0 and null.
        super(activity, 0, null, imageLoader, explains, 0, nightMode, fontSize);
    }
}
