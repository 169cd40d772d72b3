package com.zalronix.anquan.mine;

import android.view.View;

import com.zalronix.anquan.ServerTesting;

import org.junit.Before;

import java.net.URL;
import java.util.Scanner;

/** The server replacement for each test, with the seeded user 13800138000 logged in. */
public abstract class MineTesting extends ServerTesting {

    @Before
    public void logInSeededUser() {
        login("13800138000", "123456");
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** The page the server answers at the URL. */
    protected static String get(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
