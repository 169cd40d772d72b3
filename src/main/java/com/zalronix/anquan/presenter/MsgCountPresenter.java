package com.zalronix.anquan.presenter;

import com.zalronix.anquan.activity.BaseActivity;
import com.zalronix.anquan.api.MessageCountApi;
import com.zalronix.anquan.fragment.BaseFragment;
import com.zalronix.anquan.httpbean.MsgCountBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The unread message counts per message type, for the message centre and the question bank's
 * badge. The answer reaches the screen's onDataLoaded.
 */
public class MsgCountPresenter {

    private interface View {
        void onDataLoaded(Object data);
    }

    private final View view;

    public MsgCountPresenter(BaseActivity activity) {
        view = activity::onDataLoaded;
    }

    public MsgCountPresenter(BaseFragment fragment) {
        view = fragment::onDataLoaded;
    }

    public void getMsgCount() {
        new MessageCountApi().getMessageCount(new ResultCallback<MsgCountBean>() {
            @Override
            public void onSuccess(MsgCountBean data) {
                view.onDataLoaded(data);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
