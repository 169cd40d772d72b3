package com.zalronix.anquan;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.walle.WalleChannelReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryReplacementsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A zip, with an APK signing block holding {@code pairs} put before its central directory. */
    private File apk(byte[] pairs) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        byte[] bytes = zip.toByteArray();
        ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = bytes.length - 22;
        int cd = in.getInt(eocd + 16);
        ByteBuffer block = ByteBuffer.allocate(pairs == null ? 0 : pairs.length + 32).order(ByteOrder.LITTLE_ENDIAN);
        if (pairs != null) {
            block.putLong(pairs.length + 24).put(pairs).putLong(pairs.length + 24)
                    .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        }
        ByteBuffer apk = ByteBuffer.allocate(bytes.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        apk.put(bytes, 0, cd).put(block.array()).put(bytes, cd, bytes.length - cd);
        apk.putInt(eocd + block.capacity() + 16, cd + block.capacity());
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(apk.array());
        }
        return file;
    }

    private static byte[] pair(int id, String value) {
        byte[] text = value.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(12 + text.length).order(ByteOrder.LITTLE_ENDIAN)
                .putLong(4 + text.length).putInt(id).put(text).array();
    }

    private String channelOf(File file) {
        Context app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = file.getPath();
        return WalleChannelReader.getChannel(app);
    }

    @Test
    public void walleReadsTheChannelFromTheSigningBlockAndNullWithoutOne() throws Exception {
        ByteArrayOutputStream pairs = new ByteArrayOutputStream();
        pairs.write(pair(0x7109871a, "signature"));
        pairs.write(pair(0x71777777, "{\"channel\":\"Zalronix\",\"extra\":\"1\"}"));
        assertEquals("Zalronix", channelOf(apk(pairs.toByteArray())));
        assertNull(channelOf(apk(pair(0x7109871a, "signature"))));
        assertNull(channelOf(apk(null)));
    }

    @Test
    public void bannerTurnsEveryDelayWrapsAroundAndTellsTheTappedSlide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        activity.setContentView(banner);
        final List<Integer> taps = new ArrayList<>();
        banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        imageView.setTag(path);
                    }
                })
                .setImages(Arrays.asList("a", "b", "c"))
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .isAutoPlay(true)
                .setOnBannerListener(taps::add)
                .start();
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, pager.getCurrentItem());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, pager.getCurrentItem());
        pager.findViewWithTag("b").performClick();
        assertEquals(Arrays.asList(1), taps);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(0, pager.getCurrentItem());
    }

    private static MotionEvent touch(int action, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, y, 0);
    }

    @Test
    public void pullingTheListDownFarEnoughRefreshesUntilFinishRefresh() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        layout.addView(list);
        activity.setContentView(layout);
        final int[] refreshes = {0};
        layout.setOnRefreshListener(refreshLayout -> refreshes[0]++);

        for (float[] pull : new float[][]{{100, 150}, {100, 600}}) {
            layout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, pull[0]));
            layout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, pull[0] + 20));
            layout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, pull[1]));
            layout.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, pull[1]));
        }
        assertEquals(1, refreshes[0]);
        // while it refreshes another pull does nothing
        layout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        layout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 600));
        layout.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 600));
        assertEquals(1, refreshes[0]);
        layout.finishRefresh();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, list.getTranslationY(), 0f);
    }
}
