package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PackageApi;
import com.zalronix.anquan.contract.PayContract;
import com.zalronix.anquan.httpbean.ZYPayBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ServerAnswer;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * A course package's details, and the sign-up to a free package once it has been shared.
 */
public class OrderPresenter {

    private PayContract.PayView view;
    private PayContract.PackageService model = new PackageApi();

    public OrderPresenter(PayContract.PayView view) {
        this.view = view;
    }

    public void loadPackageInfo(String packageId) {
        model.getPackageDetails(packageId, new ResultCallback<ZYPayBean>() {
            @Override
            public void onSuccess(ZYPayBean data) {
                view.onPayInfo(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Sharing is the price of a free package: the share signs the user up to it.
     */
    public void reportShare(String packageId) {
        model.insertFreePackage(packageId, ServerAnswer.every(view::onPurchaseResult));
    }
}
