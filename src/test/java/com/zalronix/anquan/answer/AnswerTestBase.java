package com.zalronix.anquan.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.api.LoginRequest;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.data.ExamDataCache;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.server.AnquanServer;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server replacement and logs in user 13800138000 as the login screen stores it. */
public abstract class AnswerTestBase {

    protected AnquanServer server;
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        server = new AnquanServer();
        System.setProperty("anquan.server", server.start());
        ExamDataCache.getInstance().setPaperBean(null);
        final ZYLoginBean[] login = new ZYLoginBean[1];
        new LoginRequest().login(context, "13800138000", "123456", "", "1", new ResultCallback<ZYLoginBean>() {
            public void onSuccess(ZYLoginBean data) { login[0] = data; }
            public void onFailure(String message) { }
        });
        waitFor(() -> login[0] != null);
        SpUtils.put(context, "AuthKey", login[0].getResultData().getAuthKey());
        SpUtils.put(context, "UserGroupId", login[0].getResultData().getUserGroupId());
        UserSession.setSubjectId("1");
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("anquan.server");
    }

    /** Lets the main looper run until the condition holds (server answers come on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    protected ZYDatiActivity startDati(Intent intent) throws Exception {
        ZYDatiActivity dati = Robolectric.buildActivity(ZYDatiActivity.class, intent).setup().get();
        waitFor(() -> pager(dati).getAdapter() != null);
        return dati;
    }

    protected static ViewPager pager(android.app.Activity a) {
        return a.findViewById(R.id.dati_viewpage);
    }

    /** The page on screen. */
    protected static View page(ZYDatiActivity dati) {
        ViewPager p = pager(dati);
        return p.findViewWithTag("SubjectPagerAdapter2" + p.getCurrentItem());
    }

    /** Taps a view and lets the main looper run (ButterKnife's click debounce is re-armed there). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the option of a letter on the page on screen. */
    protected static void choose(ZYDatiActivity dati, String letter) {
        ViewGroup options = page(dati).findViewById(R.id.subject_type_options);
        click(options.findViewWithTag(letter));
    }

    /** The text of a view of a screen or of a page. */
    protected static String text(Object root, int id) {
        View view = root instanceof View ? ((View) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
