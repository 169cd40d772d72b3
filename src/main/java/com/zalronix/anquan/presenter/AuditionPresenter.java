/*
 * Forwards a saved watch-time string to LearnTimeRequest and passes the server's reply to the view
 * whatever its Result. A failed call only shows a toast, and the view hears nothing.
 */
package com.zalronix.anquan.presenter;

import android.content.Context;

import com.zalronix.anquan.api.LearnTimeRequest;
import com.zalronix.anquan.contract.AddressCallback;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * Sends the watch time a video screen saved ("PlayTime": {"data": start, "shichang": seconds}).
 */
public class AuditionPresenter {

    private final Context context;
    private final AddressCallback.NetworkCallback view;
    /**
     * Held as the LearnTimeApiListener interface, so only its methods are reachable.
     */
    private final AddressCallback.LearnTimeApiListener api = new LearnTimeRequest();

    public AuditionPresenter(Context context, AddressCallback.NetworkCallback view) {
        this.context = context;
        this.view = view;
    }

    /**
     * playTime is sent as given; no parsing or checking happens here.
     */
    public void uploadPlayTime(String playTime) {
        api.uploadLearnTime(context, playTime, new ResultCallback<ZYAddressDelete>() {
            @Override
            public void onSuccess(ZYAddressDelete data) {
                view.onTimeUploadResult(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
