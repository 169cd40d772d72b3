package com.zalronix.anquan.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the result of one api call to the callback the api class was given: the parsed bean to
 * onSuccess, or the failure's message to onFailure.
 */
public class CallbackObserver<T> implements Observer<T> {

    private ResultCallback<T> resultCallback;

    public CallbackObserver(ResultCallback<T> callback) {
        resultCallback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        resultCallback.onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        resultCallback.onFailure(message);
    }

    @Override
    public void onComplete() {
    }
}
