package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYAddAddress;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.AddressAddApi implements it.
 */
public interface AddressAddContract {

    interface Model {
        void addAddress(String name, String mobile, String address, String isDefault, String prov,
                String tableId, String city, ResultCallback<ZYAddAddress> callback);
    }
}
