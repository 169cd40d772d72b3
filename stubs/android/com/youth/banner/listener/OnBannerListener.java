package com.youth.banner.listener;

/**
 * Stands for Banner 1.4's OnBannerListener (com.youth.banner), which Maven Central does not
 * serve: told the position of the tapped slide.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
