package com.zalronix.anquan.activity;

import com.zalronix.anquan.utils.StatusBarUtils;

/**
 * A screen drawn under a transparent status bar.
 */
public abstract class FullScreenBaseActivity extends BaseActivity {

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucent(this);
    }
}
