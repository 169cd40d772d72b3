/*
 * Declares three fetches that take nothing but their callback: the user's info, the message list
 * and the study info. Each is answered as its own bean through a ResultCallback.
 */
package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.StudyInfoBean;
import com.zalronix.anquan.httpbean.ZYGetUserInfo;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.UserInfoApi implements it.
 */
public interface UserInfoContract {

    interface UserInfoService {
        void getUserInfo(ResultCallback<ZYGetUserInfo> callback);

        void getMessageList(ResultCallback<ZYMessageList> callback);

        void getStudyInfo(ResultCallback<StudyInfoBean> callback);
    }
}
