package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.PasswordApi implements it.
 */
public interface PasswordContract {

    interface Model {
        void changePassword(String name, String mobile, String password,
                ResultCallback<ZYZhaoHuiPassword> callback);
    }
}
