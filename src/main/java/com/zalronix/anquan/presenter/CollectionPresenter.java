package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.ErrorCollectApi;
import com.zalronix.anquan.httpbean.ErrorOrCollectBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.CollectionView;

/**
 * Loads the counts of a subject's wrong (type 1) or collected (any other type) questions per
 * paper type, for the error book and the collection screens.
 */
public class CollectionPresenter {

    private final CollectionView view;
    private final ErrorCollectApi api = new ErrorCollectApi();

    public CollectionPresenter(CollectionView view) {
        this.view = view;
    }

    public void loadErrorOrCollect(int type, int subjectId) {
        api.getErrorOrCollect(type, subjectId, new ResultCallback<ErrorOrCollectBean>() {
            @Override
            public void onSuccess(ErrorOrCollectBean data) {
                view.onDataLoaded(data);
                view.onLoadFinished();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
                view.onLoadFinished();
            }
        });
    }
}
