package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.PaperCollectionApi implements it.
 */
public interface PaperCollectionContract {

    interface Model {
        void getPaperCollection(String time, int sujectId, int paperCollection,
                ResultCallback<ZYCollectionDetails> resultCallback);

        void getExamRecordList(String time, int sujectId, int paperCollection,
                ResultCallback<ZYHistoricalTest> resultCallback);
    }
}
