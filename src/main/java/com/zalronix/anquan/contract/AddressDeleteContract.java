package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.AddressDeleteApi implements it.
 */
public interface AddressDeleteContract {

    interface Model {
        void deleteAddress(String tableId, ResultCallback<ZYAddressDelete> callback);
    }
}
