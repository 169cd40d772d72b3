/*
 * Saves the user's profile fields and head image through ApiService2, both signed with the
 * session's group id, auth key and app id 31. saveUserInfo sends req as one argument to
 * editUserInfo. saveUserHeadImage builds a multipart map of method, version, timestamp, the image
 * and req for uploadHeadImage. Both run on a new thread and deliver to the callback on the main
 * thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.UserInfoApi;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.ZYSaveImageBean;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestBuilder;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoRequest implements UserInfoApi.UserInfoApiListener {
    @Override
    public void saveUserInfo(String nickName, String xueLi, String sex, String workNianXian, ResultCallback<ZYSaveUserInfo> callback) {
        RequestParams params=new RequestParams();
        params.put("UserGroupId",UserSession.getUserGroupId());
        params.put("UserAuthKey",UserSession.getUserAuthKey());
        // The four profile values go into req exactly as the caller gives them, under method
        // AnQuanApi.UserInfoApi.EditUserInfo version 2.
        params.put("NickName",nickName);
        params.put("XueLi",xueLi);
        params.put("Sex",sex);
        params.put("WorkNianXian",workNianXian);
        params.put("AppId", 31);
        String stringReq=params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .editUserInfo("AnQuanApi.UserInfoApi.EditUserInfo","2",System.currentTimeMillis()+"",stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }



    @Override
    public void saveUserHeadImage(String uImg, ResultCallback<ZYSaveImageBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put( "AppId", 31);
        String stringReq = params.build();
        // UImg is its own part outside req, so the req string above never includes the image.
        Map<String, okhttp3.RequestBody> partMap = RequestBuilder.newBuilder()
                .add("method", "AnQuanApi.UserInfoApi.SaveUserHeadImage")
                .add("v", "2")
                .add("timestamp",System.currentTimeMillis()+ "")
                .add( "UImg", uImg)
                .add("req", stringReq)
                .build();
        // The partMap takes the place of the separate method, version and timestamp arguments used
        // by the other calls; the reply decodes into ZYSaveImageBean.
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .uploadHeadImage(partMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }
}
