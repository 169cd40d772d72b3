/*
 * End-to-end Robolectric tests of the main screen: first launch via splash, guide and home; the
 * daily ad dialog and tab switching; a new user's coupon and invite code; the question-bank tab's
 * subjects and chapters; and signing in. Static helpers here (main, niceDialog, started, page,
 * window, chapters) are also imported by HomeRulesTest. started consumes each queued intent, so
 * every call returns the next started activity. window reaches pop-up windows that lie outside any
 * activity's view tree.
 */
package com.zalronix.anquan.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.MyMsgCenterActivity;
import com.zalronix.anquan.activity.SplashActivity;
import com.zalronix.anquan.activity.ZYGuideActivity;
import com.zalronix.anquan.activity.ZYHomeActivity;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.fragment.QuestionsFragment;
import com.zalronix.anquan.mine.MineTesting;
import com.zalronix.anquan.sign.InviteCodeDialog;
import com.zalronix.anquan.sign.MySign;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main with its dialogs and the question-bank tab, against the server replacement (user 10001 logged in). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends MineTesting {

    static MainActivity main(Intent intent) {
        return start(MainActivity.class, intent);
    }

    /**
     * Returns the first BaseNiceDialog fragment of the activity, or null when none is attached;
     * tests use null to show that no dialog came up.
     */
    static BaseNiceDialog niceDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog) {
                return (BaseNiceDialog) f;
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls never see the same start.
     */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The page the pager shows. */
    static View page(ViewPager pager) {
        // This only works when getItem returns the instance the pager has attached; a fragment
        // that was never attached has a null view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** A view of any window shown (a pop-up's too), or null. */
    @SuppressWarnings("unchecked")
    static View window(int id) {
        try {
            // WindowManagerGlobal's private mViews list holds the root view of every window,
            // pop-ups included, so looking up an id there finds views that no activity's
            // findViewById can reach; the first root that contains the id wins.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : (List<View>) views.get(global)) {
                if (root.findViewById(id) != null) {
                    return root.findViewById(id);
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // Reflection failures are wrapped unchecked so callers need not declare them.
            throw new IllegalStateException(e);
        }
    }

    static RecyclerView chapters(ViewPager subjects) {
        // Gives null when the current subject page has no chapter list.
        return page(subjects).findViewById(R.id.rvChapter);
    }

    @Test
    public void aNewUserGoesFromTheSplashThroughTheGuideAndHomeToMainByBrowsing() {
        UserSession.logout();
        // Setting this flag before launch lets the splash go on without the agreement step.
        SpUtils.put(RuntimeEnvironment.getApplication(), "isShowAgreementNew", true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(SplashActivity.class, launch);
        // Four seconds of looper time let the splash's timed step run, so it queues the guide.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity guide = start(ZYGuideActivity.class, started(splash));
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(2, false);
        guide.findViewById(R.id.guide_start).performClick();
        Activity home = start(ZYHomeActivity.class, started(guide));
        home.findViewById(R.id.home_look).performClick();
        MainActivity main = main(started(home));
        // Main's pager holds three tabs.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.home_frame_layout)).getAdapter().getCount());
    }

    @Test
    public void mainShowsTheDaysAlertAdWhoseCourseOpensKeepsTheSplashAdAndSwitchesTabs() {
        UserSession.logout();
        MainActivity main = main(new Intent());
        // The wait ends only once the ad dialog and the server's splash image have both arrived.
        await(() -> niceDialog(main) != null && !ServerConfig.getSplashImage().isEmpty());
        assertTrue(ServerConfig.getSplashImage().endsWith("img/splash.png"));
        assertTrue(ServerConfig.getSplashLink().endsWith("page/spring.html"));

        niceDialog(main).getView().findViewById(R.id.body).performClick();
        Intent course = started(main);
        assertEquals(ZYCourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        // The ad body opens package 1 with the string TableId "2".
        assertEquals(1, course.getIntExtra("packageId", 0));
        assertEquals("2", course.getStringExtra("TableId"));

        ViewPager pager = main.findViewById(R.id.home_frame_layout);
        // Tab buttons map to pages: home_shiting to 1, home_wode to 2, home_tiku to 0.
        main.findViewById(R.id.home_shiting).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.home_wode).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.home_tiku).performClick();
        assertEquals(0, pager.getCurrentItem());

        // The alert ad comes once a day.
        MainActivity again = main(new Intent());
        await(() -> true);
        assertNull(niceDialog(again));
    }

    @Test
    public void aNewUsersCouponAndInviteCodeReachTheServer() {
        // The key_newuser extra is what brings up the coupon dialog.
        MainActivity main = main(new Intent().putExtra("key_newuser", true));
        niceDialog(main).getView().findViewById(R.id.ivYouHuiQ).performClick();
        await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The default passed to get is true, so reading false proves the flag was written after
        // claiming.
        assertFalse((Boolean) SpUtils.get(main, "yhq", true));

        // The last InviteCodeDialog among the shown dialogs is used; if none was shown, the later
        // calls fail with a NullPointerException.
        InviteCodeDialog invite = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof InviteCodeDialog) {
                invite = (InviteCodeDialog) d;
            }
        }
        ((EditText) invite.findViewById(R.id.invite_code_et)).setText("AQ10002");
        invite.findViewById(R.id.invite_confirm).performClick();
        await(() -> "邀请码使用成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(invite.isShowing());
    }

    @Test
    public void questionTabShowsTheServersSubjectsAndTheSelectedOnesChapters() {
        MainActivity main = main(new Intent());
        ViewPager subjects = main.findViewById(R.id.vpHome);
        // Chapters for the first subject number two; the wait also needs the adapter to be set.
        await(() -> subjects.getAdapter() != null && chapters(subjects).getAdapter().getItemCount() == 2);
        assertEquals(3, subjects.getAdapter().getCount());
        // Subject "1" is selected by default.
        assertEquals("1", UserSession.getSubjectId());
        assertTrue(((TextView) page(subjects).findViewById(R.id.tvBackTime)).getText().toString().startsWith("考试倒计时"));

        assertTrue(shown(main.findViewById(R.id.ivNotice)));
        main.findViewById(R.id.ivMsg).performClick();
        assertEquals(MyMsgCenterActivity.class.getName(), started(main).getComponent().getClassName());

        await(() -> true);
        main.findViewById(R.id.ivMore).performClick();
        ((ViewGroup) window(R.id.rvClassPop)).getChildAt(2).performClick();
        assertNull(window(R.id.rvClassPop));
        await(() -> chapters(subjects) != null && chapters(subjects).getAdapter().getItemCount() == 1);
        assertEquals("3", UserSession.getSubjectId());
    }

    @Test
    public void signingInOnMySignTurnsTheTabsLabelToDone() {
        MainActivity main = main(new Intent());
        View undone = main.findViewById(R.id.tv_sign_undone);
        undone.performClick();
        assertEquals(MySign.class.getName(), started(main).getComponent().getClassName());

        MySign sign = start(MySign.class, new Intent());
        TextView button = sign.findViewById(R.id.sign_button);
        await(() -> ((TextView) sign.findViewById(R.id.sign_days)).length() > 0);
        button.performClick();
        await(() -> "今日已签到".contentEquals(button.getText()));
        assertFalse(button.isEnabled());

        // MySign was started on its own rather than returned from, so the tab's onResume is called
        // by hand to make it read the sign state again.
        QuestionsFragment tab = (QuestionsFragment) main.getSupportFragmentManager().getFragments().get(0);
        tab.onResume();
        await(() -> shown(main.findViewById(R.id.tv_sign_done)));
        assertFalse(shown(undone));
    }
}
