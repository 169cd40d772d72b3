package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYPayBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.PackageApi implements it.
 */
public interface PayContract {

    interface PackageService {
        void getPackageDetails(String packageID, ResultCallback<ZYPayBean> callback);

        void insertFreePackage(String packageID, ResultCallback<EmptyBean> callback);
    }

    /** The course details screen (presenter.OrderPresenter). */
    interface PayView {
        void onPayInfo(ZYPayBean payBean);

        void onPurchaseResult(EmptyBean emptyBean);

        void onEmptyResult(EmptyBean emptyBean);

        void onExtraResult(Object extra1, Object extra2);
    }
}
