package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.AdApi;
import com.zalronix.anquan.api.AgreementRequest;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.UserInfoApi;
import com.zalronix.anquan.httpbean.AgreementBean;
import com.zalronix.anquan.httpbean.AlertGuangGaoBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.view.CollectionView;

/**
 * What the main screen may pop up on start: the day's alert ad, and whether the user's account has
 * already accepted the agreement.
 */
public class PopupHelper {

    private final CollectionView adView;
    private final UserInfoApi.UserInfoView userView;

    public <V extends CollectionView & UserInfoApi.UserInfoView> PopupHelper(V view) {
        this.adView = view;
        this.userView = view;
    }

    /** Asks whether the logged-in account has accepted the agreement; only a yes is reported. */
    public void load() {
        if (!UserSession.isLogin()) {
            return;
        }
        new AgreementRequest().isAgreed(new ResultCallback<AgreementBean>() {
            @Override
            public void onSuccess(AgreementBean data) {
                if ("true".equals(data.getResult()) && data.getData() != null
                        && "1".equals(data.getData().getIsAgree())) {
                    userView.onAgreementAccepted(data, data.getData().getVersion());
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /** The alert ad of the day. */
    public void loadAlertAd() {
        new AdApi().fetchAlertAd(new ResultCallback<AlertGuangGaoBean>() {
            @Override
            public void onSuccess(AlertGuangGaoBean data) {
                if ("true".equals(data.getResult())) {
                    adView.onDataLoaded(data);
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
