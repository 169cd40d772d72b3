package com.zalronix.anquan.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.ServerTesting;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.data.ExamDataCache;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Logs in user 13800138000 as the login screen stores it, with subject 1 chosen and no paper cached. */
public abstract class AnswerTestBase extends ServerTesting {

    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        ExamDataCache.getInstance().setPaperBean(null);
        assertNotNull(login("13800138000", "123456"));
        UserSession.setSubjectId("1");
    }

    protected ZYDatiActivity startDati(Intent intent) {
        ZYDatiActivity dati = start(ZYDatiActivity.class, intent);
        await(300, () -> pager(dati).getAdapter() != null);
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
