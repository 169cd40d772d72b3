/*
 * Wraps InformationApi for a RankView. loadBanner shows the carousel for the position fixed at
 * construction, and reportClick records a click by its table id. Failures of either call are
 * dropped without telling the view.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.InformationApi;
import com.zalronix.anquan.contract.RankContract;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The ad banners of one position ("111" question bank, "112" contest ranking), and the clicks on
 * them.
 */
public class AdPresenter {

    private final RankContract.RankView view;
    private final String position;
    /**
     * Each presenter owns its own api instance.
     */
    private final InformationApi api = new InformationApi();

    public AdPresenter(RankContract.RankView view, String position) {
        this.view = view;
        this.position = position;
    }

    public void loadBanner() {
        api.getInformationCarousel(position, new ResultCallback<ZYInformationCarousel>() {
            @Override
            public void onSuccess(ZYInformationCarousel data) {
                // A reply whose Result is not "true" is ignored, and showBanner is not called.
                if ("true".equals(data.getResult())) {
                    view.showBanner(data.getData());
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    public void reportClick(String tableId) {
        api.recordAdClick(tableId, new ResultCallback<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean data) {
                // Unlike loadBanner, the reply reaches the view whatever its Result.
                view.onEmpty(data);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
