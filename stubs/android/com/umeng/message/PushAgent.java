package com.umeng.message;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng push (com.umeng.message), which Maven Central does not serve: there is no
 * push service, so switching it on or off and removing an alias are only written to the log.
 */
public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void enable(IUmengCallback callback) {
        Log.d("PushAgent", "enable");
    }

    public void disable(IUmengCallback callback) {
        Log.d("PushAgent", "disable");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        Log.d("PushAgent", "deleteAlias " + type);
    }
}
