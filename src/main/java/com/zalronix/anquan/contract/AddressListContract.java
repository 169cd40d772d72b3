package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYGetAddressList;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.AddressListApi implements it.
 */
public interface AddressListContract {

    interface AddressService {
        void getAddressList(ResultCallback<ZYGetAddressList> callback);
    }
}
