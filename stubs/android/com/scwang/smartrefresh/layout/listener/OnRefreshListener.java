package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stands for SmartRefreshLayout 1.x's OnRefreshListener, which Maven Central does not serve:
 * called when the user pulls the content down far enough and lets go.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
