package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.api.ModeRankApi;
import com.zalronix.anquan.fragment.BaseFragment;
import com.zalronix.anquan.httpbean.ModeShareBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ServerAnswer;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * The mock contest's ranks of a subject: the user's own (loadRank), everybody's (loadAllRank) and
 * the share card (loadShareInfo); each reaches the page's showData.
 */
public class MyModeRankPresenter {

    private BaseFragment fragment;
    private BaseActivity activity;
    private final ModeRankApi api = new ModeRankApi();

    public MyModeRankPresenter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public MyModeRankPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    private void show(Object data) {
        if (fragment != null) {
            fragment.showData(data);
        } else {
            activity.showData(data);
        }
    }

    /** The lists need the server's data, so a refusal is only told. */
    public void loadRank(String subjectId) {
        api.getMyModeRank(subjectId, ServerAnswer.accepted(this::show));
    }

    public void loadAllRank(String subjectId) {
        api.getAllModeRank(subjectId, ServerAnswer.accepted(this::show));
    }

    /** The share card's page reads the Result itself. */
    public void loadShareInfo(String subjectId) {
        api.getModeShare(subjectId, new ResultCallback<ModeShareBean>() {
            @Override
            public void onSuccess(ModeShareBean data) {
                show(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
