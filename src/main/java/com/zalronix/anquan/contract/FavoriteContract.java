package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.FavoriteApi implements it.
 */
public interface FavoriteContract {

    interface Model {
        void addFavorite(String categoryId, String relationId, String tableType,
                ResultCallback<ZYAddressDelete> callback);
    }
}
