package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYInformationDetails;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.InformationDetailsApi implements it, and the screen side.
 */
public interface ConsultationDetailsView {

    /** What the news details screen hears back: the article's details. */
    interface ConsultationDetailsCallback {
        void onDetailsLoaded(ZYInformationDetails data);
    }

    interface InformationDetailsService {
        void getInformationDetails(String id, String sourceId,
                ResultCallback<ZYInformationDetails> callback);
    }
}
