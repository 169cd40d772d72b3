/*
 * Declares the two news-list requests: a page of articles chosen by index, number and size, and
 * recommendations for a city name, each passing a Context and answering through its own
 * ResultCallback.
 */
package com.zalronix.anquan.contract;

import android.content.Context;

import com.zalronix.anquan.httpbean.ZYFragmentConsultation;
import com.zalronix.anquan.httpbean.ZYRecommendation;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.ConsultationApi implements it.
 */
public interface ConsultationContract {

    interface Model {
        void getConsultationPage(Context context, String index, String number, String size,
                ResultCallback<ZYFragmentConsultation> resultCallback);

        void getRecommendations(Context context, String cityName,
                ResultCallback<ZYRecommendation> resultCallback);
    }
}
