package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for NewbieGuide 2.4's GuidePage, which Maven Central does not serve: one page of a guide,
 * a layout drawn over the screen with the highlighted views left clear.
 */
public class GuidePage {

    private final List<View> highLights = new ArrayList<>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        highLights.add(view);
        return this;
    }

    /**
     * The ids name views of the layout that close the page; this app passes none.
     */
    public GuidePage setLayoutRes(int layoutRes, int... ids) {
        this.layoutRes = layoutRes;
        return this;
    }

    public List<View> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
