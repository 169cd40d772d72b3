package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYSingleSubmit;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.SingleSubmitRequest implements it.
 */
public interface SingleSubmitApi {

    interface SingleSubmitApiListener {
        void submitSingleAnswer(String userAnswer, String sbjType, String rid, String sbjId,
                String smallSbjId, ResultCallback<ZYSingleSubmit> callback);
    }
}
