package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYCollection;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.CollectionCategoryApi implements it.
 */
public interface CollectionCategoryContract {

    interface Model {
        void getCollectionCategories(String directoryId,
                ResultCallback<ZYCollection> resultCallback);
    }
}
