/*
 * Signs the user in, either with the typed phone and password or with a QQ/WeChat open id fetched
 * through UMShareAPI, and in both cases passes the request to LoginPresenter. The presenter
 * answers through the LoginView callbacks onLoginResult and onSfLoginResult. Both callbacks share
 * loggedIn, which writes the session keys and broadcasts, before the screen opens its next
 * activity and finishes. Phone logins go on to MainActivity and third-party logins to
 * ZYInterestActivity. initData must run before any click, since onClick uses the presenter and
 * edit texts it sets.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.umeng.socialize.UMShareAPI;
import com.zalronix.anquan.R;
import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.LoginContract;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.presenter.LoginPresenter;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * 登录界面: phone and password, or QQ/WeChat (the sign-in SDK's open id; OpenType "2" QQ, "1"
 * WeChat). A login stores the session as ZYPhoneCodeActivity's login callbacks do, tells
 * ZYHomeActivity ("com.zalronix.login.success") and goes on. Register and forgotten password are
 * ZYPhoneCodeActivity with their smsType.
 */
public class ZYLoginActivity extends FullScreenBaseActivity implements LoginContract.LoginView, View.OnClickListener {

    /**
     * Login type sent with both kinds of login request, next to the device brand; the presenter
     * receives it as a string.
     */
    static final String LOGIN_TYPE_ID = "9";

    private EditText etPhone;
    private EditText etPwd;
    private LoginPresenter loginPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        etPhone = findViewById(R.id.login_phone);
        etPwd = findViewById(R.id.login_pwd);
        // One presenter serves both login kinds; this activity is passed as its view and receives
        // its results.
        loginPresenter = new LoginPresenter(this);
        // Every clickable control of the screen is routed to onClick below; findViewById returns
        // null for an id missing from the layout, so setOnClickListener would throw here.
        for (int id : new int[]{R.id.login_back, R.id.login_submit, R.id.login_register, R.id.login_forget,
                R.id.login_qq, R.id.login_wechat}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back here after registering (which logs in): this screen is done.
        if (UserSession.isLogin()) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.login_submit:
                // Both fields are trimmed, so input of only spaces counts as empty and is refused
                // with a toast before any request. The phone check comes first, so with both
                // fields empty the phone prompt is the one shown.
                String phone = etPhone.getText().toString().trim();
                String password = etPwd.getText().toString().trim();
                if (phone.isEmpty() || password.isEmpty()) {
                    ToastUtils.show(phone.isEmpty() ? "请输入手机号" : "请输入密码");
                    return;
                }
                loginPresenter.login(this, phone, password, Build.BRAND, LOGIN_TYPE_ID);
                break;
            case R.id.login_register:
            case R.id.login_forget:
                Intent intent = new Intent(this, ZYPhoneCodeActivity.class);
                // Register and forgotten password open the same screen; only the sms type extra
                // differs.
                intent.putExtra(AppConstants.KEY_SMS_TYPE, view.getId() == R.id.login_register
                        ? AppConstants.SMS_TYPE_REGISTER : AppConstants.SMS_TYPE_FORGET);
                startActivity(intent);
                break;
            case R.id.login_qq:
            case R.id.login_wechat:
                // openType is final so the platform-info lambda can capture it; the SDK's callback
                // passes a data map whose openid entry becomes the third-party login id.
                final String openType = view.getId() == R.id.login_qq ? "2" : "1";
                UMShareAPI.get(this).getPlatformInfo(this, view.getId() == R.id.login_qq
                                ? UMShareAPI.SHARE_MEDIA.QQ : UMShareAPI.SHARE_MEDIA.WEIXIN,
                        (platform, data) -> loginPresenter.loginThirdParty(openType, data.get("openid"),
                                Build.BRAND, LOGIN_TYPE_ID));
                break;
        }
    }

    @Override
    public void onLoginResult(ZYLoginBean loginBean) {
        // Any result other than the exact string "true" is a failure: the server's error message
        // is shown and the screen stays open.
        if (!"true".equals(loginBean.getResult())) {
            ToastUtils.show(loginBean.getErrMsg());
            return;
        }
        ZYLoginBean.ResultDataBean data = loginBean.getResultData();
        // Before the session is stored, the server flag is cleared and two preference switches are
        // reset: Switch to false and MoKaoDialog to true.
        ServerConfig.setFlag(false);
        SpUtils.put(this, "Switch", false);
        SpUtils.put(this, "MoKaoDialog", true);
        // The mobile saved here comes from the phone field, not from the server reply, so the
        // field must still hold the number typed for this login.
        loggedIn(etPhone.getText().toString().trim(), data.getLoginCount(), data.getAuthKey(), data.getUserGroupId());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onSfLoginResult(ZYSFLogin sfLoginBean) {
        if (!"true".equals(sfLoginBean.getResult())) {
            ToastUtils.show(sfLoginBean.getErrMsg());
            return;
        }
        ZYSFLogin.DataBean data = sfLoginBean.getData();
        // Third-party logins also keep the YuanXiaoId from the reply.
        SpUtils.put(this, "YuanXiaoId", data.getYuanXiaoId());
        // Here the mobile comes from the server's data, and the int user group id is turned into a
        // string so both paths store the same type.
        loggedIn(data.getMobile(), data.getLoginCount(), data.getAuthKey(), Integer.toString(data.getUserGroupId()));
        startActivity(new Intent(this, ZYInterestActivity.class));
        finish();
    }

    /** The session keys both logins write (UserSession reads AuthKey and UserGroupId). */
    private void loggedIn(String mobile, int loginCount, String authKey, String userGroupId) {
        // The phone is written twice: into the PHONE preferences file under phoneNumber and
        // through SpUtils under Mobile.
        getSharedPreferences("PHONE", MODE_PRIVATE).edit().putString("phoneNumber", mobile).apply();
        SpUtils.put(this, "Mobile", mobile);
        SpUtils.put(this, "LoginCount", loginCount);
        SpUtils.put(this, "AuthKey", authKey);
        SpUtils.put(this, "UserGroupId", userGroupId);
        SpUtils.put(this, "Record", true);
        // Sent last, after every key has been handed to the preferences.
        sendBroadcast(new Intent("com.zalronix.login.success"));
    }
}
