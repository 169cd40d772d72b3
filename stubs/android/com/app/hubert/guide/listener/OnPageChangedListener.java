package com.app.hubert.guide.listener;

/**
 * Stands for NewbieGuide 2.4's OnPageChangedListener (com.app.hubert.guide), which Maven Central
 * does not serve: told the index of each guide page as it is shown.
 */
public interface OnPageChangedListener {

    void onPageChanged(int page);
}
