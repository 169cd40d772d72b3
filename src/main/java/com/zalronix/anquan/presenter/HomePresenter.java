package com.zalronix.anquan.presenter;

import android.content.Context;

/**
 * Created by the main screen, which asks nothing of it.
 */
public class HomePresenter {

    public HomePresenter(Context context) {
    }
}
