package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYConsultation;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.ConsultationCollectionApi implements it.
 */
public interface ConsultationCollectionContract {

    interface Model {
        void getConsultationCollection(ResultCallback<ZYConsultation> resultCallback);
    }
}
