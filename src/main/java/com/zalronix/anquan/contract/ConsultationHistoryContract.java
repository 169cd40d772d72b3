package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYConsultationHistroy;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.ConsultationHistoryApi implements it.
 */
public interface ConsultationHistoryContract {

    interface ConsultationService {
        void getConsultationHistory(ResultCallback<ZYConsultationHistroy> callback);
    }
}
