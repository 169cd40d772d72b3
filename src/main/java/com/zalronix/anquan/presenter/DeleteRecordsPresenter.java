package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.ErrorRecordApi;
import com.zalronix.anquan.contract.CollectionContract;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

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
        new ErrorRecordApi().deleteErrorRecord(ids, tableName, new ResultCallback<ZYAddressDelete>() {
            @Override
            public void onSuccess(ZYAddressDelete data) {
                if ("true".equals(data.getResult())) {
                    view.onDeleteResult(data);
                } else {
                    ToastUtils.show(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
