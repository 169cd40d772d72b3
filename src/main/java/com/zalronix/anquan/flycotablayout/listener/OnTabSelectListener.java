package com.zalronix.anquan.flycotablayout.listener;

/**
 * Told when a tab is picked, or picked again.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
