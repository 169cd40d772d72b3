package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYInformationDetails;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.InformationDetailsApi implements it.
 */
public interface ConsultationDetailsView {

    interface InformationDetailsService {
        void getInformationDetails(String id, String sourceId,
                ResultCallback<ZYInformationDetails> callback);
    }
}
