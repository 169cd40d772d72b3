package com.zalronix.anquan.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalronix.anquan.customview.MultipleStatusView;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * The pages' base: inflates getLayoutId(), binds its views and calls initViews(). loadData() runs
 * once, the first time the page is visible with its views made (again after its views are
 * re-made); refreshData() and a tap on the status view's empty state (onReload) run it again.
 * The callbacks below do nothing here; a page overrides those its presenters call.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    protected View rootView;
    /** Set by a page that has a MultipleStatusView; tapping its empty state reloads. */
    protected MultipleStatusView statusView;
    protected boolean isDataLoaded;
    private boolean isViewCreated;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        if (statusView != null) {
            statusView.setOnRetryClickListener(v -> onReload());
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisible();
    }

    private void onVisible() {
        if (!isViewCreated || !getUserVisibleHint()) {
            return;
        }
        setStatusBar();
        if (!isDataLoaded) {
            isDataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        isDataLoaded = false;
        unbinder.unbind();
        super.onDestroyView();
    }

    /** Called each time the page is shown; a page that draws under the status bar overrides it. */
    public void setStatusBar() {
    }

    public void loadData() {
    }

    public void refreshData() {
        loadData();
    }

    public void onReload() {
        refreshData();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void showError(int resId) {
        showError(getString(resId));
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showNetworkError(String message) {
        showToast(message);
    }

    public void hideProgress() {
    }

    public void finishRefresh() {
    }

    public void onDataLoaded(Object data) {
    }

    public void showData(Object data) {
    }

    public void showMultiData(Object data, Object data2) {
    }

    public void onResultLoaded(Object data, Object data2) {
    }
}
