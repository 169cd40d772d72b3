package com.zalronix.anquan.activity;

import com.zalronix.anquan.R;

/**
 * 登录界面
 */
public class ZYLoginActivity extends FullScreenBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
    }
}
