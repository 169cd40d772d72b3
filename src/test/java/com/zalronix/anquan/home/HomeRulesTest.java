/*
 * Robolectric rules for the main screen and its neighbours: extras passed by the subject page's
 * entry buttons and chapter rows, a subject page left before its countdown reply arrives, feedback
 * validation and session expiry, the rating prompt on the 21st open, and double-back exit followed
 * by the update download. Navigation helpers come from HomeJobsTest, and the server, login and
 * await come from MineTesting.
 */
package com.zalronix.anquan.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYFeedBackActivity;
import com.zalronix.anquan.activity.ZYIntelligentActivity;
import com.zalronix.anquan.activity.ZYStudyReportActivity;
import com.zalronix.anquan.activity.ZYTestCollectionActivity;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.mine.MineTesting;
import com.zalronix.anquan.update.UpdateChecker;
import com.zalronix.anquan.utils.SpUtils;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zalronix.anquan.home.HomeJobsTest.chapters;
import static com.zalronix.anquan.home.HomeJobsTest.main;
import static com.zalronix.anquan.home.HomeJobsTest.page;
import static com.zalronix.anquan.home.HomeJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest extends MineTesting {

    /**
     * Waits until the subject pager has an adapter and the first page lists two chapters, then
     * returns that page.
     */
    private static View subjectPage(MainActivity main) {
        ViewPager subjects = main.findViewById(R.id.vpHome);
        await(() -> subjects.getAdapter() != null && chapters(subjects).getAdapter().getItemCount() == 2);
        return page(subjects);
    }

    /**
     * The await with an always-true condition only gives await's own processing a chance to run
     * before the click; the intent returned is the next one queued, and reading it removes it from
     * the queue.
     */
    private static Intent click(MainActivity main, View page, int id) {
        await(() -> true);
        page.findViewById(id).performClick();
        return started(main);
    }

    @Test
    public void eachEntryButtonCarriesItsOwnExtrasAndAChapterTapOpensItsPaper() {
        MainActivity main = main(new Intent());
        View page = subjectPage(main);
        Intent smart = click(main, page, R.id.Intelligent_test);
        assertEquals(ZYIntelligentActivity.class.getName(), smart.getComponent().getClassName());
        assertEquals("安全生产法律法规", smart.getStringExtra("key_subject_name"));
        Intent report = click(main, page, R.id.Study_Report);
        assertEquals(ZYStudyReportActivity.class.getName(), report.getComponent().getClassName());
        assertFalse(report.hasExtra("key_type"));
        Intent collection = click(main, page, R.id.my_collection);
        assertEquals(ZYTestCollectionActivity.class.getName(), collection.getComponent().getClassName());
        // The default 42 ensures that reading 1 means the extra was really set.
        assertEquals(1, collection.getIntExtra("key_subject_id", 42));

        ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.rvChapter)).getChildAt(0).performClick();
        // The first chapter row opens the answering screen with paper 611 and column 11.
        Intent paper = awaitStarted(main, ZYDatiActivity.class);
        assertEquals(611, paper.getIntExtra("key_paper_id", 0));
        assertEquals(11, paper.getIntExtra("key_lanmuid", 0));
    }

    @Test
    public void aSubjectPageLeftBeforeItsCountdownArrivesIsSkipped() throws Exception {
        // An answer that throws reaches the thread's handler (which ends the app on a device).
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // By default an uncaught exception on this thread would go unnoticed here; rethrowing it
        // as AssertionError makes it fail the test, and the finally block restores the old
        // handler.
        thread.setUncaughtExceptionHandler((t, e) -> { throw new AssertionError(e); });
        try {
            MainActivity main = main(new Intent());
            subjectPage(main);
            ViewPager subjects = main.findViewById(R.id.vpHome);
            // Page 2's views are released again while its requests are still out.
            subjects.setCurrentItem(2, false);
            // Going to page 2 and straight back releases page 2's views while its requests are
            // still pending.
            subjects.setCurrentItem(0, false);
            View first = page(subjects);
            await(() -> text(first, R.id.tvBackTime).startsWith("考试倒计时"));
            // Sleeping lets late replies arrive in the background; the following await then lets
            // their callbacks run against the released page.
            Thread.sleep(300);
            await(() -> true);
        } finally {
            thread.setUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void feedbackRefusesEmptyTextAndClosesOnlyWhenTheServerTakesIt() {
        ZYFeedBackActivity feedback = start(ZYFeedBackActivity.class, new Intent());
        View send = feedback.findViewById(R.id.top_title_right_save);
        send.performClick();
        assertEquals("反馈页面不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.activity_feed_et)).setText("希望增加夜间模式");
        // A stale AuthKey makes the server reject the send, so the session-expired toast appears
        // and the screen stays open.
        SpUtils.put(feedback, "AuthKey", "stale");
        await(() -> true);
        send.performClick();
        await(() -> ShadowToast.getTextOfLatestToast().equals("登录已失效，请重新登录"));
        assertFalse(feedback.isFinishing());

        // Logging in again stores a valid key; the next send succeeds and the screen closes with
        // the success toast.
        login("13800138000", "123456");
        await(() -> true);
        send.performClick();
        await(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void the21stOpenAsksForARatingWhoseComplaintOpensFeedback() {
        // A stored count of 20 makes this launch the 21st; the rating pop-up is found through
        // window because it is not part of the activity's views.
        UserSession.setOpenCount(20);
        MainActivity main = main(new Intent());
        await(() -> true);
        HomeJobsTest.window(R.id.tvTuCao).performClick();
        assertEquals(ZYFeedBackActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals(21, UserSession.getOpenCount());
    }

    @Test
    public void backTwiceLeavesAndTheUpdateDownloadsFromTheServersLink() {
        MainActivity main = main(new Intent());
        await(() -> true);
        // The first back only shows the press-again toast; the second finishes the activity.
        back(main);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());

        // Back from the "install unknown apps" settings, the update downloads from the server's link.
        await(() -> {
            try {
                // onActivityResult is not public, so it is called through reflection with the
                // install-permission request code.
                Method result = MainActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                result.setAccessible(true);
                result.invoke(main, UpdateChecker.REQUEST_INSTALL_PERMISSION, Activity.RESULT_OK, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Since the call sits inside the condition, it runs again on every check await makes,
            // until a started activity is queued.
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        assertTrue(started(main).getDataString().endsWith("apk/anquan-1.0.0.apk"));
    }

    private static void back(Activity activity) {
        // A full back press is a down event followed by an up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
