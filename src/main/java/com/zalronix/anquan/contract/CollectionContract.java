package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYCollectionDetails;

/**
 * A screen that deletes the user's records (presenter.DeleteRecordsPresenter) and may show the
 * collected papers of a subject.
 */
public interface CollectionContract {

    interface View {
        void onDeleteResult(ZYAddressDelete deleteBean);

        void onDetailsLoaded(ZYCollectionDetails details);
    }
}
