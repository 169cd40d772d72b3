package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYErrorSubject;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.ErrorSubjectApi implements it.
 */
public interface ErrorSubjectContract {

    interface Model {
        void getErrorSubjects(String directory, int subjectId, int paperType,
                ResultCallback<ZYErrorSubject> resultCallback);
    }
}
