package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PastExamApi;
import com.zalronix.anquan.fragment.BaseFragment;
import com.zalronix.anquan.httpbean.ZYZhenTiExamListBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * Loads the papers of a subject and paper type for a list page: the list, the server's refusal,
 * or the network failure; each ends the page's refresh.
 */
public class PaperListPresenter {

    private final BaseFragment view;
    private final PastExamApi api = new PastExamApi();

    public PaperListPresenter(BaseFragment view) {
        this.view = view;
    }

    public void requestPaperList(String eDirId, int subjectId, int paperType) {
        api.getPastExamList(eDirId, subjectId, paperType, new ResultCallback<ZYZhenTiExamListBean>() {
            @Override
            public void onSuccess(ZYZhenTiExamListBean data) {
                if ("true".equals(data.getResult())) {
                    view.onDataLoaded(data);
                } else {
                    view.showError(data.getErrMsg());
                }
                view.hideProgress();
            }

            @Override
            public void onFailure(String message) {
                view.showNetworkError(message);
                view.hideProgress();
            }
        });
    }
}
