/*
 * Converts the subject list reply into ClassifyFilterInfo pairs of id and name, in the server's
 * order, and hands the wrapped list to the activity. A failed call becomes a toast.
 */
package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.api.SubjectListRequest;
import com.zalronix.anquan.httpbean.ClassifyFilterBean;
import com.zalronix.anquan.httpbean.ClassifyFilterInfo;
import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;
import com.zalronix.anquan.net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the subjects a user can choose for "my subjects" and hands them to the screen's
 * onDataLoaded as a ClassifyFilterBean.
 */
public class ClassifyFilterPresenter {

    private final BaseActivity view;

    public ClassifyFilterPresenter(BaseActivity view) {
        this.view = view;
    }

    public void loadClassifyList(int examId) {
        // The int exam id is turned into text because SubjectListRequest takes a string; for
        // example, 12 becomes "12".
        new SubjectListRequest().fetchSubjectList(String.valueOf(examId), new ResultCallback<ZYSubjectLanMuBean>() {
            @Override
            public void onSuccess(ZYSubjectLanMuBean data) {
                List<ClassifyFilterInfo> list = new ArrayList<>();
                // A null Data yields an empty list rather than an error, and Result is never
                // checked, so a refused reply still reaches the view as an empty filter.
                if (data.getData() != null) {
                    for (ZYSubjectLanMuBean.DataBean subject : data.getData()) {
                        list.add(new ClassifyFilterInfo(subject.getSubjectID(), subject.getName()));
                    }
                }
                view.onDataLoaded(new ClassifyFilterBean(list));
            }

            @Override
            public void onFailure(String message) {
                view.showToast(message);
            }
        });
    }
}
