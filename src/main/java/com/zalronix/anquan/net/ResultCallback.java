package com.zalronix.anquan.net;

/**
 * What an api call reports to its caller. onSuccess gets every bean the server answered with,
 * whatever its Result says (the screens read Result and ErrMsg themselves); onFailure gets the
 * message when no bean arrives (no connection, an HTTP error status, a body that does not parse).
 */
public interface ResultCallback<T> {

    void onSuccess(T data);

    void onFailure(String message);
}
