/*
 * Feedback screen: it sets the title and the "submit" label, and on submit sends the trimmed text
 * through a FeedBackPresenter. Each submit builds a new presenter with an anonymous
 * FeedbackContract.IView, and the results of that request go to that view. It toggles
 * loadingDialog, shows messages as toasts, and on success returns result code 1004 and closes. The
 * activity's own onFeedBackResult handles results differently and does not set a result code.
 */
package com.zalronix.anquan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.presenter.FeedBackPresenter;
import com.zalronix.anquan.contract.FeedbackContract;
import com.zalronix.anquan.utils.ToastUtils;

public class ZYFeedBackActivity extends BaseActivity implements FeedbackContract.IView {


    @BindView(R.id.top_title_right_content_tv)
    TextView topTitleRightContentTv;
    @BindView(R.id.top_title_right_save)
    TextView topTitleRightSave;
    @BindView(R.id.activity_feed_et)
    EditText activityFeedEt;
    private InputMethodManager inputMethodManager;

    @Override
    public int getLayoutId() {
        return R.layout.acticity_feed_back;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        topTitleRightContentTv.setText("帮助与反馈");
        topTitleRightSave.setText("提交");

    }

    @OnClick({R.id.top_title_right_back, R.id.top_title_right_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_right_back:
                finish();
                break;
            case R.id.top_title_right_save:
                // Trimming makes input of only whitespace count as empty, which shows the "cannot
                // be empty" toast instead of sending.
                String feedback = activityFeedEt.getText().toString().trim();
                if (!feedback.equals("")) {
                    // A new presenter is made on every valid tap, bound to an anonymous view
                    // instead of this activity.
                    FeedBackPresenter feedBackPresenter = new FeedBackPresenter(new FeedbackContract.IView() {
                        @Override
                        public void showProgress() {
                            // showProgress and hideProgress only show and hide the loadingDialog
                            // inherited from BaseActivity.
                            loadingDialog.show();
                        }

                        @Override
                        public void hideProgress() {
                            loadingDialog.hide();
                        }

                        @Override
                        public void onFeedBackResult(ZYAddFeedBack result) {
                            ToastUtils.show(result.getErrMsg());
                            // Only an accepted feedback returns result code 1004 with an empty
                            // Intent and finishes; otherwise the text stays to be sent again.
                            if ("true".equals(result.getResult())) {
                                ZYFeedBackActivity.this.setResult(1004, new Intent());
                                finish();
                            }
                        }

                        @Override
                        public void onError(String string) {
                            // Both kinds of error only show a toast, so the screen and the typed
                            // text stay for another try.
                            ToastUtils.show(string);
                        }

                        @Override
                        public void onResponseError(String responseError) {
                            ToastUtils.show(responseError);
                        }
                    }, feedback);
                    feedBackPresenter.addFeedBack();

                } else {
                    ToastUtils.show("反馈页面不能为空");
                }

                break;
        }
    }

    @Override
    public void onFeedBackResult(ZYAddFeedBack result) {
        // Unlike the anonymous handler, this one finishes before showing the toast and does not
        // set result code 1004.
        if (result.getResult().equals("true")) {
            finish();
        }
        ToastUtils.show(result.getErrMsg());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
