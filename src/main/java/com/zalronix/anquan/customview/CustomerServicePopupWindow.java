/*
 * Inflates the customer-service layout into a full-width, content-high, focusable popup. Both
 * buttons dismiss it, and the online one then opens the chat activity. show places it at the
 * bottom of the activity's window.
 */
package com.zalronix.anquan.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYFuntalkActivity;

/**
 * The customer-service choice at the bottom of the screen: the online chat, or cancel.
 */
public class CustomerServicePopupWindow extends PopupWindow {

    private final Context context;

    public CustomerServicePopupWindow(final Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_customer_service, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        // A transparent background lets a tap outside, or back, close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        getContentView().findViewById(R.id.tvServiceOnline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The chat is started from the context given at construction. The popup is
                // dismissed first, so it is not left over the new screen.
                context.startActivity(new Intent(context, ZYFuntalkActivity.class));
            }
        });
        getContentView().findViewById(R.id.tvServiceCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        // The context must be an Activity; any other context throws ClassCastException here. The
        // decor view is only the anchor for the window token, and Gravity.BOTTOM with zero offsets
        // pins the popup to the bottom edge.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
