package com.umeng.message;

/**
 * Stand-in for Umeng push's IUmengCallback (com.umeng.message), which Maven Central does not
 * serve.
 */
public interface IUmengCallback {

    void onSuccess();

    void onFailure(String s, String s1);
}
