package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.ErrorRecordApi implements it.
 */
public interface ErrorRecordContract {

    interface Model {
        void deleteErrorRecord(String rId, String tableName,
                ResultCallback<ZYAddressDelete> resultCallback);
    }
}
