/*
 * Declares two requests that take the same directory, subject id and paper type: the collected
 * papers, answered as ZYCollectionDetails, and the exam record list, answered as ZYHistoricalTest.
 */
package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.PaperCollectionApi implements it.
 */
public interface PaperCollectionContract {

    interface Model {
        void getPaperCollection(String directory, int subjectId, int paperType,
                ResultCallback<ZYCollectionDetails> resultCallback);

        void getExamRecordList(String directory, int subjectId, int paperType,
                ResultCallback<ZYHistoricalTest> resultCallback);
    }
}
