package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.MobileUpdateApi implements it.
 */
public interface MobileUpdateContract {

    interface Model {
        void updateMobile(String code, String mobile, ResultCallback<ZYAddFeedBack> callback);
    }
}
