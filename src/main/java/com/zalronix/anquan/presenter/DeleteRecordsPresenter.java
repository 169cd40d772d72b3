/*
 * Sends one delete request for the ids and table fixed at construction, and only an accepted
 * answer reaches onDeleteResult.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.ErrorRecordApi;
import com.zalronix.anquan.contract.CollectionContract;
import com.zalronix.anquan.net.ServerAnswer;

/**
 * Deletes the user's records ids (comma-separated) of the table tableName.
 */
public class DeleteRecordsPresenter {

    private final CollectionContract.View view;
    private final String ids;
    private final String tableName;

    public DeleteRecordsPresenter(CollectionContract.View view, String ids, String tableName) {
        this.view = view;
        this.ids = ids;
        this.tableName = tableName;
    }

    public void delete() {
        // Each call sends the same ids again, since they cannot change after construction.
        new ErrorRecordApi().deleteErrorRecord(ids, tableName, ServerAnswer.accepted(view::onDeleteResult));
    }
}
