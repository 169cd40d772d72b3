/*
 * Shows the app's settings screen and acts on what the user changes there. initData fills in the
 * title, version name and cache size, and hides the exit row for guests. It then calls
 * initSwitches, which restores three switches from the SpUtils flags "Notification", "Switch" and
 * "Backstage" and attaches listeners that write each change back. The notification switch also
 * enables or disables the PushAgent, and the "Switch" flag drives ServerConfig's debug-server
 * setting. Every row tap goes through onClick, which sends guests to login, clears the cache,
 * checks for updates, opens pages or popups, and signs out after a confirmation dialog.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zalronix.anquan.R;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.customview.CustomerServicePopupWindow;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.presenter.AdPresenter2;
import com.zalronix.anquan.update.UpdateChecker;
import com.zalronix.anquan.utils.AdJumpUtils;
import com.zalronix.anquan.utils.AppUtils;
import com.zalronix.anquan.utils.CacheUtils;
import com.zalronix.anquan.utils.MarketUtils;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;

public class ZYSettingActivity extends BaseActivity {
    @BindView(R.id.activity_setting_notification)
    Switch activitySettingNotification;
    @BindView(R.id.activity_setting_network)
    Switch activitySettingNetwork;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_setting_version_tv)
    TextView activitySettingVersionTv;
    @BindView(R.id.activity_setting_app_cache)
    TextView activitySettingAppCache;
    @BindView(R.id.activity_setting_exit)
    TextView activitySettingExit;
    @BindView(R.id.activity_setting_houtai)
    Switch activitySettingHoutai;
    @BindView(R.id.activity_setting_version_rl)
    RelativeLayout activitySettingVersionRl;
    private AdPresenter2 settingPresenter;
    /**
     * Holds the stored "Notification" flag, read once in initData and used only to set the
     * switch's starting state; later toggles update storage, not this field.
     */
    private boolean notificationOn;
    /**
     * Assigned in initSwitches before the notification listener is attached, so the listener
     * always finds it set.
     */
    private PushAgent pushAgent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

     @Override
    public void initData() {
        // SpUtils.get returns an Object that is cast here; false is used when the flag was never
        // stored, so a fresh install starts with the notification switch off.
        notificationOn = (boolean) SpUtils.get(this, "Notification", false);
        // Guests get no exit row at all. For logged-in users the text comes from
        // R.string.setting_exit, which onClick compares against "退出登录" to decide whether to show
        // the logout dialog.
        if (UserSession.isLogin()) {
            activitySettingExit.setText(R.string.setting_exit);
        } else {
            activitySettingExit.setVisibility(View.GONE);
        }
        //添加Activity到程序中
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText(R.string.str_setting);
        activitySettingVersionTv.setText(AppUtils.getVersionName(this));
        // Measuring the cache size may throw; the error is only printed, and the label keeps its
        // layout text.
        try {
            activitySettingAppCache.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        initSwitches();
    }

    private void initSwitches() {
        pushAgent = PushAgent.getInstance(this);
        // Each switch gets its checked state and text style before its listener is attached.
        // Restoring the saved value therefore does not fire the listener, call PushAgent or
        // rewrite storage.
        if (notificationOn) {
            activitySettingNotification.setChecked(true);
            activitySettingNotification.setSwitchTextAppearance(this, R.style.s_true);
        } else {
            activitySettingNotification.setChecked(false);
            activitySettingNotification.setSwitchTextAppearance(this, R.style.s_false);
        }
        activitySettingNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    activitySettingNotification.setSwitchTextAppearance(ZYSettingActivity.this, R.style.s_true);
                    // The flag is saved before PushAgent.enable reports back. Both callbacks are
                    // empty, so a failed enable still leaves the switch on and the flag true.
                    SpUtils.put(ZYSettingActivity.this, "Notification", true);
                    pushAgent.enable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                } else {
                    // Turning off runs the steps in reverse order: disable is requested first,
                    // then the flag is saved and the style is switched.
                    pushAgent.disable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                    SpUtils.put(ZYSettingActivity.this, "Notification", false);
                    activitySettingNotification.setSwitchTextAppearance(ZYSettingActivity.this, R.style.s_false);
                }
            }
        });

        // The "Switch" flag, false by default, only restores the switch here; ServerConfig is
        // touched only when the user toggles it below.
        if ((Boolean) SpUtils.get(this, "Switch", false)) {
            activitySettingNetwork.setChecked(true);
            activitySettingNetwork.setSwitchTextAppearance(this, R.style.s_true);
        } else {
            activitySettingNetwork.setChecked(false);
            activitySettingNetwork.setSwitchTextAppearance(this, R.style.s_false);
        }

        activitySettingNetwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means the non-debug server: on calls setDebugServer(false) and off calls
                // setDebugServer(true), while the flag stores the switch state, not the debug
                // value.
                if (isChecked) {
                    SpUtils.put(ZYSettingActivity.this, "Switch", true);
                    ServerConfig.setDebugServer(false);
                    activitySettingNetwork.setSwitchTextAppearance(ZYSettingActivity.this, R.style.s_true);
                } else {
                    ServerConfig.setDebugServer(true);
                    SpUtils.put(ZYSettingActivity.this, "Switch", false);
                    activitySettingNetwork.setSwitchTextAppearance(ZYSettingActivity.this, R.style.s_false);
                }

            }
        });
        // The "Backstage" flag is only stored and restyled here; this screen takes no other action
        // on it.
        if ((Boolean) SpUtils.get(this, "Backstage", false)) {
            activitySettingHoutai.setChecked(true);
            activitySettingHoutai.setSwitchTextAppearance(this, R.style.s_true);
        } else {
            activitySettingHoutai.setChecked(false);
            activitySettingHoutai.setSwitchTextAppearance(this, R.style.s_false);
        }
        activitySettingHoutai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpUtils.put(ZYSettingActivity.this, "Backstage", true);
                    activitySettingHoutai.setSwitchTextAppearance(ZYSettingActivity.this, R.style.s_true);
                } else {
                    SpUtils.put(ZYSettingActivity.this, "Backstage", false);
                    activitySettingHoutai.setSwitchTextAppearance(ZYSettingActivity.this, R.style.s_false);
                }

            }
        });
    }

    //点击事件
    @OnClick({R.id.rlMyCancer, R.id.activity_setting_version_rl, R.id.activity_setting_exit, R.id.activity_setting_bind_rl, R.id.activity_setting_protocol, R.id.activity_setting_address_rl, R.id.activity_setting_app_rl, R.id.activity_setting_deal, R.id.activity_setting_caching_rl, R.id.top_title_back})
    public void onClick(View view) {
        // For guests, tapping the address or account-binding row opens login and shows a toast.
        // The matching switch cases below check login again, so they do nothing more. Every other
        // row runs normally for guests.
        if (!UserSession.isLogin()) {
            if (view.getId() == R.id.activity_setting_address_rl || view.getId() == R.id.activity_setting_bind_rl) {
                startActivity(new Intent(context, ZYLoginActivity.class));
                ToastUtils.show("请登录");
            }
        }

        switch (view.getId()) {
            //返回键
            case R.id.top_title_back:
                finish();
                break;
            case R.id.activity_setting_address_rl:
                if (UserSession.isLogin()) {
                    startActivity(new Intent(this, ZYAddressListActivity.class));
                }
                break;
            case R.id.activity_setting_bind_rl:
                if (UserSession.isLogin()) {
                    startActivity(new Intent(this, ZYAccountNumberActivity.class));
                }
                break;
            case R.id.activity_setting_app_rl:
                // Opens this app's own package in an app market, with the third argument passed
                // empty.
                MarketUtils.launchAppDetail(this, getPackageName(), "");
                break;
            case R.id.activity_setting_deal:
                AdJumpUtils.openDeal(context);
                break;
            case R.id.activity_setting_caching_rl:
                try {
                    // Order matters: the toast reports the size measured before clearing, then the
                    // label is refreshed with the size after clearing. If any step throws, the
                    // remaining steps are skipped and the error is only printed.
                    ToastUtils.show("已清除" + CacheUtils.getCacheSize(this) + "缓存");
                    CacheUtils.clearCache(this);
                    activitySettingAppCache.setText(CacheUtils.getCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.activity_setting_protocol:
                AdJumpUtils.openProtocol(context);
                break;
            //版本检测
            case R.id.activity_setting_version_rl:
                // Runs an update check from this screen, with false passed as the second
                // constructor argument.
                new UpdateChecker(this, false).check();
                break;
            //退出登录
            case R.id.activity_setting_exit:
                // The branch is picked by the trimmed visible text. "退出登录" asks for confirmation
                // before signing out, "登录" opens login at once, and any other text does nothing.
                if (activitySettingExit.getText().toString().trim().equals("退出登录")) {
                    ConfirmDialog.newInstance("温馨提示", "确定要退出登录？", "确定", "取消").setConfirmListener(() -> {
                        // The home screen is started, in place of every open screen, before the session is cleared.
                        Intent intent = new Intent(ZYSettingActivity.this, ZYHomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        try {
                            // Removes the push alias stored under "UserGroupId" (the empty string
                            // when none is stored) with alias type "UsersGroupId"; the result
                            // callback is empty. logout sits in the same try, so it runs only if
                            // this call returns without throwing, and any exception is swallowed.
                            PushAgent.getInstance(ZYSettingActivity.this).deleteAlias((String) SpUtils.get(ZYSettingActivity.this, "UserGroupId", ""), "UsersGroupId", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, String message) {

                                }
                            });
                            UserSession.logout();
                        } catch (Exception e) {

                        }
                        // Runs whether or not the sign-out steps threw.
                        finish();
                    }).show(getSupportFragmentManager());
                } else if (activitySettingExit.getText().toString().trim().equals("登录")) {
                    // Opening login also finishes this screen, so settings is not left beneath the
                    // login screen.
                    Intent intent = new Intent(ZYSettingActivity.this, ZYLoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.rlMyCancer:
                // Shows the customer service popup for this screen.
                new CustomerServicePopupWindow(context).show();
                break;
        }
    }

}
