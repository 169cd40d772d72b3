package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.ExamPaperRequest implements it.
 */
public interface ExamPaperService {

    interface ExamPaperCallback {
        void loadExamPaper(String eDirID, String subjectID, String zhangJieOne, String zhangJieTwo,
                int peiZhiTableID, ResultCallback<ZYKaoDianPaperBean> callback);
    }

    /** What presenter.PaperPresenter reports: the chapter paper the server made. */
    interface HomeView {
        void showPaper(ZYKaoDianPaperBean paper);
    }
}
