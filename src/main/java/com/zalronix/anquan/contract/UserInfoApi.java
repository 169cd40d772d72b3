package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYSaveImageBean;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.UserInfoRequest implements it.
 */
public interface UserInfoApi {

    interface UserInfoApiListener {
        void saveUserInfo(String nickName, String xueLi, String sex, String workNianXian,
                ResultCallback<ZYSaveUserInfo> callback);

        void saveUserHeadImage(String uImg, ResultCallback<ZYSaveImageBean> callback);
    }

    /**
     * What hears about the user's account: the answers to saving the profile and the head image,
     * and that the account has accepted the agreement (presenter.PopupHelper: the answer bean, and
     * the agreement's version).
     */
    interface UserInfoView {
        void onSaveUserInfo(ZYSaveUserInfo result);

        void onSaveImageResult(ZYSaveImageBean result);

        void onAgreementAccepted(Object data, Object version);
    }
}
