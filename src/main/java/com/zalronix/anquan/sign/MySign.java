package com.zalronix.anquan.sign;

import android.text.TextUtils;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.anquan.httpbean.signinvite.ZYUseSignIn;

/**
 * Daily sign-in: today's state with the streak and the total of signed days, and the button that
 * signs in.
 */
public class MySign extends BaseActivity implements SignInContract.SignInView {

    private SignPresenter presenter;
    private TextView button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_sign;
    }

    @Override
    public void initData() {
        button = findViewById(R.id.sign_button);
        presenter = new SignPresenter(this);
        presenter.init(this);
        findViewById(R.id.sign_back).setOnClickListener(v -> finish());
        button.setOnClickListener(v -> presenter.signIn());
        presenter.checkSignIn();
    }

    @Override
    public void onDataLoaded(Object data) {
        if (data instanceof ZYIsSignIn) {
            ZYIsSignIn state = (ZYIsSignIn) data;
            show(TextUtils.equals("true", state.getResult()), state.getData());
        } else if (data instanceof ZYUseSignIn) {
            ZYUseSignIn result = (ZYUseSignIn) data;
            showToast(result.getErrMsg());
            if (TextUtils.equals("true", result.getResult())) {
                show(true, result.getData());
            }
        }
    }

    private void show(boolean signed, ZYIsSignIn.DataBean days) {
        button.setEnabled(!signed);
        button.setText(signed ? "今日已签到" : "立即签到");
        if (days != null) {
            ((TextView) findViewById(R.id.sign_days)).setText("已连续签到" + days.getLianXuTianShu() + "天");
            ((TextView) findViewById(R.id.sign_total)).setText("累计签到" + days.getQianDaoTianShu() + "天");
        }
    }
}
