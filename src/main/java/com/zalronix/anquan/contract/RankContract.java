package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.net.ResultCallback;

import java.util.List;

/**
 * The api side of this contract, as api.InformationApi implements it.
 */
public interface RankContract {

    interface InformationService {
        void getInformationCarousel(String weiZhi, ResultCallback<ZYInformationCarousel> callback);

        void recordAdClick(String id, ResultCallback<EmptyBean> callback);
    }

    /** What presenter.AdPresenter reports: the banners of its position, and a recorded click. */
    interface RankView {
        void showBanner(List<ZYInformationCarousel.DataBean> banners);

        void onEmpty(EmptyBean emptyBean);
    }
}
