package com.zalronix.anquan.activity;

public class ZYDryCompetitionActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }
}
