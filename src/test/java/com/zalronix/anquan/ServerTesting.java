package com.zalronix.anquan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The server replacement for each test, nobody logged in; helpers to wait, log in and follow screens. */
public abstract class ServerTesting {

    protected AnquanServer server;

    @Before
    public void startServer() {
        clicksAgain();
        server = new AnquanServer();
        System.setProperty(ServerConfig.SERVER_PROPERTY, server.start());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerConfig.SERVER_PROPERTY);
        clicksAgain();
    }

    /** ButterKnife drops clicks until a posted task runs; a test that ended before it ran leaves them off. */
    private static void clicksAgain() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until the condition holds (api answers arrive on it), for up to 5 s. */
    protected static void await(Callable<Boolean> condition) {
        await(250, condition);
    }

    /** Runs the main looper until the condition holds, trying every 20 ms. */
    protected static void await(int tries, Callable<Boolean> condition) {
        try {
            for (int i = 0; i < tries; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        fail("timed out");
    }

    /** Logs in through the app's own request and stores the session; null when the server refuses. */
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

    /** Waits for the screen to start another one, checks which, and returns its Intent. */
    protected static Intent awaitStarted(Activity activity, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Row `position` of a list once its adapter holds it, the list laid out 1000 x 3000 px. */
    protected static View row(RecyclerView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position);
    }

    /** The view of the ConfirmDialog the screen shows, or null. */
    protected static View confirmDialog(FragmentActivity screen) {
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        return dialog == null ? null : dialog.getView();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
