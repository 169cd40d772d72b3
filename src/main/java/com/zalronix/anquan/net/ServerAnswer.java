package com.zalronix.anquan.net;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * A server answer to a screen's or a presenter's call.
 * What went wrong is shown as a toast: a failure's message, and the ErrMsg of an answer whose Result
 * is not "true". The receiver gets the answers whose Result is "true" ({@link #accepted}), or every
 * answer, a refused one after its ErrMsg is shown ({@link #every}).
 */
public final class ServerAnswer<T extends ZYBaseHttpBean> implements ResultCallback<T> {

    public interface Receiver<T> {
        void onDone(T data);
    }

    private final Receiver<? super T> receiver;
    private final boolean refusedToo;

    private ServerAnswer(Receiver<? super T> receiver, boolean refusedToo) {
        this.receiver = receiver;
        this.refusedToo = refusedToo;
    }

    public static <T extends ZYBaseHttpBean> ServerAnswer<T> accepted(Receiver<? super T> receiver) {
        return new ServerAnswer<>(receiver, false);
    }

    public static <T extends ZYBaseHttpBean> ServerAnswer<T> every(Receiver<? super T> receiver) {
        return new ServerAnswer<>(receiver, true);
    }

    @Override
    public void onSuccess(T data) {
        boolean accepted = "true".equals(data.getResult());
        if (!accepted) {
            ToastUtils.show(data.getErrMsg());
        }
        if (accepted || refusedToo) {
            receiver.onDone(data);
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(message);
    }
}
