/*
 * Wraps one MediaPlayer in a layout with its own controls. play() or a definition choice calls
 * open(), which resets or creates the player and prepares it asynchronously; the prepared callback
 * then seeks to the saved start and plays only if start() already asked for it. While the player
 * is prepared, progressTask refreshes the seek bar and time once a second on the main-thread
 * handler, which also runs the five-second hide of the controls. Full screen is only an
 * orientation request, so the screen must pass onConfigurationChanged back for the height and
 * label to change. The network receiver lives between attach and detach, and release() ends
 * playback and all handler work.
 */
package com.zalronix.anquan;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalronix.anquan.adapter.CastDeviceAdapter;
import com.zalronix.anquan.httpbean.ZYPlayerListBean;
import com.zalronix.anquan.listener.DefinitionListener;
import com.zalronix.anquan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The lessons' player: Android's MediaPlayer drawing into a SurfaceView, with its own controls
 * (a tap on the picture shows them for a few seconds): top bar with back, title, cast and sleep
 * timer; bottom bar with play/pause, time, seek bar, definition, lesson list and full screen.
 * The setters return the player so that a screen can chain them.
 */
public class ZPlayer extends RelativeLayout {

    /** Network changes while a stream is shown. */
    public interface PlayerListener {
        default void onWifiConnected() {
        }

        default void onMobileConnected() {
        }

        default void onNetworkDisconnected() {
        }

        default void onNetworkUnavailable() {
        }
    }

    /** The sleep timer chosen: seconds until the screen closes, 0 for off. */
    public interface ProgressListener {
        void onTimeSet(long seconds);
    }

    public interface VisibilityListener {
        void onShow();
    }

    public interface SeekListener {
        void onSeek(int seekTime, int totalTime);
    }

    public interface BufferListener {
        void onBuffer(int percent, int bufferSize);
    }

    public interface FullScreenListener {
        void onFullScreenChanged(boolean isFullScreen);
    }

    public interface InfoListener {
        void onInfo(int what, int extra);
    }

    public interface ErrorListener {
        void onError(int what, int extra);
    }

    private interface Choice {
        void chosen(int index);
    }

    /**
     * Order matters: index i names the stream in urls[i], and choose() keeps i as the menu item
     * id.
     */
    private static final String[] DEFINITIONS = {"流畅", "高清", "超清"};
    /**
     * The chosen index times 1800 gives the seconds sent to the ProgressListener: 0, 1800 or 3600.
     */
    private static final String[] TIMERS = {"不开启", "30分钟", "60分钟"};

    /**
     * Set by pause() and cleared by start(); resume() restarts playback only while it is set.
     */
    public boolean isPaused;

    /**
     * Runs progressTask and hideTask on the main thread; release() clears both.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private SurfaceHolder surface;
    /**
     * False from open() until the prepared callback, and again after an error or release();
     * position, seeking and progress are read from the player only while it is true.
     */
    private boolean prepared;
    /**
     * Records a start() that came before preparation, so that the prepared callback can begin
     * playback then.
     */
    private boolean playWhenReady;
    /**
     * Milliseconds to seek to once prepared; getCurrentPosition() also reports this value until
     * then.
     */
    private int startPosition;
    /** The streams of 流畅, 高清 and 超清. */
    private final String[] urls = new String[3];
    /**
     * Index into urls and DEFINITIONS of the stream that is playing.
     */
    private int definition;
    /** The plain address a cast sends, and the one to share. */
    private String tpUrl;
    private String shareUrl;
    private boolean fullScreen;
    /**
     * When set, onBackPressed() never leaves full screen.
     */
    private boolean fullScreenOnly;
    private boolean showTopControl = true;
    private boolean showNavIcon = true;
    private boolean showPlayList;
    private boolean localPlay;
    /**
     * Height restored when leaving landscape; it comes from setPlayerSize() or, if still 0, from
     * the layout height at attach.
     */
    private int portraitHeight;
    private List<ZYPlayerListBean> playerList = new ArrayList<>();

    private PlayerListener playerListener;
    private ProgressListener progressListener;
    private DefinitionListener definitionListener;
    private VisibilityListener visibilityListener;
    private Runnable hideAction;
    private SeekListener seekListener;
    private BufferListener bufferListener;
    private FullScreenListener fullScreenListener;
    private Runnable completeListener;
    private InfoListener infoListener;
    private ErrorListener errorListener;

