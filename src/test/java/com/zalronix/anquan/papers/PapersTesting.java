package com.zalronix.anquan.papers;

import android.content.Intent;

import com.zalronix.anquan.ServerTesting;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

/** The server replacement for each test, with the seeded user 13800138000 logged in. */
abstract class PapersTesting extends ServerTesting {

    @Before
    public void logInSeededUser() {
        assertNotNull(login("13800138000", "123456"));
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }
}
