/*
 * Robolectric tests of course-area rules, driven through the real screens against the test server
 * that MineTesting exposes as server. The rules covered are: leaving a page right after a
 * reservation tap, order state taken from the server rather than the pay SDK's answer, the coupon
 * amount threshold, and signing up for a free package by sharing. Several steps reuse
 * CoursesJobsTest's static helpers (subjectPage, buy, pay, openOrder, firstCoupon, awaitText), so
 * those helpers and this class work on the same server state within each test.
 */
package com.zalronix.anquan.courses;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.activity.ZYMyCurriculumActivity;
import com.zalronix.anquan.activity.ZYOrderDetailsActivity;
import com.zalronix.anquan.activity.ZYYouHuiQuanActivity;
import com.zalronix.anquan.fragment.CourseItemFragment;
import com.zalronix.anquan.mine.MineTesting;
import com.zalronix.anquan.pay.PaySdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zalronix.anquan.courses.CoursesJobsTest.awaitText;
import static com.zalronix.anquan.courses.CoursesJobsTest.buy;
import static com.zalronix.anquan.courses.CoursesJobsTest.firstCoupon;
import static com.zalronix.anquan.courses.CoursesJobsTest.openOrder;
import static com.zalronix.anquan.courses.CoursesJobsTest.pay;
import static com.zalronix.anquan.courses.CoursesJobsTest.subjectPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoursesRulesTest extends MineTesting {

    @Test
    public void leavingWithinASecondOfAReservationClosesCleanly() {
        // Nothing is asserted here: the test passes only if no exception escapes while the page is
        // torn down.
        FragmentActivity host = start(FragmentActivity.class, new Intent());
        CourseItemFragment page = subjectPage(host);
        // Tapping the first live row makes a reservation, which adds one child fragment to the
        // page.
        row(page.getView().findViewById(R.id.rvLive), 0).performClick();
        // Removing the page before this child exists would not cover the case where its work is
        // still pending.
        await(() -> page.getChildFragmentManager().getFragments().size() == 1);
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // Idling two seconds of main-looper time runs any delayed work queued by the reservation
        // after the page has been removed; a crash in that work fails the test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theOrderStateIsTheServersWhateverThePaySdkAnswers() {
        // The pay SDK is forced to report success; the finally block resets it so later tests get
        // the normal answer.
        PaySdk.answerPaidForTest(true);
        try {
            ZYOrderDetailsActivity screen = start(ZYOrderDetailsActivity.class, buy(1));
            pay(screen, "支付成功");
            // Even after the SDK's success message, the screen keeps the unpaid label, because
            // only the server decides the state.
            awaitText(screen.getWindow().getDecorView(), R.id.tvState, "待支付");
        } finally {
            PaySdk.answerPaidForTest(false);
        }
        // A second order is opened and marked paid on the server side only; a freshly started
        // screen must then show the paid label.
        Intent order = openOrder(1);
        server.markPaid(order.getStringExtra("OrderId"));
        awaitText(start(ZYOrderDetailsActivity.class, order).getWindow().getDecorView(), R.id.tvState, "已支付");
    }

    @Test
    public void aCouponIsUsableAboveItsThresholdAndRefusedAtIt() {
        // With fullMoney "100" the first coupon is refused with a toast, and no result intent is
        // set for the caller.
        ZYYouHuiQuanActivity below = start(ZYYouHuiQuanActivity.class, new Intent().putExtra("type", 1).putExtra("fullMoney", "100"));
        firstCoupon(below).performClick();
        assertEquals("该优惠券不可用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(below).getResultIntent());

        // With fullMoney "100.01" the same coupon is accepted, and its id "1" and amount "20" are
        // returned as string extras.
        ZYYouHuiQuanActivity at = start(ZYYouHuiQuanActivity.class, new Intent().putExtra("type", 1).putExtra("fullMoney", "100.01"));
        firstCoupon(at).performClick();
        assertEquals("1", shadowOf(at).getResultIntent().getStringExtra("yhqID"));
        assertEquals("20", shadowOf(at).getResultIntent().getStringExtra("yhqMoney"));
    }

    @Test
    public void aFreePackageIsSignedUpBySharingAndThenStudied() {
        ZYCourseDetailsActivity details = start(ZYCourseDetailsActivity.class, new Intent().putExtra("packageId", 2));
        View root = details.getWindow().getDecorView();
        // For package 2 the button shows the sign-up label, the free-package path, before anything
        // is tapped.
        awaitText(root, R.id.purchase, "立即报名");
        details.findViewById(R.id.purchase).performClick();
        // A one-element array lets the lambda store the dialog it finds, since captured locals
        // must be effectively final.
        BaseNiceDialog[] join = new BaseNiceDialog[1];
        await(() -> {
            for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseNiceDialog) join[0] = (BaseNiceDialog) f;
            }
            return join[0] != null;
        });
        // tvJump in the join dialog leads to the share dialog, and sharing through the WeChat
        // button is what completes the sign-up.
        join[0].getView().findViewById(R.id.tvJump).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        // After sharing, the same button switches to the study label.
        awaitText(root, R.id.purchase, "去学习");

        details.findViewById(R.id.purchase).performClick();
        // awaitStarted returns the intent that the study button queued; that intent is then used
        // to start the curriculum screen.
        ZYMyCurriculumActivity mine = start(ZYMyCurriculumActivity.class, awaitStarted(details, ZYMyCurriculumActivity.class));
        View course = row(mine.findViewById(R.id.rvMyCourse), 0);
        // The new course is the first row, with its title and a lesson count of one.
        assertEquals("法律法规免费体验课", text(course, R.id.tvTitle));
        assertEquals("共1讲", text(course, R.id.tvCount));
    }
}
