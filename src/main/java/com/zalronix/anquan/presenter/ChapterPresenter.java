/*
 * One presenter serves either an activity or a fragment, chosen by which constructor is used. Both
 * requests share one inner Callback that routes the reply to whichever view was set.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.api.PastExamApi;
import com.zalronix.anquan.api.SubjectListRequest;
import com.zalronix.anquan.fragment.BaseFragment;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;
import com.zalronix.anquan.httpbean.ZYZhenTiExamListBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The exam's subjects (the subject tabs), and a subject's paper list: each answer goes to the
 * screen's onDataLoaded, a failed call to its onError (activity) or showError (page).
 */
public class ChapterPresenter {

    /**
     * Exactly one of these two is set, by the constructor used; the other stays null.
     */
    private BaseActivity activityView;
    private BaseFragment fragmentView;

    public ChapterPresenter(BaseActivity view) {
        activityView = view;
    }

    public ChapterPresenter(BaseFragment view) {
        fragmentView = view;
    }

    public void getChapters(String examId) {
        // A fresh request object is made per call; nothing is kept between calls.
        new SubjectListRequest().fetchSubjectList(examId, new Callback<ZYSubjectLanMuBean>());
    }

    public void loadPaperList(String eDirId, int subjectId, int paperType) {
        new PastExamApi().getPastExamList(eDirId, subjectId, paperType, new Callback<ZYZhenTiExamListBean>());
    }

    private class Callback<T extends ZYBaseHttpBean> implements ResultCallback<T> {
        @Override
        public void onSuccess(T data) {
            // The constructor argument must not be null: when there is no activity, the fragment
            // is called without a check.
            if (activityView != null) {
                // Every parsed reply is passed on, whatever its Result.
                activityView.onDataLoaded(data);
            } else {
                fragmentView.onDataLoaded(data);
            }
        }

        @Override
        public void onFailure(String message) {
            if (activityView != null) {
                activityView.onError(message);
            } else {
                fragmentView.showError(message);
            }
        }
    }
}
