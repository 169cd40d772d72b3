/*
 * onResume calls loadUser each time the tab returns. A logged-out user gets showUser(null) at
 * once. Otherwise UserInfoApi fetches the profile, and its callback either fills the header or
 * shows a toast. One listener, onClick, serves all nine ids. Settings opens in every case; while
 * logged out, any other id opens the log-in screen; otherwise the id is mapped to its screen.
 */
package com.zalronix.anquan.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MyMsgCenterActivity;
import com.zalronix.anquan.activity.ZYConsultationCollectionActivity;
import com.zalronix.anquan.activity.ZYLoginActivity;
import com.zalronix.anquan.activity.ZYMyCurriculumActivity;
import com.zalronix.anquan.activity.ZYMyOrderActivity;
import com.zalronix.anquan.activity.ZYSettingActivity;
import com.zalronix.anquan.activity.ZYStudyReportActivity;
import com.zalronix.anquan.activity.ZYYouHuiQuanActivity;
import com.zalronix.anquan.api.UserInfoApi;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.ZYGetUserInfo;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The "mine" tab: the user's name, phone and head image from the server (a log-in entry while
 * logged out), and the rows to settings, messages, orders, courses, coupons, saved news and the
 * study report. Every row but settings needs a logged-in user.
 */
public class ZYMyFragment extends BaseFragment implements View.OnClickListener {

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvLogin;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initViews() {
        ivHead = rootView.findViewById(R.id.ivMyHead);
        tvName = rootView.findViewById(R.id.tvMyName);
        tvPhone = rootView.findViewById(R.id.tvMyPhone);
        tvLogin = rootView.findViewById(R.id.tvMyLogin);
        // Each of these ids must exist in fragment_my, because a missing one makes findViewById
        // return null and the next call throw.
        int[] rows = {R.id.ivMyHead, R.id.tvMyLogin, R.id.rowMyMsg, R.id.rowMyOrder, R.id.rowMyCourse,
                R.id.rowMyCoupon, R.id.rowMyNews, R.id.rowMyReport, R.id.rowMySetting};
        for (int id : rows) {
            rootView.findViewById(id).setOnClickListener(this);
        }
    }

    /** The user may have logged in or out on another screen, so the header is redone each time. */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on the first show, so the header is filled there and not through
        // loadData.
        loadUser();
    }

    private void loadUser() {
        if (!UserSession.isLogin()) {
            showUser(null);
            return;
        }
        // The answer can arrive after the page is detached; the isAdded checks, and the one in
        // showUser, keep the callback from touching a page that is gone.
        new UserInfoApi().getUserInfo(new ResultCallback<ZYGetUserInfo>() {
            @Override
            public void onSuccess(ZYGetUserInfo data) {
                // Result is compared as text. Any other value, including null, shows the answer's
                // ErrMsg instead.
                if ("true".equals(data.getResult())) {
                    showUser(data.getData());
                } else if (isAdded()) {
                    showToast(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                if (isAdded()) {
                    showToast(message);
                }
            }
        });
    }

    private void showUser(ZYGetUserInfo.DataBean user) {
        // Nothing is drawn before the view is made or once the fragment is detached, since
        // Glide.with(this) needs an attached fragment.
        if (rootView == null || !isAdded()) {
            return;
        }
        // With null, the log-in entry shows, the name reads "未登录" and the phone is blank. With a
        // user, the entry hides and the user's name and mobile are shown.
        tvLogin.setVisibility(user == null ? View.VISIBLE : View.GONE);
        tvName.setText(user == null ? "未登录" : user.getNickName());
        tvPhone.setText(user == null ? "" : user.getMobile());
        // A missing or empty head URL clears the image, so an earlier user's head does not stay on
        // screen.
        if (user != null && !TextUtils.isEmpty(user.getHeadImg())) {
            Glide.with(this).load(user.getHeadImg()).into(ivHead);
        } else {
            ivHead.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Settings is checked before the log-in test, so it opens while logged out.
        if (id == R.id.rowMySetting) {
            startActivity(new Intent(mContext, ZYSettingActivity.class));
            return;
        }
        if (!UserSession.isLogin()) {
            startActivity(new Intent(mContext, ZYLoginActivity.class));
            // The log-in entry and the head image lead to the log-in screen with no toast; every
            // other row also shows "请登录".
            if (id != R.id.tvMyLogin && id != R.id.ivMyHead) {
                showToast("请登录");
            }
            return;
        }
        // target stays null for ids with no screen here, such as the log-in entry or head image
        // while logged in, and then the tap does nothing.
        Class<?> target = null;
        if (id == R.id.rowMyMsg) {
            target = MyMsgCenterActivity.class;
        } else if (id == R.id.rowMyOrder) {
            target = ZYMyOrderActivity.class;
        } else if (id == R.id.rowMyCourse) {
            target = ZYMyCurriculumActivity.class;
        } else if (id == R.id.rowMyCoupon) {
            target = ZYYouHuiQuanActivity.class;
        } else if (id == R.id.rowMyNews) {
            target = ZYConsultationCollectionActivity.class;
        } else if (id == R.id.rowMyReport) {
            target = ZYStudyReportActivity.class;
        }
        if (target != null) {
            startActivity(new Intent(mContext, target));
        }
    }
}
