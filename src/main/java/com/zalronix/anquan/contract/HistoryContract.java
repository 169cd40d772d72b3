package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYHistoricalTest;

/**
 * The test history list (ZYTestHistoryFragment) and presenter.HistoryPresenter.
 */
public interface HistoryContract {

    interface View {
        void onHistoryLoaded(ZYHistoricalTest zyHistoricalTest);

        void hideProgress();
    }
}
