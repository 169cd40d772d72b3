/*
 * Declares three recording fetches: by exam, by exam and package, and the free classes for an
 * exam, a free flag and a package. Each answers through a ResultCallback typed to its bean.
 */
package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.RecordingRequest2 implements it.
 */
public interface RecordingApi {

    interface RecordingApiListener {
        void fetchRecordings(String examId, ResultCallback<ZYRecordingBean> callback);

        void fetchRecordingsV2(String examId, String packageId,
                ResultCallback<ZYRecordingBean> callback);

        void fetchFreeClasses(String examId, String freeFlag, String packageId,
                ResultCallback<ZYFreeClassBean> callback);
    }
}
