package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalronix.anquan.R;

/**
 * Stands for ImmersionBar (com.gyf.immersionbar): the served 3.x takes only androidx fragments,
 * and this app's are support fragments. Lays the content under a transparent status bar (or
 * one of the given colour), with dark or light status-bar text; a title bar view is pushed down
 * by the status bar's height; fitsSystemWindows keeps the content below the bar instead.
 */
public class ImmersionBar {

    private final Activity activity;
    private boolean darkFont;
    private boolean fitsSystemWindows;
    private int statusBarColor;
    private View titleBar;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** Dark status-bar text needs Android 6.0. */
    public static boolean isSupportStatusBarDarkFont() {
        // Only the SDK level counts here; ImmersionBar also reports true on MIUI 6 and Flyme 4 or
        // later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public ImmersionBar reset() {
        darkFont = false;
        fitsSystemWindows = false;
        statusBarColor = 0;
        titleBar = null;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
        return this;
    }

    /** A colour resource id. */
    public ImmersionBar statusBarColor(int colorRes) {
        this.statusBarColor = colorRes;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        this.titleBar = view;
        return this;
    }

    public void init() {
        // Below Android 5.0 this stub does nothing, whereas ImmersionBar also handles 4.4 through
        // a translucent status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor == 0 ? Color.TRANSPARENT
                : ContextCompat.getColor(activity, statusBarColor));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont && isSupportStatusBarDarkFont()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
            content.getChildAt(0).requestApplyInsets();
        }
        if (titleBar != null && titleBar.getTag(R.id.immersion_title_bar) == null) {
            int height = statusBarHeight();
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += height;
                titleBar.setLayoutParams(params);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            titleBar.setTag(R.id.immersion_title_bar, true);
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
