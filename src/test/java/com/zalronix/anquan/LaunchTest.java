/*
 * Launches SplashActivity from the package's real launch Intent and follows the agreement dialog.
 * Accepting it leads to ZYGuideActivity and is remembered across starts; refusing it finishes the
 * splash; leaving the splash early starts nothing. Each test idles the main looper for virtual
 * seconds so the splash's delayed start can fire.
 */
package com.zalronix.anquan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.zalronix.anquan.activity.SplashActivity;
import com.zalronix.anquan.activity.ZYGuideActivity;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private SplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails early if the package's launch entry stops pointing at the splash screen.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void firstStartAsksForTheAgreementThenGoesToTheGuideAndASecondStartSkipsIt() {
        SplashActivity splash = launch();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        assertTrue(agreement.isShowing());
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two virtual seconds are enough for the splash's delay to run out and the next screen to
        // be started.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ZYGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Clears the recorded latest dialog, so the null check below concerns the second start
        // alone; preferences are kept, so the accepted agreement is remembered.
        ShadowDialog.reset();
        SplashActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(again.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ZYGuideActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashWithinItsSecondOpensNothing() {
        // Stored before the splash is built, so this start is one without the agreement dialog,
        // like the first test's second start.
        SpUtils.put(RuntimeEnvironment.getApplication(), "isShowAgreementNew", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The splash is left and destroyed before any of its time has passed; the 5 s idle then
        // shows that no screen start was still pending.
        splash.pause().stop().destroy();
        shadowOf(splash.get().getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        SplashActivity splash = launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Even after 5 s nothing is started, so refusing leaves no delayed start behind.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
