/*
 * Asks the server for a practice paper from a directory, subject, chapter, section and config id.
 * The delivered answer goes to showPaper whatever its Result, and a failed call only shows a
 * toast.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.ExamPaperRequest;
import com.zalronix.anquan.contract.ExamPaperService;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * The paper the server makes of one chapter (or knowledge point) for practice.
 */
public class PaperPresenter {

    private final ExamPaperService.HomeView view;
    private final ExamPaperRequest api = new ExamPaperRequest();

    public PaperPresenter(ExamPaperService.HomeView view) {
        this.view = view;
    }

    public void loadPaper(String eDirId, String subjectId, String chapterId, String sectionId, int configId) {
        // Nothing is cached, so each call sends its own request and each delivered answer reaches
        // showPaper.
        api.loadExamPaper(eDirId, subjectId, chapterId, sectionId, configId, new ResultCallback<ZYKaoDianPaperBean>() {
            @Override
            public void onSuccess(ZYKaoDianPaperBean data) {
                view.showPaper(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
