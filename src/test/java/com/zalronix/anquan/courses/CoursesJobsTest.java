/*
 * Walks the course and purchase jobs of a seeded user through the subject's courses page, course
 * details, order, order list, coupon and live-room screens. It uses the server and helpers
 * inherited from MineTesting. Purchases chain through tapBuy: buy expects a fresh order screen,
 * and openOrder expects the notice about an unpaid order and follows it. Payment goes through
 * PaySdk, whose answer is set back to unpaid after every test, and pay waits for the toast that
 * this answer produces. As elsewhere, Robolectric only records started activities, so each hop is
 * started explicitly from awaitStarted's intent, and result screens are fed back with
 * receiveResult.
 */
package com.zalronix.anquan.courses;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.activity.ZYFreeAuditionsActivity;
import com.zalronix.anquan.activity.ZYMyOrderActivity;
import com.zalronix.anquan.activity.ZYOrderDetailsActivity;
import com.zalronix.anquan.activity.ZYSeedingActivity;
import com.zalronix.anquan.activity.ZYYouHuiQuanActivity;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.fragment.CourseItemFragment;
import com.zalronix.anquan.mine.MineTesting;
import com.zalronix.anquan.pay.PaySdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Seeded user 10001: subject 1 has live classes 1 (to come), 3 (on air) and 4 (ended), packages 1
 * (199.00) and 2 (free); coupon 1 is 满100减20.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesJobsTest extends MineTesting {

    @After
    public void unpaid() {
        // Puts the payment answer back to unpaid after each test, so no test starts with a paid
        // answer left over.
        PaySdk.answerPaidForTest(false);
    }

    static void awaitText(View parent, int id, String expected) {
        await(() -> expected.equals(text(parent, id)));
    }

    /** Subject 1's courses page, added to the host screen. */
    static CourseItemFragment subjectPage(FragmentActivity host) {
        CourseItemFragment page = CourseItemFragment.newInstance("1");
        // commitNow attaches the fragment and creates its view before returning, so callers can
        // read its lists straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** Taps "立即购买" on the package's details screen once its price is shown. */
    static ZYCourseDetailsActivity tapBuy(int packageId) {
        ZYCourseDetailsActivity details = start(ZYCourseDetailsActivity.class, new Intent()
                .putExtra("packageId", packageId).putExtra("SubjectID", 1).putExtra("key_directory_id", "3"));
        // Taps only once the price shows, that is, once the package's details have arrived.
        await(() -> !text(details.getWindow().getDecorView(), R.id.Price).isEmpty());
        details.findViewById(R.id.purchase).performClick();
        return details;
    }

    /** The order screen that "立即购买" opens for a package with no open order: 确认订单. */
    static Intent buy(int packageId) {
        return awaitStarted(tapBuy(packageId), ZYOrderDetailsActivity.class);
    }

    /** "立即购买" for a package with an unpaid order: the app's notice, whose 确认 opens that order. */
    static Intent openOrder(int packageId) {
        ZYCourseDetailsActivity details = tapBuy(packageId);
        await(() -> confirmDialog(details) != null);
        // This notice, not a new order screen, is what the purchase button gives once the package
        // has an unpaid order.
        assertEquals("您尚有未支付订单，是否跳转到订单详情？", text(confirmDialog(details), R.id.confirm_message));
        confirmDialog(details).findViewById(R.id.confirm_ok).performClick();
        return awaitStarted(details, ZYOrderDetailsActivity.class);
    }

    /** Pays on the order screen and waits for the pay stand-in's answer. */
    static void pay(ZYOrderDetailsActivity screen, String answer) {
        // Clears earlier toasts so an old toast with the same text cannot satisfy the wait.
        ShadowToast.reset();
        screen.findViewById(R.id.tvPay).performClick();
        await(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSubjectsPageListsItsLiveClassesAndPackagesAndReservesALiveClass() {
        FragmentActivity host = start(FragmentActivity.class, new Intent());
        CourseItemFragment page = subjectPage(host);
        // Row 0 is live class 1, still to come, so its button offers a reservation.
        View live = row(page.getView().findViewById(R.id.rvLive), 0);
        assertEquals("法律法规考前直播", text(live, R.id.tvTitle));
        assertEquals("立即预约", text(live, R.id.tvButton));
        assertEquals("精品课", text(row(page.getView().findViewById(R.id.rvCourse), 0), R.id.tvTitle));
        assertEquals("体验课", text(row(page.getView().findViewById(R.id.rvCourse), 1), R.id.tvTitle));

        live.performClick();
        // The reservation tap opens one child fragment; the second of idling lets it do its work
        // before the row reads 已预约.
        await(() -> page.getChildFragmentManager().getFragments().size() == 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "已预约".equals(text(row(page.getView().findViewById(R.id.rvLive), 0), R.id.tvButton)));

        row(page.getView().findViewById(R.id.rvCourse), 0).performClick();
        Intent details = awaitStarted(host, ZYCourseDetailsActivity.class);
        // Row 0 of the courses is package 1, opened for subject 1.
        assertEquals(1, details.getIntExtra("packageId", 0));
        assertEquals(1, details.getIntExtra("SubjectID", 0));

        // the two-teacher package's row reused for the one-teacher package keeps no second teacher
        RecyclerView courses = page.getView().findViewById(R.id.rvCourse);
        View reused = row(courses, 0);
        assertEquals("李老师", text(reused, R.id.tv2));
        // Rebinds row 0's holder at position 1. The second teacher text must be cleared, not left
        // from the two-teacher package.
        courses.getAdapter().bindViewHolder(courses.getChildViewHolder(reused), 1);
        assertEquals("", text(reused, R.id.tv2));
    }

    @Test
    public void theClassOnAirOpensTheLiveRoomWhoseStreamIsServedAndTheEndedOneFreeAuditions() throws Exception {
        FragmentActivity host = start(FragmentActivity.class, new Intent());
        CourseItemFragment page = subjectPage(host);
        // Row 1 is class 3, on air.
        View onAir = row(page.getView().findViewById(R.id.rvLive), 1);
        assertEquals("安全生产法重点解读直播", text(onAir, R.id.tvTitle));
        assertEquals("正在直播", text(onAir, R.id.tvButton));
        onAir.performClick();
        Intent room = awaitStarted(host, ZYSeedingActivity.class);
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Every media source reports a 600000 ms duration, and the listener keeps the shadow of
        // the player the room creates.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = shadow);
        start(ZYSeedingActivity.class, room);
        // The live stream sits beside the API root: "api/" is replaced by "live/3.m3u8" for class
        // 3.
        URL stream = new URL(System.getProperty(ServerConfig.SERVER_PROPERTY).replace("api/", "live/3.m3u8"));
        assertEquals(DataSource.toDataSource(stream.toString()), player[0].getDataSource());
        String playlist = body(stream);
        // No end tag, so the playlist is served as a live one that is still going.
        assertFalse(playlist.contains("#EXT-X-ENDLIST"));
        // The first line not starting with "#" is a segment path. It is resolved against the
        // playlist's URL and must answer 200.
        body(new URL(stream, Arrays.stream(playlist.split("\n")).filter(line -> !line.startsWith("#")).findFirst().get()));
        // Class 1 is still to come, so its playlist is not served.
        assertEquals(404, ((HttpURLConnection) new URL(stream, "1.m3u8").openConnection()).getResponseCode());

        // Row 2 is class 4, ended, which opens free auditions under its title.
        row(page.getView().findViewById(R.id.rvLive), 2).performClick();
        assertEquals("事故调查处理专题直播", awaitStarted(host, ZYFreeAuditionsActivity.class).getStringExtra("key_free_name"));
    }

    /** The first coupon row of a coupon screen, whose tabs are added once its coupons arrive. */
    static View firstCoupon(ZYYouHuiQuanActivity screen) {
        // rvYouHui exists only once the coupons arrive and the tabs are added, so this waits for
        // it before reading a row.
        await(() -> screen.findViewById(R.id.rvYouHui) != null);
        return row(screen.findViewById(R.id.rvYouHui), 0);
    }

    /** The body of an HTTP 200 answer. */
    static String body(URL url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        assertEquals(200, c.getResponseCode());
        // The "\\A" delimiter makes the whole stream one token; an empty body would make next
        // throw NoSuchElementException.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void myOrdersListTheUnpaidOrderWhosePayButtonOpensIt() {
        ZYOrderDetailsActivity order = start(ZYOrderDetailsActivity.class, buy(3));
        // Package 3 has no open order, so buy gives a fresh order screen; the unpaid answer leaves
        // the order in 待支付.
        pay(order, "支付未完成");
        awaitText(order.getWindow().getDecorView(), R.id.tvState, "待支付");
        // The unpaid order now turns the purchase button into the notice, which opens that same
        // order.
        String orderId = openOrder(3).getStringExtra("OrderId");
        ZYMyOrderActivity orders = start(ZYMyOrderActivity.class, new Intent());
        View first = row(orders.findViewById(R.id.activity_my_order_rv), 0);
        assertEquals("安全生产管理冲刺班", text(first, R.id.tvTitle));
        assertEquals("待支付", text(first, R.id.tvState));
        // Package 3's order is listed at 299.00.
        assertEquals("￥299.00", text(first, R.id.tvMoney));
        first.findViewById(R.id.tvPay).performClick();
        assertEquals(orderId, awaitStarted(orders, ZYOrderDetailsActivity.class).getStringExtra("OrderId"));

        ((ViewPager) orders.findViewById(R.id.vpOrder)).setCurrentItem(2);
        Fragment paid = orders.getSupportFragmentManager().getFragments().get(2);
        // Tab 2 shows its empty view, as the user has no paid order.
        await(() -> paid.getView() != null && paid.getView().findViewById(R.id.empty_view_tv) != null);
    }

    @Test
    public void theCouponListShowsTheUsersCouponsAndOneChosenOnTheConfirmedOrderLowersIt() {
        ZYYouHuiQuanActivity mine = start(ZYYouHuiQuanActivity.class, new Intent());
        View coupon = firstCoupon(mine);
        assertEquals("20", text(coupon, R.id.tvMoney));
        assertEquals("满100元可用", text(coupon, R.id.tvFullMoney));
        ((ViewPager) mine.findViewById(R.id.vpCoupon)).setCurrentItem(2);
        Fragment expired = mine.getSupportFragmentManager().getFragments().get(2);
        // Tab 2 of the coupon screen lists an expired coupon.
        assertEquals("已过期", text(row(expired.getView().findViewById(R.id.rvYouHui), 0), R.id.tvState));

        ZYOrderDetailsActivity order = start(ZYOrderDetailsActivity.class, buy(1));
        View root = order.getWindow().getDecorView();
        assertEquals("确认订单", text(root, R.id.tvBarTitle));
        // Package 1 has no order yet, so the screen confirms a new one and no coupon is chosen.
        assertEquals("优惠券：选择优惠券", text(root, R.id.tvCoupon));
        order.findViewById(R.id.tvCoupon).performClick();
        Intent ask = awaitStarted(order, ZYYouHuiQuanActivity.class);
        ZYYouHuiQuanActivity choose = start(ZYYouHuiQuanActivity.class, ask);
        firstCoupon(choose).performClick();
        // Tapping a coupon on a screen started for a result closes it with RESULT_COUPON, which is
        // passed back to the order.
        assertEquals(ZYOrderDetailsActivity.RESULT_COUPON, shadowOf(choose).getResultCode());
        shadowOf(order).receiveResult(ask, ZYOrderDetailsActivity.RESULT_COUPON, shadowOf(choose).getResultIntent());
        assertEquals("优惠券：-￥20", text(root, R.id.tvCoupon));
        // Coupon 1 takes 20 off package 1's 199.00: 199.00 - 20 = 179.00.
        awaitText(root, R.id.tvPayMoney, "￥179.00");

        pay(order, "支付未完成");
        // After the unpaid attempt the order's own row keeps the lowered 179.00.
        await(() -> "￥179.00".equals(text(row(order.findViewById(R.id.rvOrder), 0), R.id.tvMoney)));
        // Switches to the rbWeChat option and tries again, still unpaid.
        order.findViewById(R.id.rbWeChat).performClick();
        pay(order, "支付未完成");
        awaitText(root, R.id.tvState, "待支付");

        ZYOrderDetailsActivity again = start(ZYOrderDetailsActivity.class, openOrder(1));
        // Reopening the unpaid order keeps the coupon's price.
        awaitText(again.getWindow().getDecorView(), R.id.tvPayMoney, "￥179.00");
        ZYMyOrderActivity orders = start(ZYMyOrderActivity.class, new Intent());
        View unpaid = row(orders.findViewById(R.id.activity_my_order_rv), 0);
        assertEquals("￥179.00", text(unpaid, R.id.tvMoney));
        // Only the one unpaid order made here is listed, at 179.00.
        assertEquals(1, ((RecyclerView) orders.findViewById(R.id.activity_my_order_rv)).getAdapter().getItemCount());
    }
}
