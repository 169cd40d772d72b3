package com.zalronix.anquan.view;

/**
 * What presenter.CollectionPresenter reports to its screen: the answer bean of a load, then the
 * end of the load (success or not).
 */
public interface CollectionView {

    void onDataLoaded(Object data);

    void onLoadFinished();
}
