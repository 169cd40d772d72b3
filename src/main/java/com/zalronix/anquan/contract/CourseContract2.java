package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYCurriculumBean;

/**
 * The view side of one subject's course page (CourseItemFragment), as presenter.CoursePresenter2
 * calls it; the api side is CurriculumContract.Model.
 */
public interface CourseContract2 {

    interface CourseView {
        /** A live class was reserved: the server's EmptyBean answer with Result "true". */
        void showData(Object data);

        void showCurriculum(ZYCurriculumBean bean);
    }
}
