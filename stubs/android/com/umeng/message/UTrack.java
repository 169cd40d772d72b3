package com.umeng.message;

/**
 * Stand-in for Umeng push's UTrack (com.umeng.message), which Maven Central does not serve: only
 * its callback type is used.
 */
public class UTrack {

    public interface ICallBack {

        void onMessage(boolean isSuccess, String message);
    }
}
