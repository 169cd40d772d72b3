package com.zalronix.anquan.papers;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.api.LoginRequest;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.server.AnquanServer;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The server replacement for each test, with the seeded user 13800138000 logged in. */
abstract class PapersTesting {

    AnquanServer server;

    @Before
    public void startServer() {
        server = new AnquanServer();
        System.setProperty(ServerConfig.SERVER_PROPERTY, server.start());
        final ZYLoginBean[] login = new ZYLoginBean[1];
        new LoginRequest().login(RuntimeEnvironment.getApplication(), "13800138000", "123456", "", "1",
                new ResultCallback<ZYLoginBean>() {
                    public void onSuccess(ZYLoginBean data) { login[0] = data; }
                    public void onFailure(String message) { fail(message); }
                });
        await(() -> login[0] != null);
        SpUtils.put(RuntimeEnvironment.getApplication(), "AuthKey", login[0].getResultData().getAuthKey());
        SpUtils.put(RuntimeEnvironment.getApplication(), "UserGroupId", login[0].getResultData().getUserGroupId());
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        server.stop();
        System.clearProperty(ServerConfig.SERVER_PROPERTY);
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Runs the main looper until the condition holds (api answers arrive on it). */
    static void await(BooleanSupplier condition) {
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

    /** Row `position` of the list once it is laid out. */
    static View row(RecyclerView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
