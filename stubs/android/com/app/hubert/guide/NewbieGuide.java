package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for NewbieGuide 2.4 (com.app.hubert.guide), which Maven Central does not serve: shows
 * guide pages one after another over the activity; a tap goes to the next page. A guide is
 * shown once per label unless alwaysShow(true) is set.
 */
public class NewbieGuide {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;
    private OnPageChangedListener pageChangedListener;

    private NewbieGuide(Activity activity) {
        this.activity = activity;
    }

    /**
     * Here with() returns the guide itself; NewbieGuide's with() returns a Builder, which owns
     * these setters.
     */
    public static NewbieGuide with(Activity activity) {
        return new NewbieGuide(activity);
    }

    public static NewbieGuide with(Fragment fragment) {
        return new NewbieGuide(fragment.getActivity());
    }

    public NewbieGuide setLabel(String label) {
        this.label = label;
        return this;
    }

    public NewbieGuide alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public NewbieGuide addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public NewbieGuide setOnPageChangedListener(OnPageChangedListener listener) {
        this.pageChangedListener = listener;
        return this;
    }

    /**
     * show() returns nothing in this stub; NewbieGuide's builder returns a Controller from show(),
     * which can remove the guide later.
     */
    public void show() {
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (pages.isEmpty() || (!alwaysShow && sp.getBoolean(label, false))) {
            return;
        }
        sp.edit().putBoolean(label, true).apply();
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final GuideLayout layout = new GuideLayout(activity);
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOnClickListener(new View.OnClickListener() {
            int index = 0;

            @Override
            public void onClick(View v) {
                index++;
                if (index < pages.size()) {
                    showPage(layout, index);
                } else {
                    decor.removeView(layout);
                }
            }
        });
        showPage(layout, 0);
    }

    private void showPage(GuideLayout layout, int index) {
        GuidePage page = pages.get(index);
        layout.removeAllViews();
        layout.highLights = page.getHighLights();
        if (page.getLayoutRes() != 0) {
            LayoutInflater.from(activity).inflate(page.getLayoutRes(), layout, true);
        }
        layout.invalidate();
        if (pageChangedListener != null) {
            pageChangedListener.onPageChanged(index);
        }
    }

    /**
     * Dims the screen except over the highlighted views.
     */
    private static class GuideLayout extends FrameLayout {

        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] location = new int[2];
        private final int[] own = new int[2];
        List<View> highLights = new ArrayList<>();

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.parseColor("#B3000000"));
            getLocationInWindow(own);
            for (View view : highLights) {
                if (view == null) {
                    continue;
                }
                view.getLocationInWindow(location);
                int left = location[0] - own[0];
                int top = location[1] - own[1];
                canvas.drawRect(new Rect(left, top, left + view.getWidth(), top + view.getHeight()), clear);
            }
        }
    }
}
