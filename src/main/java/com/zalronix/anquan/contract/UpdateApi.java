package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYUpdateVersion;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.UpdateRequest implements it.
 */
public interface UpdateApi {

    interface UpdateApiListener {
        void checkUpdate(String appId, ResultCallback<ZYUpdateVersion> callback);

        void insertCoupon(ResultCallback<EmptyBean> callback);
    }

    /** What hears the two answers: the version check (update.UpdateChecker) and the coupon (AdPresenter2). */
    interface UpdateView {
        void onUpdateVersionResult(ZYUpdateVersion.ResultDataBean result);

        void onPrizeReceived(EmptyBean emptyBean);
    }
}
