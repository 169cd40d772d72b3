package com.zalronix.anquan.mine;

import android.os.Looper;
import android.view.View;

import com.zalronix.anquan.api.LoginRequest;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.server.AnquanServer;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The server replacement for each test, with the seeded user 13800138000 logged in. */
public abstract class MineTesting {

    protected AnquanServer server;

    @Before
    public void startServer() {
        // ButterKnife drops clicks until a posted task runs; a test that ended before it ran leaves them off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = new AnquanServer();
        System.setProperty(ServerConfig.SERVER_PROPERTY, server.start());
        login("13800138000", "123456");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerConfig.SERVER_PROPERTY);
    }

    /** Logs in through the app's own request; null when the server refuses. */
    protected static ZYLoginBean login(String phone, String password) {
        final ZYLoginBean[] answer = new ZYLoginBean[1];
        final boolean[] done = new boolean[1];
        new LoginRequest().login(RuntimeEnvironment.getApplication(), phone, password, "", "1", new ResultCallback<ZYLoginBean>() {
            public void onSuccess(ZYLoginBean data) { answer[0] = data; done[0] = true; }
            public void onFailure(String message) { done[0] = true; }
        });
        await(() -> done[0]);
        if (answer[0] == null || !"true".equals(answer[0].getResult())) {
            return null;
        }
        SpUtils.put(RuntimeEnvironment.getApplication(), "AuthKey", answer[0].getResultData().getAuthKey());
        SpUtils.put(RuntimeEnvironment.getApplication(), "UserGroupId", answer[0].getResultData().getUserGroupId());
        return answer[0];
    }

    /** Runs the main looper until the condition holds (api answers arrive on it). */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
