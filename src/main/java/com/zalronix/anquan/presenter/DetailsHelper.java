package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.FavoriteApi;
import com.zalronix.anquan.contract.CollectionView;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The news details screen's collect button: collects the article, or takes it out of the
 * collection when it is in already (the server toggles).
 */
public class DetailsHelper {

    private final CollectionView.CollectionCallback view;

    public DetailsHelper(CollectionView.CollectionCallback view) {
        this.view = view;
    }

    /** The answer reaches onCollectResult; null when no answer arrives. */
    public void collect(String relationId) {
        new FavoriteApi().addFavorite("0", relationId, "ZiXun", new ResultCallback<ZYAddressDelete>() {
            @Override
            public void onSuccess(ZYAddressDelete data) {
                view.onCollectResult(data);
            }

            @Override
            public void onFailure(String message) {
                view.onCollectResult(null);
            }
        });
    }
}
