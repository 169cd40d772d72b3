/*
 * Drives the app one screen at a time through Robolectric against a local AnquanServer. Each round
 * idles the main looper and captures the screen. It then answers a showing alert with its positive
 * button, or otherwise acts as a user would, and builds whichever activity the screen started.
 * Reaching MainActivity hands over to tabs, and the shot counter numbers every capture so the PNGs
 * sort in the order taken.
 */
package com.zalronix.anquan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.SplashActivity;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.server.AnquanServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: launches the app from its launch Intent as a user would, taps through what
 * a new user is asked, and for each screen it reaches writes a PNG under target/screens and prints
 * the screen's visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {

    private static final File SCREENS = new File("target/screens");
    private int shot;

    /**
     * Exits with 0 only when the tour passed, so a script can check the result.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppTour.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void tour() throws ClassNotFoundException, InterruptedException {
        SCREENS.mkdirs();
        AnquanServer server = new AnquanServer();
        // Set before the first activity is built, so the value is in place from the splash screen
        // on.
        System.setProperty(ServerConfig.SERVER_PROPERTY, server.start());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start, postCreate, resume and visible, so the screen is drawn before
        // its first capture.
        Activity current = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The cap of 20 rounds also ends a tour stuck on a screen that neither starts another nor
        // finishes.
        for (int step = 0; step < 20 && current != null; step++) {
            idle(current, 1);
            if (current instanceof MainActivity) {
                tabs(current);
                break;
            }
            show(current);
            // The latest dialog may belong to an earlier screen, hence the isShowing check.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else {
                act(current);
            }
            // Five virtual seconds let delayed starts, such as a splash timer, fire before the
            // next Intent is read.
            idle(current, 5);
            Intent next = shadowOf(current).getNextStartedActivity();
            // Nothing has been started yet: a finishing screen ends the tour, and any other screen
            // is tried again next round.
            if (next == null || next.getComponent() == null) {
                if (current.isFinishing()) {
                    break;
                }
                continue;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName(), false,
                    getClass().getClassLoader()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, next).setup().get();
        }
        server.stop();
    }

    /** Main: waits for the server's answers, closes the day's ad, then selects each tab. */
    private void tabs(Activity main) throws InterruptedException {
        // settle gives network answers real time to arrive before the first capture.
        settle(main);
        show(main);
        Dialog ad = ShadowDialog.getLatestDialog();
        // Only a dialog that has a close_iv view is treated as the ad; any other dialog is left
        // showing.
        if (ad != null && ad.isShowing() && ad.findViewById(R.id.close_iv) != null) {
            ad.findViewById(R.id.close_iv).performClick();
        }
        for (int tab : new int[]{R.id.home_tiku, R.id.home_shiting, R.id.home_wode}) {
            main.findViewById(tab).performClick();
            settle(main);
            show(main);
            closeGuides(main);
        }
    }

    /** Taps through the first-run guides laid over the screen. */
    private static void closeGuides(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Walks from the last child, which draws on top, down to the first.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View child = decor.getChildAt(i);
            // Clicks the same overlay until it is detached from the decor view, which is how the
            // loop gets past it.
            while (child.getParent() != null && child.getClass().getName().startsWith("com.app.hubert.guide")) {
                child.performClick();
            }
        }
    }

    /**
     * About 2 s of real time in 100 ms steps: sleeping lets background threads deliver, and idle
     * with 0 runs whatever they posted to the main looper.
     */
    private static void settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idle(activity, 0);
        }
    }

    /** What a user does on a screen that waits for them. */
    private void act(Activity activity) {
        // Only the first ViewPager in depth-first order is used, e.g. a guide's pages.
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        if (pager != null && pager.getAdapter() != null) {
            // Jumps straight to the last page, where guide_start is looked for, without animating.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            idle(activity, 1);
            show(activity);
            View start = activity.findViewById(R.id.guide_start);
            if (start != null) {
                start.performClick();
            }
        }
        // Runs whether or not a pager was found, so any screen with a home_look view is left
        // through it.
        View browse = activity.findViewById(R.id.home_look);
        if (browse != null) {
            browse.performClick();
        }
    }

    private static void idle(Activity activity, int seconds) {
        // Advances Robolectric's clock by that many seconds and runs every task due in that time;
        // 0 runs only what is due now.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void show(Activity activity) {
        String name = activity.getClass().getSimpleName();
        capture(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // A dialog has its own window, so it gets a separate capture named after the screen
            // plus "-dialog".
            capture(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private void capture(View root, String name) {
        // A root that was never laid out is first measured at exactly 1080 px wide and up to 1920
        // px high, so it draws at a phone-like size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // At least 1 x 1, since createBitmap refuses a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // shot goes up with every capture, dialogs included; e.g. the third capture overall, taken
        // on SplashActivity, is written as "03-SplashActivity.png".
        File file = new File(SCREENS, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("== " + file.getPath() + "\n" + text.toString().trim());
    }

    private static void collectText(View view, StringBuilder out) {
        // A hidden view's whole subtree is skipped, so only text a user could see is printed, in
        // depth-first order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
