/*
 * Asks for the exam records of one directory, subject and paper type and gives the whole answer to
 * onHistoryLoaded. A failed call instead writes its message through the status helper.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PaperCollectionApi;
import com.zalronix.anquan.contract.HistoryContract;
import com.zalronix.anquan.helper.StatusViewHelper;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;
import com.zalronix.anquan.net.ResultCallback;

/**
 * Loads the papers the user took of a subject and paper type; a failure is shown in the list's
 * place.
 */
public class HistoryPresenter {

    private final HistoryContract.View view;
    private final StatusViewHelper statusView;
    private final PaperCollectionApi api = new PaperCollectionApi();

    public HistoryPresenter(HistoryContract.View view, StatusViewHelper statusView) {
        this.view = view;
        this.statusView = statusView;
    }

    public void requestHistory(String directory, int subjectId, int paperType) {
        api.getExamRecordList(directory, subjectId, paperType, new ResultCallback<ZYHistoricalTest>() {
            @Override
            public void onSuccess(ZYHistoricalTest data) {
                // The answer is passed on whatever its Result, so the view has to check it, and
                // progress is hidden afterwards on both paths.
                view.onHistoryLoaded(data);
                view.hideProgress();
            }

            @Override
            public void onFailure(String message) {
                statusView.showMessage(message);
                view.hideProgress();
            }
        });
    }
}
