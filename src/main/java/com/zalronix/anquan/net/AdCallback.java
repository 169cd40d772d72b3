package com.zalronix.anquan.net;

/**
 * The callback some api classes take instead of ResultCallback, with the same two methods and the
 * same meaning: onSuccess gets every bean the server answered with, onFailure the message when no
 * bean arrives. Nothing in the first commit implements or calls it.
 */
public interface AdCallback<T> {

    void onSuccess(T data);

    void onFailure(String message);
}
