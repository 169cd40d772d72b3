package com.zalronix.anquan.account;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.ServerTesting;

import static org.robolectric.Shadows.shadowOf;

/** The server replacement for each test, nobody logged in; helpers to type, click and register. */
public abstract class AccountTesting extends ServerTesting {

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the code screen as a new user does: asks for the SMS code, types it and submits. */
    protected void register(Activity code, String phone, String password) {
        type(code, R.id.etPhone, phone);
        click(code, R.id.Count_down_time);
        await(() -> server.lastSmsCode(phone) != null);
        type(code, R.id.etSms, server.lastSmsCode(phone));
        type(code, R.id.etPwd, password);
        click(code, R.id.code_register);
    }
}
