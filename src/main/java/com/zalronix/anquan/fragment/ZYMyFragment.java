package com.zalronix.anquan.fragment;

import com.zalronix.anquan.R;

public class ZYMyFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initViews() {
    }
}
