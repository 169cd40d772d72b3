package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.api.ExamAnswerRequest;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.listener.callback.ResponseCallback;
import com.zalronix.anquan.net.ResultCallback;

import org.json.JSONArray;

/**
 * Uploads a paper's answers (saved for later, or handed in to be scored) and error reports on a
 * question. Results go to ResponseCallback.onRequestSuccess when the screen is one (answering),
 * else to BaseActivity.onDataLoaded (report); a refusal or a failed call to showError.
 */
public class ExamSubmitPresenter {

    private final BaseActivity activity;
    private final ExamAnswerRequest request = new ExamAnswerRequest();

    public ExamSubmitPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    private <T extends ZYBaseHttpBean> ResultCallback<T> callback() {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                if (!"true".equals(data.getResult())) {
                    onFailure(data.getErrMsg());
                } else if (activity instanceof ResponseCallback) {
                    ((ResponseCallback) activity).onRequestSuccess(data);
                } else {
                    activity.onDataLoaded(data);
                }
            }

            @Override
            public void onFailure(String message) {
                activity.hideProgress();
                activity.showError(message);
            }
        };
    }

    /**
     * isBaoCun 1 saves the paper unfinished, 0 hands it in. spendTime is in seconds, tiHao the
     * number of the question the user is on.
     */
    public void uploadExamAnswers(int paperId, long startMillis, long endMillis, JSONArray answers, int spendTime,
                                  int isBaoCun, int examType, int tiHao) {
        activity.showProgress();
        request.uploadExamAnswers(paperId, startMillis, endMillis, answers, spendTime, isBaoCun, examType, tiHao,
                this.<ZYUploadExamAnswersBean>callback());
    }

    public void uploadErrorSubject(int paperId, String sbjId) {
        request.uploadExamSubjectError(paperId, sbjId, this.<EmptyBean>callback());
    }
}
