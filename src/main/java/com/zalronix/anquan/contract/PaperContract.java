package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.SmartPaperApi implements it, and the paper screen's side,
 * which presenter.PaperPresenter2 calls.
 */
public interface PaperContract {

    interface SmartPaperService {
        void getSmartPaper(String subjectId, ResultCallback<ZYKaoDianPaperBean> callback);
    }

    interface PaperView {
        /** A paper's questions (ZYPaperQuestionListBean). */
        void showData(ZYBaseHttpBean bean);

        /** A smart paper made for a subject, whatever its Result. */
        void showKaoDianPaper(ZYKaoDianPaperBean bean);

        void showTaggedData(Object object, ZYBaseHttpBean bean);
    }
}
