package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.ChangePasswordRequest implements it.
 */
public interface PasswordService {

    interface PasswordCallback {
        void changePassword(String oldPassword, String newPassword, String confirmNewPassword,
                ResultCallback<ZYSaveUserInfo> callback);
    }
}
