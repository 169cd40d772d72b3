/*
 * Runs an SMS check before an account is cancelled. initData reads the phone number saved under
 * "phoneNumber" in the "PHONE" preferences and shows it. It also builds an SmsPresenter with this
 * activity as its callback. The click handler sends a code, or sends the typed code plus that
 * number for checking. onRequestResult then either starts the resend countdown or shows the server
 * message. initData must run before any click, since both the presenter and the number are set
 * there.
 */
package com.zalronix.anquan.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.data.ClassifyRepository;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.presenter.SmsPresenter;
import com.zalronix.anquan.utils.CountDownTextTimer;
import com.zalronix.anquan.view.SmsContract;

public class ZYCancelAccountVerifycationActivity extends BaseActivity implements SmsContract.SmsCallback {

    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ed_sms)
    EditText edSms;
    @BindView(R.id.tvGetSms)
    TextView tvGetSms;
    @BindView(R.id.tv_confire)
    TextView tvConfire;

    private SmsPresenter smsPresenter;
    private String code;
    private String phoneNumber;


    private SharedPreferences prefs;

    @Override
    public int getLayoutId() {
        return R.layout.login_verification_acty_layout;
    }


    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        topTitleContentTv.setText("注销验证");

        prefs = getSharedPreferences("PHONE",
                Activity.MODE_PRIVATE);
        // The default is an empty string, so with nothing saved both the send and the check
        // requests carry an empty number.
        phoneNumber = prefs.getString("phoneNumber", "");

        tvPhone.setText(phoneNumber);

        smsPresenter = new SmsPresenter(this);

    }


    @Override
    public void onRequestResult(ZYZhaoHuiPassword data, int state) {
        // A null reply is dropped without any toast, countdown or finish.
        if (data == null) {
            return;
        }
        if (state == 1) {
            Toast.makeText(this, R.string.str_code_send_success, Toast.LENGTH_SHORT).show();
            // The countdown lasts 60000 ms and ticks every 1000 ms on the get-code button, which
            // gives 60 one-second steps.
            new CountDownTextTimer(tvGetSms, 60000L, 1000L, false).start();
        } else if (state == 2) {
            // An errCode of "200" only shows the message and keeps the screen open. Any other code
            // shows it and closes this activity.
            if (TextUtils.equals(data.geterrCode(), "200")) {
                ClassifyRepository.showToast(this, data.getMessage(), Toast.LENGTH_SHORT);
            } else {
                showToast(data.getMessage());
                finish();
            }
        }
    }


    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onComplete(Object o1, Object o2) {

    }



    @OnClick({R.id.top_title_back, R.id.tvGetSms, R.id.tv_confire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;

            case R.id.tvGetSms:
                smsPresenter.sendSmsCode(7, phoneNumber);

                break;
            case R.id.tv_confire:
                code = edSms.getText().toString();
                // An empty field stops here, so no check request is sent.
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                smsPresenter.checkSmsCode(code, phoneNumber);
                break;
        }
    }
}
