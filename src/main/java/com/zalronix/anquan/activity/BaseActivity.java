package com.zalronix.anquan.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalronix.anquan.R;
import com.zalronix.anquan.customview.LoadingDialog;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.utils.StatusBarUtils;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * The screens' base: sets the layout from getLayoutId(), binds its views, colours the status bar
 * (initStatusBar) and then calls initData(). It registers the screen with the application while
 * it lives. The callbacks below do nothing here; a screen overrides those its presenters call.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected Context mContext;
    protected Activity mActivity;
    protected LoadingDialog loadingDialog;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        mActivity = this;
        ZYApplicationLike.getInstance().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, getString(R.string.strLoading), true, null);
        initStatusBar();
        initData();
    }

    /**
     * Colours the status bar in the theme colour; a screen that draws its own bar overrides this.
     */
    protected void initStatusBar() {
        StatusBarUtils.setColor(this, R.color.colorTheme);
    }

    @Override
    protected void onDestroy() {
        loadingDialog.dismiss();
        unbinder.unbind();
        ZYApplicationLike.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void showToast(int resId) {
        ToastUtils.show(getString(resId));
    }

    public void showProgress() {
        loadingDialog.show();
    }

    public void hideProgress() {
        loadingDialog.hide();
    }

    public void showError(String message) {
        showToast(message);
    }

    public void onError(String message) {
        showToast(message);
    }

    public void onResponseError(String message) {
        showToast(message);
    }

    public void onDataLoaded(Object data) {
    }

    public void showData(Object data) {
    }

    public void onDataPair(Object data1, Object data2) {
    }

    public void finishRefresh() {
    }

    public void onLoadFinished() {
    }
}
