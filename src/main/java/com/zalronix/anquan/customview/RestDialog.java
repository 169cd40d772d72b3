/*
 * Builds a plain dialog from the dialog_rest layout and keeps its title, text and button views.
 * Each setter changes one view and returns the dialog, so the calls chain before show.
 */
package com.zalronix.anquan.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;

/**
 * A small message dialog: a title, a text and one button.
 */
public class RestDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmView;

    /**
     * The views are looked up after setContentView; before it, findViewById would find nothing.
     */
    public RestDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_rest);
        titleView = findViewById(R.id.rest_title);
        contentView = findViewById(R.id.rest_content);
        confirmView = findViewById(R.id.rest_confirm);
    }

    public RestDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    public RestDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    /**
     * The listener replaces any earlier one. Nothing here dismisses the dialog on a tap, so the
     * listener must do it if the dialog should close.
     */
    public RestDialog setConfirmButton(String text, View.OnClickListener listener) {
        confirmView.setText(text);
        confirmView.setOnClickListener(listener);
        return this;
    }

    public RestDialog setConfirmColor(int color) {
        confirmView.setTextColor(color);
        return this;
    }
}
