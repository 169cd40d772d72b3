package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.InformationApi implements it.
 */
public interface RankContract {

    interface InformationService {
        void getInformationCarousel(String weiZhi, ResultCallback<ZYInformationCarousel> callback);

        void recordAdClick(String id, ResultCallback<EmptyBean> callback);
    }
}
