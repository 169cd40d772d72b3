package com.zalronix.anquan.mine;

import android.view.View;

import com.zalronix.anquan.ServerTesting;

import org.junit.Before;

/** The server replacement for each test, with the seeded user 13800138000 logged in. */
public abstract class MineTesting extends ServerTesting {

    @Before
    public void logInSeededUser() {
        login("13800138000", "123456");
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
