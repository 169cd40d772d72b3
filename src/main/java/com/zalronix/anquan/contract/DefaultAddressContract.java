package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.DefaultAddressApi implements it.
 */
public interface DefaultAddressContract {

    interface Model {
        void setDefaultAddress(String tableid, String isDefault,
                ResultCallback<ZYAddressDelete> callback);
    }
}
