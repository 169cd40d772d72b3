/*
 * Handles two package requests for PayContract: reading a paid course package's details and
 * registering a free package for the current user. Each builds the same map from UserSession
 * credentials, the package id and AppId, serializes it with RequestParams.build and calls
 * ApiService2 on the shared base URL. Results reach the callback on the main thread: ZYPayBean for
 * the details call and EmptyBean for the insert.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.PayContract;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYPayBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Both requests build identical parameter maps and differ only in method name and service
 * call.
 */
public class PackageApi implements PayContract.PackageService {

    /**
     * packageID goes out unchanged under "PackageId"; no null or empty check is made here.
     */
    @Override
    public void getPackageDetails(String packageID, ResultCallback<ZYPayBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PackageId", packageID);
        params.put("AppId", 31);

        String paramsStr = params.build();
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .getPackageDetails("AnQuanApi.KeCheng.FuFeiKeChengXiangQin", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * The package id and credentials are read when the method runs, so the insert applies to
     * whichever user UserSession holds at that moment.
     */
    @Override
    public void insertFreePackage(String packageID, ResultCallback<EmptyBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("PackageId", packageID);
        params.put("AppId", 31);

        String paramsStr = params.build();
        // This method name uses the KeChengV2 namespace, while the details call uses KeCheng,
        // although both go through ApiService2.
        ApiClientBuilder
                .forBaseUrl("https://service.example/api/")
                .create(ApiService2.class)
                .insertFreePackage("AnQuanApi.KeChengV2.InsertLingYuanTaoCan", "2", String.valueOf(System.currentTimeMillis()), paramsStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver(callback));
    }
}
