/*
 * Runs the phone-number sign-up screen and, when started with smsType "smsForget", the
 * password-reset screen on the same layout. initData reads the intent extras, creates three
 * presenters with this activity as their view, and sets the labels and visible rows for the chosen
 * mode. Text watchers then keep the clear icons, the send-code button and the submit button in
 * step with the typed input. Clicks request an SMS code, submit the form or toggle password
 * visibility, and results arrive through the onPhoneCodeResult, onRegisterResult and onLoginResult
 * callbacks this class implements. A successful sign-up leads to a login that stores the session
 * values and opens MainActivity, while a successful reset returns to ZYLoginActivity.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.android.walle.WalleChannelReader;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.anquan.R;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.httpbean.ZYRegisterBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.presenter.LoginPresenter;
import com.zalronix.anquan.presenter.SmsCodePresenter;
import com.zalronix.anquan.presenter.RegisterPresenter;
import com.zalronix.anquan.contract.LoginService;
import com.zalronix.anquan.contract.PhoneCodeService;
import com.zalronix.anquan.contract.LoginContract;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.utils.AdJumpUtils;
import com.zalronix.anquan.utils.AppUtils2;

/**
 * 注册获取验证码界面
 */
public class ZYPhoneCodeActivity extends FullScreenBaseActivity implements LoginService.PhoneCodeView,
        PhoneCodeService.RegisterView, LoginContract.LoginView {

    /**
     * Serves as both the send-code button and the countdown label; its text shows the remaining
     * seconds while the timer runs.
     */
    @BindView(R.id.Count_down_time)
    TextView CountDownTime;
    @BindView(R.id.code_iamge)
    ImageView codeIamge;
    @BindView(R.id.code_register)
    TextView codeRegister;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSms)
    EditText etSms;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.Agreement)
    TextView Agreement;
    @BindView(R.id.llConfirmPwd)
    LinearLayout mConfirmPwd;
    @BindView(R.id.activity_code_tv)
    TextView mTvTitle;
    @BindView(R.id.ivNoSee)
    ImageView ivNoSee;
    @BindView(R.id.ivNoSee2)
    ImageView ivNoSee2;
    @BindView(R.id.ivSee)
    ImageView ivSee;
    @BindView(R.id.ivSee2)
    ImageView ivSee2;
    @BindView(R.id.ivClearPwd)
    ImageView icClearPwd;
    @BindView(R.id.ivClearPwd2)
    ImageView icClearPwd2;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.code_security_relative)
    RelativeLayout codeSecurityRelative;

    /**
     * "smsForget" selects reset mode; any other value, including null when the extra is absent,
     * selects sign-up.
     */
    private String smsType;
    private SharedPreferences preferences;
    /**
     * Editor on the "PHONE" preferences file, kept so the login callbacks can write the last phone
     * number through it.
     */
    private SharedPreferences.Editor preferencesEditor;
    /**
     * Filled from the "phone" intent extra; onLoginResult stores whatever this holds at that
     * moment.
     */
    private String phone;
    private SmsCodePresenter smsSender;
    private RegisterPresenter registerPresenter;
    private LoginPresenter loginPresenter;
    private String word;
    /**
     * Set by submitRegistration from the trimmed password field and reused by onRegisterResult for
     * the follow-up login.
     */
    private String password;

    /**
     * Defaults to "0"; resolveChannelCode overwrites it, and a channel name that matches no branch
     * leaves the previous value in place.
     */
    private String channelCode = "0";
    private String channelName;
    /**
     * Device brand, sent with both the sign-up request and the login request.
     */
    private String brand = Build.BRAND;

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        preferences = getSharedPreferences("PHONE", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        smsSender = new SmsCodePresenter(this, null);
        registerPresenter = new RegisterPresenter(this);
        loginPresenter = new LoginPresenter(this);
        Intent intent = getIntent();
        word = intent.getStringExtra("word");
        phone = intent.getStringExtra("phone");
        smsType = getIntent().getStringExtra("smsType");
        // Reset mode hides code_security_relative and shows the confirm-password row; sign-up
        // hides the confirm row instead, which is why updateSubmitState checks etPwd2 only in
        // reset mode.
        if ("smsForget".equals(smsType)) {
            codeRegister.setText("提交");
            mTvTitle.setText("找回密码");
            codeSecurityRelative.setVisibility(View.GONE);
            etPwd.setHint("设置您的新密码");
        } else {
            codeRegister.setText("注册");
            mTvTitle.setText("注册");
            mConfirmPwd.setVisibility(View.GONE);
            etPwd.setHint("请输入密码(6-16位)");
        }
        // Watchers are attached after the mode is fixed, because updateSubmitState reads smsType
        // on every edit.
        bindTextWatchers();
    }

    private void bindTextWatchers() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the trimmed text, so input made only of spaces hides it
                // even though the raw text is not empty.
                if (etPhone.getText().toString().trim().isEmpty()) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                updateSubmitState();
                // The send-code button is enabled only once the trimmed number has at least 11
                // characters; for example, 10 digits keep it disabled at 0.7 alpha, and one more
                // digit enables it at full alpha.
                if (etPhone.getText().toString().trim().length() >= 11) {
                    CountDownTime.setAlpha(1f);
                    CountDownTime.setEnabled(true);
                } else {
                    CountDownTime.setAlpha(0.7f);
                    CountDownTime.setEnabled(false);
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPwd.getText().toString().trim().isEmpty()) {
                    icClearPwd.setVisibility(View.GONE);
                } else {
                    icClearPwd.setVisibility(View.VISIBLE);
                }
                updateSubmitState();
            }
        });
        etPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPwd2.getText().toString().trim().isEmpty()) {
                    icClearPwd2.setVisibility(View.GONE);
                } else {
                    icClearPwd2.setVisibility(View.VISIBLE);
                }
                updateSubmitState();
            }
        });
        etSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS field has no clear icon; each edit only re-evaluates the submit button.
                updateSubmitState();
            }
        });
        // Setting the text to "" fires the watcher above, which hides this icon and disables the
        // dependent buttons again.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.setText("");
            }
        });
        icClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwd.setText("");
            }
        });
        icClearPwd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwd2.setText("");
            }
        });
    }

    /**
     * Enables submit when the untrimmed lengths reach the minimums: phone 11, code 4, password 6,
     * and confirm 6 in reset mode only. For example, phone "13800000000", code "1234" and password
     * "abc123" enable it in sign-up mode with the confirm field empty, but in reset mode the same
     * input stays disabled until etPwd2 has 6 characters. Only lengths are checked here;
     * submitRegistration compares the two passwords.
     */
    private void updateSubmitState() {
        if ("smsForget".equals(smsType)) {
            if (etPhone.getText().toString().length() >= 11 && etSms.getText().toString().length() >= 4 &&
                    etPwd.getText().toString().length() >= 6 && etPwd2.getText().toString().length() >= 6) {
                codeRegister.setEnabled(true);
                codeRegister.setAlpha(1f);
            } else {
                codeRegister.setEnabled(false);
                codeRegister.setAlpha(0.7f);
            }
        } else {
            if (etPhone.getText().toString().length() >= 11 && etSms.getText().toString().length() >= 4 &&
                    etPwd.getText().toString().length() >= 6) {
                codeRegister.setEnabled(true);
                codeRegister.setAlpha(1f);
            } else {
                codeRegister.setEnabled(false);
                codeRegister.setAlpha(0.7f);
            }
        }
    }

    private void submitRegistration() {
        String smsCode = etSms.getText().toString().trim();
        password = etPwd.getText().toString().trim();
        String password2 = etPwd2.getText().toString().trim();
        // Sign-up sends the request without comparing the two passwords, since the confirm row is
        // hidden in that mode; reset first requires both trimmed passwords to match and shows a
        // toast otherwise.
        if (!"smsForget".equals(smsType)) {
            registerPresenter.register(etPhone.getText().toString(), smsCode, password,
                    ZYLoginActivity.LOGIN_TYPE_ID, brand, "", "", resolveChannelCode());
            return;
        }
        if (!password.equals(password2)) {
            ToastUtils.show("两次输入密码不一致");
            return;
        }
        registerPresenter.resetPassword(etPhone.getText().toString(), smsCode, password);
    }

    /**
     * Reads the channel name through WalleChannelReader on every call and maps known names,
     * ignoring case, to numeric codes; "HUAWEI" and "huawei" both give "6", and a null name resets
     * the code to "0". A name that matches no branch returns channelCode unchanged, which is "0"
     * unless an earlier call set it.
     */
    private String resolveChannelCode() {
        channelName = WalleChannelReader.getChannel(getApplicationContext());
        if (channelName == null) {
            channelCode = "0";
        } else if (channelName.equalsIgnoreCase("Zalronix")) {
            channelCode = "1";
        } else if (channelName.equalsIgnoreCase("Qh360")) {
            channelCode = "2";
        } else if (channelName.equalsIgnoreCase("Yyb")) {
            channelCode = "3";
        } else if (channelName.equalsIgnoreCase("Baidu")) {
            channelCode = "4";
        } else if (channelName.equalsIgnoreCase("Wdj")) {
            channelCode = "5";
        } else if (channelName.equalsIgnoreCase("Huawei")) {
            channelCode = "6";
        } else if (channelName.equalsIgnoreCase("Xiaomi")) {
            channelCode = "7";
        } else if (channelName.equalsIgnoreCase("Meizu")) {
            channelCode = "8";
        } else if (channelName.equalsIgnoreCase("Samsungapps")) {
            channelCode = "9";
        } else if (channelName.equalsIgnoreCase("Oppo")) {
            channelCode = "10";
        } else if (channelName.equalsIgnoreCase("Vivo")) {
            channelCode = "11";
        } else if (channelName.equalsIgnoreCase("Anzhi")) {
            channelCode = "12";
        } else if (channelName.equalsIgnoreCase("mumayi")) {
            channelCode = "13";
        } else if (channelName.equalsIgnoreCase("lianxiang")) {
            channelCode = "14";
        } else if (channelName.equalsIgnoreCase("sougou")) {
            channelCode = "16";
        }

        return channelCode;
    }

    @OnClick({R.id.code_register, R.id.Count_down_time, R.id.code_iamge, R.id.Agreement,
            R.id.ivSee, R.id.ivSee2, R.id.ivNoSee, R.id.ivNoSee2})
    public void onClick(View view) {
        // These ids match the @OnClick list; the clear icons are handled by the anonymous
        // listeners in bindTextWatchers.
        switch (view.getId()) {
            case R.id.Agreement:
                AdJumpUtils.jumpToAgreement(mContext);
                break;
            // Closes the screen without submitting anything.
            case R.id.code_iamge:
                finish();
                break;
            case R.id.Count_down_time:
                // The two modes request the code with different type strings, "6" for sign-up and
                // "2" for reset, and pass empty strings as the first two arguments.
                if (!"smsForget".equals(smsType)) {
                    smsSender.sendSmsCode("", "", etPhone.getText().toString(), "6");
                } else {
                    smsSender.sendSmsCode("", "", etPhone.getText().toString(), "2");
                }
                break;
            case R.id.code_register:
                // The analytics event is logged before validation, so it counts taps even when
                // submitRegistration stops on mismatched passwords.
                MobclickAgent.onEvent(this, "code_register");
                submitRegistration();
                break;
            // Each eye pair swaps visibility so only one icon of the pair shows; tapping ivSee
            // reveals the password and shows ivNoSee, and tapping ivNoSee masks it again.
            case R.id.ivSee:
                ivNoSee.setVisibility(View.VISIBLE);
                ivSee.setVisibility(View.GONE);
                AppUtils2.setPasswordVisible(etPwd, true);
                break;
            case R.id.ivNoSee:
                ivNoSee.setVisibility(View.GONE);
                ivSee.setVisibility(View.VISIBLE);
                AppUtils2.setPasswordVisible(etPwd, false);
                break;
            case R.id.ivSee2:
                ivNoSee2.setVisibility(View.VISIBLE);
                ivSee2.setVisibility(View.GONE);
                AppUtils2.setPasswordVisible(etPwd2, true);
                break;
            case R.id.ivNoSee2:
                ivNoSee2.setVisibility(View.GONE);
                ivSee2.setVisibility(View.VISIBLE);
                AppUtils2.setPasswordVisible(etPwd2, false);
                break;
        }
    }

    /**
     * Sixty-second countdown with a tick each second, started only after a code request succeeds.
     * Each tick uses integer seconds, so 30000 ms left shows "30秒后重新发送", and the button stays
     * unclickable until onFinish restores "重新发送" and clickability.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            CountDownTime.setText((millisUntilFinished / 1000) + "秒后重新发送");
            CountDownTime.setClickable(false);
        }

        @Override
        public void onFinish() {
            CountDownTime.setText("重新发送");
            CountDownTime.setClickable(true);
        }
    };

    @Override
    public void onPhoneCodeResult(ZYPhoneCodeBean phoneCodebean) {
        // The result is compared with the string "true"; the timer starts only on success, so a
        // failed request leaves the button ready for another try.
        if (phoneCodebean.getResult().equals("true")) {
            ToastUtils.show("验证码已发送");
            countDownTimer.start();
        } else {
            ToastUtils.show(phoneCodebean.getErrMsg());
        }
    }

    @Override
    public void onRegisterResult(ZYRegisterBean registerBean) {
        if (registerBean.getResult().equals("true")) {
            // Reads smsType from the intent again instead of the field; both hold the same extra.
            if ("smsForget".equals(getIntent().getStringExtra("smsType"))) {
                ToastUtils.show("找回密码成功");
            } else {
                ToastUtils.show("注册成功");
                // The new account is logged in at once; onLoginResult stores the typed phone.
                phone = etPhone.getText().toString();
                // The login reuses the password captured in submitRegistration, and its outcome
                // arrives in onLoginResult.
                loginPresenter.login(mContext, phone, password, brand, ZYLoginActivity.LOGIN_TYPE_ID);
                return;
            }
            // Only reset mode reaches this point; it opens ZYLoginActivity so the user can sign in
            // with the new password.
            Intent intent = new Intent(mContext, ZYLoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show(registerBean.getErrMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the views of a destroyed activity.
        countDownTimer.cancel();
    }

    @Override
    public void onLoginResult(ZYLoginBean loginBean) {
        if (loginBean.getResult().equals("true")) {
            // The phone number is saved in two stores, the "PHONE" preferences through the editor
            // and the "Mobile" key through SpUtils; commit writes synchronously.
            preferencesEditor.putString("phoneNumber", phone);
            preferencesEditor.commit();
            ServerConfig.setFlag(false);
            SpUtils.put(this, "Mobile", phone);
            SpUtils.put(this, "LoginCount", loginBean.getResultData().getLoginCount());
            SpUtils.put(this, "AuthKey", loginBean.getResultData().getAuthKey());
            SpUtils.put(this, "Switch", false);
            SpUtils.put(this, "UserGroupId", loginBean.getResultData().getUserGroupId());
            SpUtils.put(this, "Record", true);
            SpUtils.put(this, "MoKaoDialog", true);
            // The login broadcast is sent before MainActivity starts, and that activity receives
            // the extra key_newuser set to true.
            this.sendBroadcast(new Intent("com.zalronix.login.success"));
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("key_newuser", true);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show(loginBean.getErrMsg());
        }
    }

    @Override
    public void onSfLoginResult(ZYSFLogin sfLoginBean) {
        // Stores the phone, login count, auth key and YuanXiaoId from the response, turns the
        // integer user group id into a string before saving it, broadcasts the login and opens
        // ZYInterestActivity instead of MainActivity. Unlike onLoginResult, it does not call
        // ServerConfig and does not write the Switch or MoKaoDialog keys.
        if (sfLoginBean.getResult().equals("true")) {
            preferencesEditor.putString("phoneNumber", sfLoginBean.getData().getMobile());
            preferencesEditor.commit();
            SpUtils.put(this, "Mobile", sfLoginBean.getData().getMobile());
            SpUtils.put(this, "LoginCount", sfLoginBean.getData().getLoginCount());
            SpUtils.put(this, "AuthKey", sfLoginBean.getData().getAuthKey());
            SpUtils.put(this, "YuanXiaoId", sfLoginBean.getData().getYuanXiaoId());
            String userGroupId = Integer.toString(sfLoginBean.getData().getUserGroupId());

            sendBroadcast(new Intent("com.zalronix.login.success"));
            SpUtils.put(this, "UserGroupId", userGroupId);
            SpUtils.put(this, "Record", true);
            Intent intent = new Intent(this, ZYInterestActivity.class);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show(sfLoginBean.getErrMsg());
        }
    }
}
