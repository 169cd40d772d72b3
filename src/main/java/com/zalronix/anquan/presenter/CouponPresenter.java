package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.api.CouponApi;
import com.zalronix.anquan.net.ServerAnswer;

/**
 * The user's coupons, unused, used and expired, for the coupon screen's onDataLoaded.
 */
public class CouponPresenter {

    private BaseActivity view;

    public CouponPresenter(BaseActivity view) {
        this.view = view;
    }

    public void loadCoupons() {
        new CouponApi().getCoupons(ServerAnswer.every(view::onDataLoaded));
    }
}
