package com.zalronix.anquan.contract;

/**
 * The papers attached to a lesson (PlaySubjectPresenter -> api.PlaySubjectApi).
 */
public interface PlayRelatedContract {

    interface PlayRelatedView {
        void onDataLoaded(Object data);

        void onExtraDataLoaded(Object data, Object extraData);
    }
}
