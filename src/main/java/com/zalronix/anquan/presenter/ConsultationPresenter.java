/*
 * Fetches the collected news articles in one request and ends in one of two places: the list
 * callback for an accepted answer, or the status helper, which puts the server's refusal or the
 * failure message where the list would be.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.ConsultationCollectionApi;
import com.zalronix.anquan.contract.ConsultationView;
import com.zalronix.anquan.helper.StatusViewHelper;
import com.zalronix.anquan.httpbean.ZYConsultation;
import com.zalronix.anquan.net.ResultCallback;

import java.util.ArrayList;

/**
 * The news articles the user has collected. A refused or failed load shows its message in the
 * list's place.
 */
public class ConsultationPresenter {

    private final ConsultationView.ConsultationCallback view;
    private final StatusViewHelper statusHelper;

    public ConsultationPresenter(ConsultationView.ConsultationCallback view, StatusViewHelper statusHelper) {
        this.view = view;
        this.statusHelper = statusHelper;
    }

    public void loadData() {
        new ConsultationCollectionApi().getConsultationCollection(new ResultCallback<ZYConsultation>() {
            @Override
            public void onSuccess(ZYConsultation data) {
                // Only the exact string "true" counts as accepted, and any other Result, including
                // null, shows ErrMsg instead.
                if (!"true".equals(data.getResult())) {
                    statusHelper.showMessage(data.getErrMsg());
                } else {
                    // A missing list becomes an empty one, so onListLoaded never receives null.
                    view.onListLoaded(data.getData() == null ? new ArrayList<ZYConsultation.DataBean>() : data.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                statusHelper.showMessage(message);
            }
        });
    }
}
