/*
 * Each action reads its trimmed inputs, stops with a toast if any is empty, and then calls the
 * server; any follow-up step runs only inside the success lambda given to ServerAnswer.accepted.
 * The phone number is fetched once in initData() and rewritten after a successful change, both
 * times through showPhone(). onRestart() checks the login state on each return to this screen.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.api.ChangePasswordRequest;
import com.zalronix.anquan.api.MobileUpdateApi;
import com.zalronix.anquan.api.PasswordConfirmApi;
import com.zalronix.anquan.api.PhoneCodeRequest;
import com.zalronix.anquan.api.UserInfoApi;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ServerAnswer;
import com.zalronix.anquan.utils.CountDownTextTimer;

/**
 * Account and security: the bound phone; change the password (old, new, new again); change the
 * phone (the login password is confirmed first, then the code sent to the new phone binds it);
 * cancel the account (ZYCancelAccountVerifycationActivity). Once the account is gone the app
 * starts over at the home screen.
 */
public class ZYAccountNumberActivity extends BaseActivity {

    private TextView tvPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_number;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.top_title_content_tv)).setText("账号与安全");
        findViewById(R.id.top_title_back).setOnClickListener(v -> finish());
        tvPhone = findViewById(R.id.tvPhone);
        findViewById(R.id.tvChangePwd).setOnClickListener(v -> changePassword());
        findViewById(R.id.tvPhoneCode).setOnClickListener(v -> sendPhoneCode());
        findViewById(R.id.tvChangePhone).setOnClickListener(v -> changePhone());
        findViewById(R.id.tvCancelAccount).setOnClickListener(
                v -> startActivity(new Intent(this, ZYCancelAccountVerifycationActivity.class)));
        // The phone number shown comes from the user info reply.
        new UserInfoApi().getUserInfo(ServerAnswer.accepted(data -> showPhone(data.getData().getMobile())));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen while no longer logged in opens the home screen; NEW_TASK with
        // CLEAR_TASK empties the task, so no older screen remains to go back to.
        if (!UserSession.isLogin()) {
            Intent intent = new Intent(this, ZYHomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /** Shows the phone and keeps it where the account screens read it ("PHONE" / "phoneNumber"). */
    private void showPhone(String phone) {
        tvPhone.setText(phone);
        getSharedPreferences("PHONE", MODE_PRIVATE).edit().putString("phoneNumber", phone).apply();
    }

    private String text(int id) {
        // Trimmed, so input made only of spaces counts as empty.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void changePassword() {
        String old = text(R.id.etOldPwd), pwd = text(R.id.etNewPwd), again = text(R.id.etConfirmPwd);
        // Only emptiness is checked here; the three trimmed values go to the server as they are.
        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(again)) {
            showToast("请输入密码");
            return;
        }
        // The fields are cleared only after success, so a failed attempt keeps the input.
        new ChangePasswordRequest().changePassword(old, pwd, again, ServerAnswer.accepted(data -> {
            showToast("密码修改成功");
            ((EditText) findViewById(R.id.etOldPwd)).setText("");
            ((EditText) findViewById(R.id.etNewPwd)).setText("");
            ((EditText) findViewById(R.id.etConfirmPwd)).setText("");
        }));
    }

    private void sendPhoneCode() {
        if (TextUtils.isEmpty(text(R.id.etNewPhone))) {
            showToast("请输入新手机号");
            return;
        }
        // Type 6 is the code for a phone no account uses yet.
        new PhoneCodeRequest().sendVerificationCodeByType(text(R.id.etNewPhone), "6", ServerAnswer.accepted(data -> {
            showToast(getString(R.string.str_code_send_success));
            // Counts the code button down over 60 s in 1 s steps.
            new CountDownTextTimer(findViewById(R.id.tvPhoneCode), 60000L, 1000L, false).start();
        }));
    }

    private void changePhone() {
        final String phone = text(R.id.etNewPhone), code = text(R.id.etPhoneCode);
        // Rejects the change before any request unless the password, phone and code are all filled
        // in.
        if (TextUtils.isEmpty(text(R.id.etPhonePwd)) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            showToast("请填写完整");
            return;
        }
        // Two requests run in sequence: the mobile update is sent only after the password
        // confirmation succeeds, and the new number is shown and stored only after that update
        // succeeds.
        new PasswordConfirmApi().confirmPassword(text(R.id.etPhonePwd), ServerAnswer.accepted(confirmed -> {
            new MobileUpdateApi().updateMobile(code, phone, ServerAnswer.accepted(data -> {
                showToast("手机号已更换");
                showPhone(phone);
            }));
        }));
    }
}
