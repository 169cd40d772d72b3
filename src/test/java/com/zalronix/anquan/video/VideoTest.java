/*
 * Robolectric tests that open the app's course and audition screens against a running server and
 * check playback, resume, study time, caching and the error paths. setUp records every
 * ShadowMediaPlayer in players, and player() reads the newest one, so checks made after a screen
 * change look at the player that screen made. Requests go to the address in the server system
 * property: media is its root, call() sends API methods under api/ with a JSON req, and source()
 * names the media files beside it. Tests that pass authKey must run login() first. auditions()
 * opens the free screen and hands it back only once its list has rows.
 */
package com.zalronix.anquan.video;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.ServerTesting;
import com.zalronix.anquan.ZPlayer;
import com.zalronix.anquan.activity.ZYDatiActivity;
import com.zalronix.anquan.activity.ZYFreeAuditionsActivity;
import com.zalronix.anquan.activity.ZYPlayBackActivity;
import com.zalronix.anquan.activity.ZYPlayerActivity;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.HlsDownloader;
import com.zalronix.anquan.service.ProgressListener;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wi-Fi, mounted storage, the download service bound and Robolectric's MediaPlayer as decoder. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends ServerTesting {

    /**
     * The Robolectric application; its shadow serves the bound-service table, the latest popup
     * window and the list of bound connections that the tests check.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled in creation order by the create listener in setUp; it starts empty for each test,
     * since JUnit builds a new instance for every test method.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Server root: the property with every "api/" removed, so call() puts api/ back in front of
     * APIService.aspx, and source() and the key URL resolve beside it.
     */
    String media;
    /**
     * Session key from login(); it stays null in tests that never log in, and only tests that log
     * in build requests with it.
     */
    String authKey;

    @Before
    public void setUp() {
        // getProperty gives null when the property is unset, and replace then throws, so no test
        // can start without a server address.
        media = System.getProperty(ServerConfig.SERVER_PROPERTY).replace("api/", "");
        // Wi-Fi by default; only the mobile-data test switches to TYPE_MOBILE, where playback
        // waits for the user.
        network(ConnectivityManager.TYPE_WIFI);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every data source reports 600000 ms (ten minutes) and no preparation delay, which is
        // long enough for the 61 s and 10 s of play that the tests run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Binding ZYDownloadService hands back the binder of a service Robolectric has created, so
        // screens that bind it reach a live download service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ZYDownloadService.class),
                Robolectric.setupService(ZYDownloadService.class).onBind(null));
    }

    @Test
    public void freeAuditionsListPlayResumeAndSendTheWatchTime() throws Exception {
        login();
        ActivityController<ZYFreeAuditionsActivity> screen = auditions();
        RecyclerView list = screen.get().findViewById(R.id.free_recycle);
        assertEquals("第1讲 安全生产法总则", ((TextView) row(list, 0).findViewById(R.id.video_item_name)).getText().toString());
        // Advancing the main looper clock by 61 s lets the started player run, so the seek bar
        // must then stand at 60000 ms or more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ZPlayer player = screen.get().findViewById(R.id.view_super_player);
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        // The first lesson must start on its own, from low.m3u8.
        assertEquals(source("kc1001/low.m3u8"), player().getDataSource());
        assertTrue(((SeekBar) player.findControl(R.id.view_jky_player_seek)).getProgress() >= 60000);
        screen.pause().stop().destroy();

        // The next visit resumes there and sends the 61 s watched into today's study time.
        ZPlayer again = auditions().get().findViewById(R.id.view_super_player);
        // The second visit makes a second player; waiting for size 2 keeps player() from reading
        // the first one, which was stopped.
        await(750, () -> players.size() == 2 && player().getState() == ShadowMediaPlayer.State.STARTED);
        assertTrue(ShadowToast.showedToast("继续上一次播放") && again.getCurrentPosition() >= 61000);
        // Fields of the session JSON; call() wraps them in braces.
        String session = "\"UserAuthKey\":\"" + authKey + "\",\"UserGroupId\":\"10001\"";
        // The server must report "1" for today's study time once the 61 s watched have been sent.
        await(750, () -> call("AnQuanApi.UserInfoApi.GetXueXiShiChang", session).contains("\"JinRiShiChang\":\"1\""));
    }

    @Test
    public void aPurchasedCoursesLessonsPlayAndALessonsPaperOpens() throws Exception {
        login();
        // Gives the user package 2 on the server, which must answer Result true before the course
        // screen is opened.
        assertTrue(call("AnQuanApi.KeChengV2.InsertLingYuanTaoCan", "\"UserAuthKey\":\"" + authKey
                + "\",\"UserGroupId\":\"10001\",\"PackageID\":\"2\"").contains("\"Result\":\"true\""));
        // The Intent "my courses" (ZYMyCurriculumActivity) builds for that package.
        ZYPlayBackActivity screen = start(ZYPlayBackActivity.class, new Intent(app, ZYPlayBackActivity.class)
                .putExtra("subj", "法律法规免费体验课").putExtra("subjectID", "1").putExtra("classTypeId", "1"));
        // The subject list may not be in the layout yet, so both its presence and a loaded row are
        // awaited.
        await(750, () -> screen.findViewById(R.id.rvSubject) != null
                && ((RecyclerView) screen.findViewById(R.id.rvSubject)).getAdapter().getItemCount() > 0);
        assertEquals(source("kc1001/low.m3u8"), player().getDataSource());

        // Tapping the first subject row must start ZYDatiActivity with paper id 502; getIntExtra
        // falls back to 0, so a missing extra fails the check.
        row(screen.findViewById(R.id.rvSubject), 0).performClick();
        Intent paper = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZYDatiActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(502, paper.getIntExtra("key_paper_id", 0));

        RecyclerView catalogue = screen.findViewById(R.id.rvView);
        // The catalogue must list two lessons, and tapping the second must switch the newest
        // player to kc1004's low playlist.
        assertEquals(2, catalogue.getAdapter().getItemCount());
        row(catalogue, 1).performClick();
        await(750, () -> source("kc1004/low.m3u8").equals(player().getDataSource()));
    }

    @Test
    public void aCoursesLessonsAreRecordedUnderItsSubjectAndClosedScreensUnbindTheService() throws Exception {
        // No login here: lesson records must appear without a session.
        ActivityController<ZYPlayBackActivity> course = Robolectric.buildActivity(ZYPlayBackActivity.class,
                new Intent(app, ZYPlayBackActivity.class).putExtra("subj", "法律法规免费体验课")
                        .putExtra("subjectID", "1").putExtra("classTypeId", "1")).setup();
        // Server id 1001 must be stored with subject 1 and exam 6 once the course list arrives.
        await(750, () -> DownloadDao.getItem(app, 1001) != null);
        assertEquals(1, DownloadDao.getItem(app, 1001).subjectId);
        assertEquals(6, DownloadDao.getItem(app, 1001).examId);

        // Without storage a cache tap goes no further than binding the download service.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Storage is removed only after the screen is set up, so the cache tap itself meets the
        // missing card.
        row(course.get().findViewById(R.id.plat_recyclerview), 0).findViewById(R.id.video_item_cache).performClick();
        await(() -> ShadowToast.showedToast("未检测到有SD卡不能缓存课件"));
        course.pause().stop().destroy();
        ActivityController<ZYFreeAuditionsActivity> free = auditions();
        row(free.get().findViewById(R.id.free_recycle), 0).findViewById(R.id.video_item_cache).performClick();
        await(() -> ShadowToast.showedToast("未检测到有SD卡不能缓存视频"));
        free.pause().stop().destroy();
        // With both screens destroyed no service connection may remain, so each screen must unbind
        // what its cache tap bound.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void aCachedLessonHasItsPlaylistKeyAndSegmentsAndPlaysOffline() throws Exception {
        login();
        RecyclerView list = auditions().get().findViewById(R.id.free_recycle);
        await(750, () -> DownloadDao.getItem(app, 1001) != null);
        row(list, 0).findViewById(R.id.video_item_cache).performClick();
        // The download counts as done when the stored item reaches STATUS_COMPLETED.
        await(750, () -> DownloadDao.getItem(app, 1001).status == DownloadDao.STATUS_COMPLETED);

        DownloadItem item = DownloadDao.getItem(app, 1001);
        String playlist = FileUtils.readFile(item.localPath);
        // (?m) makes ^ and $ match at each line, so every line that is a 36-character hex-and-dash
        // name ending in .ts counts as one segment; each must be a non-empty file beside the
        // playlist, and there must be 12.
        Matcher segment = Pattern.compile("(?m)^[0-9a-f-]{36}\\.ts$").matcher(playlist);
        int segments = 0;
        for (; segment.find(); segments++) {
            assertTrue(new File(new File(item.localPath).getParent(), segment.group()).length() > 0);
        }
        assertEquals(12, segments);
        // The key line's URI must name a local file holding the same bytes as the server's
        // kc1001/video.key.
        Matcher key = Pattern.compile("URI=\"([^\"]+)\"").matcher(playlist);
        assertTrue(key.find());
        assertArrayEquals(bytes(media + "kc1001/video.key"), Files.readAllBytes(new File(key.group(1)).toPath()));

        // The offline player gets the local playlist path, and its newest MediaPlayer must play
        // exactly that path.
        Robolectric.buildActivity(ZYPlayerActivity.class, new Intent(app, ZYPlayerActivity.class)
                .putExtra("path", item.localPath).putExtra("title", item.lessonName).putExtra("serverId", 1001)).setup();
        await(750, () -> player().getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(item.localPath), player().getDataSource());
    }

    @Test
    public void onMobileDataNothingPlaysUntilTheUserGoesOn() throws Exception {
        // On mobile data the screen must show its non-Wi-Fi prompt and create no player until
        // go_login is tapped.
        network(ConnectivityManager.TYPE_MOBILE);
        auditions();
        assertTrue(players.isEmpty());
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("你正在使用非wifi网络", ((TextView) popup.findViewById(R.id.information)).getText().toString());
        popup.findViewById(R.id.go_login).performClick();
        await(750, () -> !players.isEmpty() && player().getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void definitionKeepsThePositionAndTheSleepTimerClosesTheScreen() throws Exception {
        ActivityController<ZYFreeAuditionsActivity> screen = auditions();
        await(750, () -> !players.isEmpty() && player().getState() == ShadowMediaPlayer.State.STARTED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ZPlayer player = screen.get().findViewById(R.id.view_super_player);
        // choose() looks the menu item up by id, so 1 is the item whose id is 1, not the second
        // row.
        choose(player.findControl(R.id.view_jky_play_iv_definition), 1);
        await(750, () -> source("kc1001/high.m3u8").equals(player().getDataSource())
                && player().getState() == ShadowMediaPlayer.State.STARTED);
        // After the switch to high.m3u8 the position must still be at least the 10 s already
        // played.
        assertTrue(player.getCurrentPosition() >= 10000);

        choose(player.findControl(R.id.view_jky_player_timer), 1);
        // 1801 s is one second past 30 minutes; the timer option with id 1 must have finished the
        // screen by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1801));
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void aDeletedCacheOrAMissingVideoStopsCleanly() throws Exception {
        // No record exists for server id 999, so the player screen must show its toast and never
        // create a MediaPlayer.
        Robolectric.buildActivity(ZYPlayerActivity.class, new Intent(app, ZYPlayerActivity.class).putExtra("serverId", 999)).setup();
        assertEquals("该视频已被删除无法播放", ShadowToast.getTextOfLatestToast());
        assertTrue(players.isEmpty());

        // A one-element array, so the anonymous listener can write the state that the test reads.
        int[] state = {0};
        // A directory that does not exist must still end in STATE_STOPPED.
        HlsDownloader downloader = new HlsDownloader(app, new File(app.getCacheDir(), "nosuch"), "nosuch");
        downloader.setListener(new ProgressListener() {
            @Override
            public void onStateChanged(String videoName, int newState) {
                state[0] = newState;
            }

            @Override
            public void onProgress(long done, long total, String videoName) {
            }
        });
        downloader.start();
        await(750, () -> state[0] == HlsDownloader.STATE_STOPPED);
    }

    @Test
    public void aKeptPlaylistWithoutItsEndStopsAndTheNextStartFetchesAndFinishesIt() throws Exception {
        File dir = new File(app.getCacheDir(), "kc1001");
        // One segment and no end tag, saved as output1.m3u8: the first start must stop on it, and
        // the second must fetch the rest and write output.m3u8.
        FileUtils.writeFile("#EXTM3U\n#EXTINF:2.000,\nx/output0.ts\n", dir + "/output1.m3u8");
        int[] state = {0};
        Thread[] finisher = {null};
        HlsDownloader downloader = new HlsDownloader(app, dir, "kc1001");
        downloader.setListener(new ProgressListener() {
            @Override
            public void onStateChanged(String videoName, int newState) {
                // Holds the thread that reported COMPLETED; any other state clears it.
                finisher[0] = newState == HlsDownloader.STATE_COMPLETED ? Thread.currentThread() : null;
                state[0] = newState;
            }

            @Override
            public void onProgress(long done, long total, String videoName) {
            }
        });
        downloader.start();
        await(750, () -> state[0] == HlsDownloader.STATE_STOPPED);
        downloader.start();
        await(750, () -> state[0] == HlsDownloader.STATE_COMPLETED);
        assertTrue(new File(dir, "output.m3u8").length() > 0);
        // The finished download's pool lets its threads go.
        await(750, () -> !finisher[0].isAlive());
    }

    /** Opened by the Intent CourseItemFragment builds for a live class that has ended. */
    ActivityController<ZYFreeAuditionsActivity> auditions() throws Exception {
        // Subject 1 under the given name; setup() runs the lifecycle up to resumed, and the caller
        // gets the screen only once its list has rows.
        ActivityController<ZYFreeAuditionsActivity> screen = Robolectric.buildActivity(ZYFreeAuditionsActivity.class,
                new Intent(app, ZYFreeAuditionsActivity.class)
                        .putExtra("key_free_name", "法律法规考前直播").putExtra("key_free_subjectid", 1)).setup();
        RecyclerView list = screen.get().findViewById(R.id.free_recycle);
        await(750, () -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * Clicks the button so that it opens a PopupMenu, then calls that menu's listener directly
     * with the item whose id is item; findItem gives null for an unknown id.
     */
    void choose(View button, int item) {
        button.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /**
     * Installs a connected active network of the given ConnectivityManager type, which the screens
     * read to tell Wi-Fi from mobile data.
     */
    void network(int type) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Logs in the fixed test account, checks that it is in group 10001 and keeps its non-empty
     * auth key for call().
     */
    void login() {
        ZYLoginBean user = login("13800138000", "123456");
        assertEquals("10001", user.getResultData().getUserGroupId());
        authKey = user.getResultData().getAuthKey();
        assertFalse(authKey.isEmpty());
    }

    /**
     * Sends a GET to api/APIService.aspx with v=2 and req set to the URL-encoded JSON object of
     * the given fields, and reads the reply as UTF-8; for example, fields "A":"1" go out as
     * %7B%22A%22%3A%221%22%7D.
     */
    String call(String method, String req) throws Exception {
        return new String(bytes(media + "api/APIService.aspx?method=" + method + "&v=2&req="
                + URLEncoder.encode("{" + req + "}", "UTF-8")), "UTF-8");
    }

    /**
     * Reads the whole response one byte at a time until read() gives -1; try-with-resources closes
     * the stream even when a read throws.
     */
    static byte[] bytes(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            for (int b = in.read(); b >= 0; b = in.read()) {
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    /**
     * The newest player; it throws IndexOutOfBoundsException when none was made, which is why the
     * waits check players first.
     */
    ShadowMediaPlayer player() {
        return players.get(players.size() - 1);
    }

    /**
     * Data source for a file under the server root, in the form the shadow player records.
     */
    DataSource source(String mediaPath) {
        return DataSource.toDataSource(media + mediaPath);
    }
}
