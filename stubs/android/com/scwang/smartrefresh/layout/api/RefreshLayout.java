package com.scwang.smartrefresh.layout.api;

/**
 * Stands for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api), which
 * Maven Central does not serve: the type a refresh listener is handed.
 */
public interface RefreshLayout {

    void finishRefresh();
}