    private final View loading;
    private final View topBar;
    private final View bottomBar;
    private final View panel;
    private final TextView title;
    private final TextView playButton;
    private final TextView time;
    private final TextView definitionButton;
    private final TextView timerButton;
    private final TextView panelTitle;
    private final SeekBar seekBar;
    private final CastDeviceAdapter castAdapter;

    private final Runnable hideTask = this::hideControls;
    /**
     * Reschedules itself every second only while a prepared player exists, so it stops by itself
     * after open(), an error or release(); callers remove it before posting so that two loops
     * never run. It sets the duration as the maximum, so progress and position share milliseconds.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared) {
                seekBar.setMax(player.getDuration());
                seekBar.setProgress(player.getCurrentPosition());
                time.setText(format(player.getCurrentPosition()) + "/" + format(player.getDuration()));
                handler.postDelayed(this, 1000);
            }
        }
    };

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The connectivity broadcast is sticky, so registering delivers the last state at
            // once; that first delivery is skipped so that only later changes are reported.
            // Nothing is reported for local files or without a listener.
            if (isInitialStickyBroadcast() || playerListener == null || localPlay) {
                return;
            }
            // Checked in order: no active network, then one not connected, then Wi-Fi; any other
            // connected type counts as mobile.
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null) {
                playerListener.onNetworkUnavailable();
            } else if (!info.isConnected()) {
                playerListener.onNetworkDisconnected();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                playerListener.onWifiConnected();
            } else {
                playerListener.onMobileConnected();
            }
        }
    };

    public ZPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this layout itself, so every findViewById below reads the view_zplayer
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_zplayer, this, true);
        loading = findViewById(R.id.view_jky_player_loading);
        topBar = findViewById(R.id.view_jky_player_top);
        bottomBar = findViewById(R.id.view_jky_player_bottom);
        panel = findViewById(R.id.view_jky_player_panel);
        title = findViewById(R.id.view_jky_player_title);
        playButton = findViewById(R.id.view_jky_player_play);
        time = findViewById(R.id.view_jky_player_time);
        definitionButton = findViewById(R.id.view_jky_play_iv_definition);
        timerButton = findViewById(R.id.view_jky_player_timer);
        panelTitle = findViewById(R.id.view_jky_player_panel_title);
        seekBar = findViewById(R.id.view_jky_player_seek);

        castAdapter = new CastDeviceAdapter(context);
        // Picking a device only marks it in the list and shows its name as the panel title.
        castAdapter.setDeviceListener((position, device) -> {
            castAdapter.setSelectedDevice(device);
            panelTitle.setText(device.getName());
        });
        RecyclerView devices = findViewById(R.id.view_jky_player_devices);
        devices.setLayoutManager(new LinearLayoutManager(context));
        devices.setAdapter(castAdapter);

        SurfaceView picture = findViewById(R.id.view_jky_player_surface);
        // Keeps the holder while it exists so that open() can attach it, and attaches or detaches
        // any existing player as the surface comes or goes.
        picture.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surface = holder;
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surface = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
        // Tapping the picture toggles the controls, judged by the bottom bar alone.
        picture.setOnClickListener(v -> {
            if (bottomBar.getVisibility() == VISIBLE) {
                hideControls();
            } else {
                showControls();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Stops the timed updates so that they don't move the thumb while it is being
                // dragged.
                handler.removeCallbacks(progressTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (player != null && prepared) {
                    // Progress is in milliseconds because progressTask sets the duration as the
                    // maximum; the update loop restarts after the seek.
                    player.seekTo(bar.getProgress());
                    handler.post(progressTask);
                    if (seekListener != null) {
                        seekListener.onSeek(bar.getProgress(), player.getDuration());
                    }
                }
            }
        });
        findViewById(R.id.view_jky_player_back).setOnClickListener(v -> {
            // The player's own back handling (leaving full screen) goes first; otherwise the press
            // goes to the activity, when one is found.
            if (!onBackPressed() && activity() != null) {
                activity().onBackPressed();
            }
        });
        playButton.setOnClickListener(v -> togglePlay());
        definitionButton.setOnClickListener(v -> choose(v, DEFINITIONS, definition, index -> {
            definition = index;
            definitionButton.setText(DEFINITIONS[index]);
            // Reopens the chosen stream at the present position, so playback continues from the
            // same time; before preparation, that position is the pending start position.
            open(urls[index], getCurrentPosition());
        }));
        findViewById(R.id.view_jky_player_anthology).setOnClickListener(v -> {
            // The checked entry is the last lesson flagged by setTitle(), or none (-1).
            String[] names = new String[playerList.size()];
            int playing = -1;
            for (int i = 0; i < names.length; i++) {
                names[i] = playerList.get(i).getLessonName();
                playing = playerList.get(i).isRecod() ? i : playing;
            }
            choose(v, names, playing, index -> {
                if (definitionListener != null) {
                    // The screen receives the lesson's position from the list item, not the menu
                    // index.
                    definitionListener.onSelected(playerList.get(index).getPostion());
                }
            });
        });
        // The device list is what the Lelink browse found on the network.
        findViewById(R.id.view_jky_play_iv_tv).setOnClickListener(v -> {
            // Toggles the device panel; its title says whether any device is listed.
            panelTitle.setText(castAdapter.getItemCount() == 0 ? "未发现可投屏设备" : "选择投屏设备");
            panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE);
        });
        // Passing -1 leaves no entry checked; index 0 resets the button text and reports 0
        // seconds.
        timerButton.setOnClickListener(v -> choose(v, TIMERS, -1, index -> {
            timerButton.setText(index == 0 ? "定时" : TIMERS[index]);
            if (progressListener != null) {
                progressListener.onTimeSet(index * 1800L);
            }
        }));
        // Only asks for the other orientation; fullScreen itself flips in onConfigurationChanged.
        findViewById(R.id.view_jky_player_fullscreen).setOnClickListener(v -> setFullScreen(!fullScreen));
    }

    /**
     * Forcing full screen at once also makes onBackPressed() keep it.
     */
    public ZPlayer setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
        if (fullScreenOnly) {
            setFullScreen(true);
        }
        return this;
    }

    public ZPlayer setShowTopControl(boolean show) {
        showTopControl = show;
        return this;
    }

    public ZPlayer setShowNavIcon(boolean show) {
        showNavIcon = show;
        return this;
    }

    /** The player has no swipe gestures: a tap only shows or hides the controls. */
    public ZPlayer setSupportGesture(boolean support) {
        return this;
    }

    /** A live stream has no position: the seek bar and time are hidden. */
    public ZPlayer setLive(boolean live) {
        // Stays in effect, since showControls() never changes these two views.
        seekBar.setVisibility(live ? GONE : VISIBLE);
        time.setVisibility(live ? GONE : VISIBLE);
        return this;
    }

    /** The picture always fills the player ("fitXY"). */
    public ZPlayer setScaleType(String scaleType) {
        return this;
    }

    /** 0 keeps the layout's width or height. */
    public ZPlayer setPlayerSize(int width, int height) {
        // Needs layout params already set on the view; a value of 0 or less leaves that dimension
        // as it is.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
            // This height also becomes the one to return to after landscape.
            portraitHeight = height;
        }
        setLayoutParams(params);
        return this;
    }

    public ZPlayer setShowPlayList(boolean show) {
        showPlayList = show;
        return this;
    }

    /** A local file: no definitions, lesson list, casting or network reports. */
    public ZPlayer setLocalPlay(boolean localPlay) {
        this.localPlay = localPlay;
        return this;
    }

    /**
     * Call this before setTitle(), which marks the playing lesson only in the list held at that
     * time.
     */
    public void setPlayerList(List<ZYPlayerListBean> list) {
        playerList = list;
    }

    public ZPlayer setTitle(String text) {
        title.setText(text);
        for (ZYPlayerListBean bean : playerList) {
            // Flags exactly the items whose name equals the title and clears the rest; the lesson
            // menu checks the last flagged item.
            bean.setRecod(TextUtils.equals(bean.getLessonName(), text));
        }
        return this;
    }

    public void setUrl(String url) {
        urls[0] = url;
    }

    public void setHighUrl(String url) {
        urls[1] = url;
    }

    public void setSuperURL(String url) {
        urls[2] = url;
    }

    public void setTpUrl(String url) {
        tpUrl = url;
    }

    public void setShareUrl(String url) {
        shareUrl = url;
    }

    public ZPlayer setPlayerListener(PlayerListener listener) {
        playerListener = listener;
        return this;
    }

    public ZPlayer setProgressListener(ProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public ZPlayer setDefinitionListener(DefinitionListener listener) {
        definitionListener = listener;
        return this;
    }

    public ZPlayer setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
        return this;
    }

    public ZPlayer setOnHideAction(Runnable action) {
        hideAction = action;
        return this;
    }

    public ZPlayer setSeekListener(SeekListener listener) {
        seekListener = listener;
        return this;
    }

    public ZPlayer setBufferListener(BufferListener listener) {
        bufferListener = listener;
        return this;
    }

    public ZPlayer setFullScreenListener(FullScreenListener listener) {
        fullScreenListener = listener;
        return this;
    }

    public ZPlayer setOnCompleteListener(Runnable listener) {
        completeListener = listener;
        return this;
    }

    public ZPlayer setOnInfoListener(InfoListener listener) {
        infoListener = listener;
        return this;
    }

    public ZPlayer setOnErrorListener(ErrorListener listener) {
        errorListener = listener;
        return this;
    }

    public View findControl(int id) {
        return findViewById(id);
    }

    /** Loads url as the 流畅 stream, to play from startPos ms once start() is called. */
    public void play(String url, int startPos) {
        // Always starts back at the first definition; the higher streams stay as they were set.
        definition = 0;
        definitionButton.setText(DEFINITIONS[0]);
        urls[0] = url;
        open(url, startPos);
    }

    public void start() {
        // Also records the wish to play, so a call made before preparation takes effect in the
        // prepared callback; the label shows 暂停 either way.
        playWhenReady = true;
        isPaused = false;
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            // Removed before posting so that repeated starts keep a single update loop.
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
        playButton.setText("暂停");
    }

    public void pause() {
        // Cleared so that a preparation finishing later does not start playback.
        playWhenReady = false;
        isPaused = true;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        playButton.setText("播放");
    }

    public void resume() {
        if (isPaused) {
            start();
        }
    }

    public void release() {
        // Drops the progress and hide tasks before the player goes, so that neither touches a
        // released player.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    /** Milliseconds played; before the stream is ready, where it is to start. */
    public int getCurrentPosition() {
        // For example, after open(url, 90000) this returns 90000 until the prepared callback runs.
        return player != null && prepared ? player.getCurrentPosition() : startPosition;
    }

    private void open(String url, int position) {
        // Saved first so that getCurrentPosition() and the prepared callback both use it.
        startPosition = position;
        prepared = false;
        if (player == null) {
            player = newPlayer();
        } else {
            // A reused player needs reset() before it can take a new data source.
            player.reset();
        }
        try {
            player.setDataSource(url);
            // surface may still be null here; surfaceCreated attaches it later.
            player.setDisplay(surface);
            player.prepareAsync();
            loading.setVisibility(VISIBLE);
        } catch (Exception e) {
            // Any failure during setup is reported as an unknown media error with extra 0.
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
        // Showing the controls refreshes which options are visible for the new stream.
        showControls();
    }

    private MediaPlayer newPlayer() {
        MediaPlayer mp = new MediaPlayer();
        mp.setOnPreparedListener(p -> {
            prepared = true;
            loading.setVisibility(GONE);
            // A start of 0 plays from the beginning without a seek.
            if (startPosition > 0) {
                p.seekTo(startPosition);
            }
            if (playWhenReady) {
                start();
            }
        });
        mp.setOnCompletionListener(p -> {
            playButton.setText("播放");
            if (completeListener != null) {
                completeListener.run();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            onError(what, extra);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                // Only the buffering start and end codes drive the loading view; every code still
                // reaches infoListener.
                loading.setVisibility(what == MediaPlayer.MEDIA_INFO_BUFFERING_START ? VISIBLE : GONE);
            }
            if (infoListener != null) {
                infoListener.onInfo(what, extra);
            }
            return true;
        });
        mp.setOnBufferingUpdateListener((p, percent) -> {
            // The percent is scaled to the seek bar's maximum, which is the duration in ms once
            // progressTask has run: 25% of 600000 gives 150000.
            seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
            if (bufferListener != null) {
                bufferListener.onBuffer(percent, seekBar.getSecondaryProgress());
            }
        });
        return mp;
    }

    private void onError(int what, int extra) {
        // Clearing prepared stops progressTask and makes getCurrentPosition() return the start
        // position.
        prepared = false;
        loading.setVisibility(GONE);
        ToastUtils.show("视频播放出错");
        if (errorListener != null) {
            errorListener.onError(what, extra);
        }
    }

    private void togglePlay() {
        // Anything other than playing means start, including before preparation, where start()
        // only records the wish.
        if (player != null && player.isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    private static String format(int millis) {
        // Minutes are not wrapped at the hour: 125000 ms gives 02:05, and 3700000 ms gives 61:40.
        return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    private void showControls() {
        // The top bar always shows in full screen; in portrait it shows only when
        // setShowTopControl allows it.
        topBar.setVisibility(fullScreen || showTopControl ? VISIBLE : GONE);
        findViewById(R.id.view_jky_player_back).setVisibility(showNavIcon ? VISIBLE : GONE);
        bottomBar.setVisibility(VISIBLE);
        // && binds first, so the button is hidden for local play, or when neither the 高清 nor the
        // 超清 stream is set.
        definitionButton.setVisibility(localPlay || TextUtils.isEmpty(urls[1]) && TextUtils.isEmpty(urls[2]) ? GONE : VISIBLE);
        findViewById(R.id.view_jky_player_anthology).setVisibility(showPlayList && !localPlay && !playerList.isEmpty() ? VISIBLE : GONE);
        findViewById(R.id.view_jky_play_iv_tv).setVisibility(localPlay ? GONE : VISIBLE);
        if (visibilityListener != null) {
            visibilityListener.onShow();
        }
        handler.removeCallbacks(hideTask);
        // Restarting the delay on each call means the controls hide five seconds after the last
        // show.
        handler.postDelayed(hideTask, 5000);
    }

    private void hideControls() {
        topBar.setVisibility(GONE);
        bottomBar.setVisibility(GONE);
        // Hiding also closes the cast panel.
        panel.setVisibility(GONE);
        if (hideAction != null) {
            hideAction.run();
        }
    }

    /** A menu of the items (those of DEFINITIONS only with a stream), the current one checked. */
    private void choose(View anchor, String[] items, int current, Choice choice) {
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        for (int i = 0; i < items.length; i++) {
            // Only the DEFINITIONS array itself (the same reference) is filtered, dropping streams
            // without a url; item ids keep the original index, so a choice still maps to urls and
            // the array even when there are gaps.
            if (items != DEFINITIONS || !TextUtils.isEmpty(urls[i])) {
                menu.getMenu().add(0, i, i, items[i]).setCheckable(true).setChecked(i == current);
            }
        }
        menu.setOnMenuItemClickListener(item -> {
            choice.chosen(item.getItemId());
            return true;
        });
        menu.show();
    }

    private void setFullScreen(boolean full) {
        // Without an activity in the context chain, nothing changes.
        if (activity() != null) {
            activity().setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Passed on by the screen: landscape fills the screen. */
    public void onConfigurationChanged(Configuration newConfig) {
        // This is the only place fullScreen changes, so it follows the real orientation, not the
        // request.
        fullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Landscape fills the parent; portrait returns to portraitHeight.
        params.height = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : portraitHeight;
        setLayoutParams(params);
        ((TextView) findViewById(R.id.view_jky_player_fullscreen)).setText(fullScreen ? "退出全屏" : "全屏");
        showControls();
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenChanged(fullScreen);
        }
    }

    /** Leaves full screen; false when the player has nothing to do with the back press. */
    public boolean onBackPressed() {
        if (fullScreen && !fullScreenOnly) {
            setFullScreen(false);
            return true;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (portraitHeight == 0) {
            // Records the layout height only the first time, so a size from setPlayerSize() is
            // kept.
            portraitHeight = getLayoutParams().height;
        }
        // Paired with the unregister in onDetachedFromWindow, so the receiver lives only while the
        // view is attached.
        getContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(networkReceiver);
        super.onDetachedFromWindow();
    }

    private Activity activity() {
        Context context = getContext();
        // Unwraps context wrappers until it reaches an Activity or a context that wraps nothing
        // more.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
