/*
 * Unlike BaseFragment, this base has no status view, no callbacks and no load-when-visible step. A
 * subclass does all its setup in initView, and the bindings are dropped again when its view goes
 * away.
 */
package com.zalronix.anquan.fragment;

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

/**
 * The report page's base: inflates getLayoutId(), binds its views and calls initView() once the
 * page is made.
 */
public abstract class BaseReportFragment extends Fragment {

    protected Context mContext;
    /**
     * This is kept from onCreateView so that onDestroyView can clear the bindings for the view it
     * bound.
     */
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs after bind, so the bound fields are already set when it uses them.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Bindings are cleared before super. A view made again later is bound afresh in
        // onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }
}
