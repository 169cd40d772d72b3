/*
 * Loads three views of the current user's data: profile information, a message list and study
 * information. Each method reads the group id and auth key from UserSession at call time, adds
 * AppId and any fixed field, serializes the map with RequestParams.build and calls ApiService2 on
 * the shared base URL. The request runs on a new thread, and CallbackObserver delivers the parsed
 * bean to the callback on the Android main thread. The methods share only UserSession and can be
 * called in any order.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.UserInfoContract;
import com.zalronix.anquan.httpbean.StudyInfoBean;
import com.zalronix.anquan.httpbean.ZYGetUserInfo;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * All three requests share the same service and credentials. They differ in namespace and
 * extra fields.
 */
public class UserInfoApi implements UserInfoContract.UserInfoService {

    /**
     * The method name ends in "Infor" and is sent as written.
     */
    @Override
    public void getUserInfo(ResultCallback<ZYGetUserInfo> callback) {
        // Only the session values and AppId are sent; the user is identified by them alone, with
        // no separate user id.
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getUserInfo("AnQuanApi.UserInfoApi.GetUserInfor", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * The message list comes from the AnQuanApi.Product.GetZiXunData method, outside the
     * UserInfoApi namespace used by getUserInfo.
     */
    @Override
    public void getMessageList(ResultCallback<ZYMessageList> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        // WeiZhi is fixed at the string "10" rather than taken from the caller, unlike
        // InformationApi.getInformationCarousel.
        params.put("WeiZhi", "10");
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getMessageList("AnQuanApi.Product.GetZiXunData", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * Study information uses the UserInfoApiV2 namespace and the GetStudyInfor method with the
     * same fields as getUserInfo, and returns a StudyInfoBean.
     */
    @Override
    public void getStudyInfo(ResultCallback<StudyInfoBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String paramsStr = params.build();
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getStudyInfo("AnQuanApi.UserInfoApiV2.GetStudyInfor", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
