package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYAddressDelete;

/**
 * Collecting a news article: the screen hears the server's answer to its collect tap (the same
 * bean api.FavoriteApi answers with).
 */
public interface CollectionView {

    interface CollectionCallback {
        void onCollectResult(ZYAddressDelete data);
    }
}
