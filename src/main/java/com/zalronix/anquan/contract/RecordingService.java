package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.RecordingRequest implements it.
 */
public interface RecordingService {

    interface RecordingCallback {
        void loadRecordings(String examID, ResultCallback<ZYRecordingBean> callback);
    }
}
