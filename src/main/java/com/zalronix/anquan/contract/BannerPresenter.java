package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.httpbean.StudyItemBean;
import com.zalronix.anquan.httpbean.ZYShouYeListBean;

/**
 * The question-bank page of one subject, as presenter.StudyPresenter reports to it.
 */
public interface BannerPresenter {

    interface BannerView {
        /** The subject's chapters with the user's progress (api.PracticeApi). */
        void showChapters(StudyItemBean studyState);

        /** Days left until the exam. */
        void showBackTime(BackTimeBean backTimeBean);

        /** The home list of the older chapter call (PracticeApi.getPracticeListFast). */
        void onHomeListResult(ZYShouYeListBean shouYeListBean);

        /** A load has ended, answered or not. */
        void finishRefresh();
    }
}
