package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.CurriculumApi;
import com.zalronix.anquan.contract.CourseContract2;
import com.zalronix.anquan.contract.CurriculumContract;
import com.zalronix.anquan.httpbean.ZYCurriculumBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ServerAnswer;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * One subject's live classes and course packages, and the reservation of a live class.
 */
public class CoursePresenter2 {

    private CourseContract2.CourseView view;
    private CurriculumContract.Model model = new CurriculumApi();

    public CoursePresenter2(CourseContract2.CourseView view) {
        this.view = view;
    }

    /**
     * The page reads Result itself: an answer without data leaves it on its empty state.
     */
    public void loadCourseList(String subjectId, String packageId, String liveType) {
        model.getCurriculumList(subjectId, packageId, liveType, new ResultCallback<ZYCurriculumBean>() {
            @Override
            public void onSuccess(ZYCurriculumBean data) {
                view.showCurriculum(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Only a reservation the server took reaches the page; a refusal shows the server's message.
     */
    public void reserveLive(String liveClassId, int type) {
        model.bookLiveClass(liveClassId, type, ServerAnswer.accepted(view::showData));
    }
}
