/*
 * Landing screen for users who are not logged in: it offers login, registration or browsing
 * without an account. getLayoutId also checks the session: a logged-in user is sent to
 * MainActivity and this activity finishes. initData registers a receiver for the login-success
 * broadcast, which closes this screen, and onDestroy unregisters it. The activity also adds itself
 * to the application's activity collection.
 */
package com.zalronix.anquan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.utils.StatusBarUtils;

public class ZYHomeActivity extends FullScreenBaseActivity {


    @Override
    public int getLayoutId() {
        // finish() does not end this method, so the layout id is still returned after the redirect
        // starts.
        if (UserSession.isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so the receiver lives only as long as
        // this activity.
        registerLoginReceiver();
        // 加入Activity集合
        ZYApplicationLike.getInstance().addActivity(this);
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed before the base class destroys the activity.
        unregisterLoginReceiver();
        super.onDestroy();
    }

    @OnClick({R.id.tvLogin, R.id.tvRegister, R.id.home_look})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tvLogin:
                // Each button logs its own analytics event id before navigating.
                MobclickAgent.onEvent(this, "home_login");
                startActivity(new Intent(this, ZYLoginActivity.class));
                break;
            case R.id.tvRegister:
                MobclickAgent.onEvent(this, "home_regist");
                // Registration goes through the phone-code screen, which gets regist set to 0 and
                // smsType set to "smsRegister".
                intent = new Intent(this, ZYPhoneCodeActivity.class);
                intent.putExtra("regist", 0);
                intent.putExtra("smsType", "smsRegister");
                startActivity(intent);
                break;
            case R.id.home_look:
                MobclickAgent.onEvent(this, "home_look");
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    //登录成功判断
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent filter already limits delivery to this action; the check repeats that
            // rule and ignores anything else.
            if (intent != null) {
                String action = intent.getAction();
                if ("com.zalronix.login.success".equals(action)) {
                    //关闭当前页面
                    finish();
                }
            }
        }
    };

    private void registerLoginReceiver() {
        //动态注册登录广播接收者
        registerReceiver(loginReceiver, new IntentFilter("com.zalronix.login.success"));
    }

    private void unregisterLoginReceiver() {
        //动态解注册登录广播接收者
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
    }
}
