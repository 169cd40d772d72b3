package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.AdApi;
import com.zalronix.anquan.api.UpdateRequest;
import com.zalronix.anquan.contract.UpdateApi;
import com.zalronix.anquan.httpbean.ADBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ServerAnswer;
import com.zalronix.anquan.view.CollectionView;

/**
 * The main screen's server calls: the splash ad for the next start, and the new user's coupon.
 */
public class AdPresenter2 {

    private final CollectionView adView;
    private final UpdateApi.UpdateView couponView;

    /**
     * @param position the app id the ad belongs to ("31"); api.AdApi sends the app's id itself
     */
    public <V extends CollectionView & UpdateApi.UpdateView> AdPresenter2(V view, String position) {
        this.adView = view;
        this.couponView = view;
    }

    /** The current splash ad; the screen stores it for the next start's splash. */
    public void loadAd() {
        new AdApi().fetchSplashImage(new ResultCallback<ADBean>() {
            @Override
            public void onSuccess(ADBean data) {
                if ("true".equals(data.getResult())) {
                    adView.onDataLoaded(data);
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /** Gives the logged-in user the new user's coupon. */
    public void receiveCoupon() {
        new UpdateRequest().insertCoupon(ServerAnswer.accepted(couponView::onPrizeReceived));
    }
}
