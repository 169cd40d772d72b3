package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.api.CouponApi;
import com.zalronix.anquan.httpbean.YouHuiQBean;
import com.zalronix.anquan.net.AdCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * The user's coupons, unused, used and expired, for the coupon screen's onDataLoaded.
 */
public class CouponPresenter {

    private BaseActivity view;

    public CouponPresenter(BaseActivity view) {
        this.view = view;
    }

    public void loadCoupons() {
        new CouponApi().getCoupons(new AdCallback<YouHuiQBean>() {
            @Override
            public void onSuccess(YouHuiQBean data) {
                if (!"true".equals(data.getResult())) {
                    ToastUtils.show(data.getErrMsg());
                }
                view.onDataLoaded(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
