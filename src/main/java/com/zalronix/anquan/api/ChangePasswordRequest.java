package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.PasswordService;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Changes the password of the user held in UserSession.
 */
public class ChangePasswordRequest implements PasswordService.PasswordCallback {

    @Override
    public void changePassword(String oldPassword, String newPassword, String confirmNewPassword,
                               ResultCallback<ZYSaveUserInfo> callback) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        // All three passwords are sent as given. This class never compares the new password with
        // the confirmation. The key is spelled OrginPwd, and it is sent exactly as written.
        requestParams.put("OrginPwd", oldPassword);
        requestParams.put("NewPwd", newPassword);
        requestParams.put("ConfirmPwd", confirmNewPassword);
        requestParams.put("AppId", 31);


        // Computed after the last put, so all six fields are in req.
        String req = requestParams.build();

        ApiClientBuilder.forBaseUrl("https://apianzhuoanquan.xingweiedu.com/api/")
                .create(ApiService2.class)

                .updateUserPassword("AnQuanApi.UserInfoApi.UpdateUserPwd", "2", String.valueOf(System.currentTimeMillis()), req)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
