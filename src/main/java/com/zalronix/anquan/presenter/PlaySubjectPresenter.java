/*
 * Loads one page of a lesson's practice papers through PlaySubjectApi and passes each answer to
 * the view's onDataLoaded.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.PlaySubjectApi;
import com.zalronix.anquan.contract.PlayRelatedContract;
import com.zalronix.anquan.net.ServerAnswer;

/**
 * The practice papers attached to a lesson.
 */
public class PlaySubjectPresenter {

    private final PlayRelatedContract.PlayRelatedView view;
    private final PlaySubjectApi api = new PlaySubjectApi();

    public PlaySubjectPresenter(PlayRelatedContract.PlayRelatedView view) {
        this.view = view;
    }

    public void getPlaySubject(String lessonId, int page) {
        // every also delivers refused answers after toasting their ErrMsg, so the view checks
        // Result itself; a failed call is only toasted.
        api.getPlaySubjects(lessonId, page, ServerAnswer.every(view::onDataLoaded));
    }
}
