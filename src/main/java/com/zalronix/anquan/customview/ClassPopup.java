/*
 * Wraps a PopupWindow around one view. Builder.setView stores the view and create builds the
 * popup. showAsDropDown shows it under an anchor and returns it, so creating and showing chain.
 */
package com.zalronix.anquan.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The subject pop-up: a view shown as a drop-down below an anchor, over the rest of the screen.
 */
public class ClassPopup {

    private final PopupWindow window;

    private ClassPopup(View view) {
        // The window fills the screen and takes focus (the last argument), so back and taps go to
        // it.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable, here a transparent one, is what lets outside touches and back
        // dismiss a PopupWindow.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
    }

    public ClassPopup showAsDropDown(View anchor, int xOff, int yOff) {
        window.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dismiss() {
        window.dismiss();
    }

    public static class Builder {
        private View view;

        public Builder(Context context) {
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public ClassPopup create() {
            return new ClassPopup(view);
        }
    }
}
