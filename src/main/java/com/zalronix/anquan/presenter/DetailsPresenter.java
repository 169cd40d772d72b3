/*
 * Requests one article's details by the relation id and source id fixed at construction. A
 * delivered answer goes to onDetailsLoaded as it is, whatever its Result.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.InformationDetailsApi;
import com.zalronix.anquan.contract.ConsultationDetailsView;
import com.zalronix.anquan.httpbean.ZYInformationDetails;
import com.zalronix.anquan.net.ResultCallback;

/**
 * Loads a news article's details (sourceId is the app's source, "31").
 */
public class DetailsPresenter {

    private final ConsultationDetailsView.ConsultationDetailsCallback view;
    private final String relationId;
    private final String sourceId;

    public DetailsPresenter(ConsultationDetailsView.ConsultationDetailsCallback view, String relationId, String sourceId) {
        this.view = view;
        this.relationId = relationId;
        this.sourceId = sourceId;
    }

    public void loadData() {
        // Nothing is cached, so each loadData call sends its own request and each delivered answer
        // reaches onDetailsLoaded.
        new InformationDetailsApi().getInformationDetails(relationId, sourceId, new ResultCallback<ZYInformationDetails>() {
            @Override
            public void onSuccess(ZYInformationDetails data) {
                view.onDetailsLoaded(data);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
