package com.zalronix.anquan.helper;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.utils.AppUtils2;

import java.util.List;

/**
 * Shows a message in the place of a view (a list with nothing to show, a failed load) and the
 * view again. The view is wrapped in a frame that also holds the message.
 */
public class StatusViewHelper {

    private final View contentView;
    private final TextView messageView;

    public StatusViewHelper(View contentView) {
        this.contentView = contentView;
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(contentView.getContext());
        frame.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        messageView = new TextView(contentView.getContext());
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        frame.addView(messageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
    }

    public void showMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public void showContent() {
        messageView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a list answer: its ErrMsg where its Result is not "true", else its items in the place
     * of the shown ones, or "no data" where it has none.
     */
    public <T> void showList(ZYBaseHttpBean answer, List<? extends T> items, List<T> shown, RecyclerView.Adapter<?> adapter) {
        if (!"true".equals(answer.getResult())) {
            showMessage(answer.getErrMsg());
        } else if (AppUtils2.isNotEmpty(items)) {
            shown.clear();
            shown.addAll(items);
            adapter.notifyDataSetChanged();
            showContent();
        } else {
            showMessage(contentView.getContext().getString(R.string.strNoData));
        }
    }
}
