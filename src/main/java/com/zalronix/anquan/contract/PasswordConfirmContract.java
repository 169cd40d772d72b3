package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.PasswordConfirmApi implements it.
 */
public interface PasswordConfirmContract {

    interface Model {
        void confirmPassword(String password, ResultCallback<ZYAddressDelete> resultCallback);
    }
}
