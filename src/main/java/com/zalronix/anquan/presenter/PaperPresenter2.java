package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.api.PaperQuestionApi;
import com.zalronix.anquan.api.SmartPaperApi;
import com.zalronix.anquan.contract.PaperContract;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.listener.callback.ResponseCallback;
import com.zalronix.anquan.net.ResultCallback;

/**
 * Loads a paper's questions for the paper, answering and report screens. The questions go to the
 * screen's own callback: ResponseCallback.onRequestSuccess (answering), PaperView.showData
 * (paper), else BaseActivity.onDataLoaded (report). A refusal or a failed call goes to
 * BaseActivity.showError.
 */
public class PaperPresenter2 {

    private final BaseActivity activity;
    private final Object view;
    private final PaperQuestionApi questionApi = new PaperQuestionApi();

    public PaperPresenter2(BaseActivity activity, Object view) {
        this.activity = activity;
        this.view = view;
    }

    private final ResultCallback<ZYPaperQuestionListBean> questionsCallback = new ResultCallback<ZYPaperQuestionListBean>() {
        @Override
        public void onSuccess(ZYPaperQuestionListBean data) {
            if ("true".equals(data.getResult()) && data.getQuestions() != null) {
                deliver(data);
            } else {
                activity.showError(data.getErrMsg());
            }
        }

        @Override
        public void onFailure(String message) {
            activity.showError(message);
        }
    };

    private void deliver(ZYBaseHttpBean bean) {
        if (view instanceof ResponseCallback) {
            ((ResponseCallback) view).onRequestSuccess(bean);
        } else if (view instanceof PaperContract.PaperView) {
            ((PaperContract.PaperView) view).showData(bean);
        } else {
            activity.onDataLoaded(bean);
        }
    }

    /**
     * A paper's questions; with a record id (above 0) each carries the record's answer, and with
     * redo 1 none does. onlyError above 0 keeps the record's wrong ones.
     */
    public void getPaperQuestions(int paperId, int kaoshiMode, int redoMode, int recordId, int onlyError) {
        questionApi.getPaperQuestions(paperId, kaoshiMode, redoMode, recordId, onlyError, questionsCallback);
    }

    /**
     * The questions of a subject's collection (shouCangTypeId "1") or error book (cuoTiTypeId
     * "1"), of category kaoshiMode.
     */
    public void getSubjectQuestions(int subjectId, int paperId, int kaoshiMode, int redoMode, int recordId, int onlyError,
                                    String shouCangTypeId, String cuoTiTypeId) {
        questionApi.getPaperQuestionsByCache(subjectId, paperId, kaoshiMode, redoMode, recordId, onlyError,
                shouCangTypeId, cuoTiTypeId, questionsCallback);
    }

    /** Makes a smart paper for a subject; the paper screen reads its Result itself. */
    public void getSmartPaper(String subjectId) {
        new SmartPaperApi().getSmartPaper(subjectId, new ResultCallback<ZYKaoDianPaperBean>() {
            @Override
            public void onSuccess(ZYKaoDianPaperBean data) {
                ((PaperContract.PaperView) view).showKaoDianPaper(data);
            }

            @Override
            public void onFailure(String message) {
                activity.showError(message);
            }
        });
    }
}
