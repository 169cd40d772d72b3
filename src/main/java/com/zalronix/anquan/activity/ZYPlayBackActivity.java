/*
 * Plays a course's recorded lessons online and manages their offline caching. initData reads the
 * subject from the intent and asks ExamLessonPresenter for the lesson list. showLessonList then
 * fills the shared lessons list, the adapter, the catalogue fragment and the player playlist,
 * starts lesson 0, and queues a DownloadDao record for every lesson on one background thread. List
 * taps, catalogue VideoEvents and the player's own list picker all go through playLesson, which
 * checks the network before startPlay swaps the stream and saves the previous lesson's position.
 * One Handler drives a per-second play-time counter, a sleep-timer countdown and cache requests,
 * which cacheLesson passes to the bound ZYDownloadService.
 */
package com.zalronix.anquan.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edge.pcdn.PcdnManager;
import com.zalronix.anquan.R;
import com.zalronix.anquan.ZPlayer;
import com.zalronix.anquan.adapter.PlayLessonAdapter;
import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.listener.DefinitionListener;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;
import com.zalronix.anquan.httpbean.ZYPlayerListBean;
import com.zalronix.anquan.httpbean.event.VideoEvent;
import com.zalronix.anquan.httpbean.event.VideoEvent2;
import com.zalronix.anquan.fragment.PlayCourseCatalogueFragment;
import com.zalronix.anquan.fragment.PlayRelatedDataFragment;
import com.zalronix.anquan.presenter.ExamLessonPresenter;
import com.zalronix.anquan.presenter.AuditionPresenter;
import com.zalronix.anquan.contract.LessonCallback;
import com.zalronix.anquan.contract.AddressCallback;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.StatusBarUtils;
import com.zalronix.anquan.utils.SdCardUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the player's listener and as the callback for both presenters; the progress,
 * login-expired, empty-data and upload-result callbacks do nothing here.
 */
public class ZYPlayBackActivity extends BaseActivity implements ZPlayer.PlayerListener,
        LessonCallback.LessonListener, AddressCallback.NetworkCallback {
    @BindView(R.id.play_backImage)
    ImageView playBackImage;
    @BindView(R.id.view_super_player)
    ZPlayer viewSuperPlayer;
    @BindView(R.id.play_text)
    TextView playText;
    @BindView(R.id.plat_recyclerview)
    RecyclerView platRecyclerview;
    @BindView(R.id.play_linout)
    LinearLayout playLinout;
    /**
     * Moment the screen opened, formatted as yyyy-MM-dd HH:mm:ss, and stored under "data" in
     * playInfo.
     */
    private String startTime;
    private AuditionPresenter playBackPresenter;
    /**
     * Play-time record written to the "PlayTime" preference on each counter tick. It holds "data"
     * (startTime) and "shichang" (seconds counted so far as a string). The next logged-in initData
     * uploads it.
     */
    private JSONObject playInfo;
    private PlayLessonAdapter lessonAdapter;
    /**
     * Preference key holding the playing lesson's resume position; null until the first startPlay,
     * so the progress saves in startPlay and onStop skip until then.
     */
    private String playKey;
    private int examId, subjectId, classTypeId, unitId;
    private List<ZYPlayLuBoBean.DataBean> lessons;
    /**
     * currentPosition is the outgoing lesson's player position, saved on a switch; startPosition
     * is the position the incoming lesson resumes from.
     */
    private int currentPosition, startPosition;
    private ExamLessonPresenter examLessonPresenter;
    private boolean backstage;//是否允许后台运行
    private ZYDownloadService.DownloadBinder downloadBinder;
    private boolean serviceBound;
    /**
     * A single thread, so the DownloadDao writes queued by showLessonList run one after another in
     * list order, off the main thread.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * Seconds counted by message 0 while this screen lives; only started when the user is logged
     * in.
     */
    private int playSeconds = 0;//累计播放时间
    /**
     * Messages 0 (play-time tick), 1 (stop ticking), 2 (sleep-timer tick), 3 (stop the sleep
     * timer) and 4 (cache a lesson) all run on the main thread, so the fields they touch need no
     * locking.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Dropping any pending tick before rescheduling keeps exactly one tick in the
                    // queue, even if message 0 is sent again.
                    handler.removeMessages(0);
                    playSeconds++;
                    try {
                        playInfo.put("shichang", Integer.toString(playSeconds));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Each tick overwrites the stored record, e.g. after 90 seconds "PlayTime"
                    // holds startTime and "shichang" = "90".
                    SpUtils.put(ZYPlayBackActivity.this, "PlayTime", playInfo.toString());
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    handler.removeMessages(0);
                    break;
                case 2://定时关闭倒计时
                    // Counts remainingSeconds down once a second and closes the screen on the tick
                    // that finds it at 0. With 1800 this decrements 1800 times and finishes on
                    // tick 1801, about 30 minutes later. The removeMessages call stops a fresh
                    // onTimeSet from starting a second parallel countdown.
                    if (remainingSeconds > 0) {
                        handler.removeMessages(2);
                        remainingSeconds = remainingSeconds - 1;
                        handler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        finish();
                    }
                    break;

                case 3://停止倒计时
                    // Removing message 2 breaks the countdown chain, so the screen is not closed
                    // by the timer.
                    handler.removeMessages(3);
                    handler.removeMessages(2);
                    break;
                case 4://缓存课件
                    // The message carries the DownloadDao server id in its bundle under
                    // "server_id"; the adapter holds this handler.
                    Bundle data = msg.getData();
                    if (data != null) {
                        cacheLesson(data.getInt("server_id"));
                    }
                    break;
            }
        }

    };
    private long remainingSeconds;
    /**
     * Called with the chosen sleep time in seconds: a value of 0 sends message 3 to cancel the
     * countdown, and any other value sends message 2 to start it from that value.
     */
    private ZPlayer.ProgressListener timeListener = new ZPlayer.ProgressListener() {
        @Override
        public void onTimeSet(long seconds) {
            remainingSeconds = seconds;
            if (remainingSeconds == 1800) {
                handler.sendEmptyMessage(2);
            } else if (remainingSeconds == 3600) {
                handler.sendEmptyMessage(2);
            } else if (remainingSeconds == 0) {
                handler.sendEmptyMessage(3);
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    };

    /**
     * The player's own lesson picker reports a list index, which goes through playLesson so the
     * same network checks apply as for a list tap.
     */
    private DefinitionListener definitionListener = new DefinitionListener() {
        @Override
        public void onSelected(int position) {
            playLesson(position);
        }
    };
    private int downloadIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void initStatusBar() {
        // From Lollipop on, the status bar is coloured directly. Older versions make it
        // translucent and size the top_statusbar placeholder to the bar's height instead. The
        // placeholder shows only in portrait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setColor(this, R.color.colorTheme);
        } else {
            StatusBarUtils.setTranslucent(this);
            View view = findViewById(R.id.top_statusbar);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = StatusBarUtils.getStatusBarHeight(this);
            view.setLayoutParams(params);
            view.setVisibility(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        lessons = new ArrayList<>();
        // When "Backstage" is true, onPause and onResume leave the player alone, so playback
        // continues in the background.
        backstage = (boolean) SpUtils.get(this, "Backstage", false);
        //获取播放界面的时间
        playInfo = new JSONObject();//保存时间
        startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            playInfo.put("data", startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        playBackPresenter = new AuditionPresenter(this, this);

        // The previous session's stored record is uploaded before message 0 starts. The first tick
        // overwrites "PlayTime" with this session's record, so the read has to come first.
        if (UserSession.isLogin()) {
            if (!SpUtils.get(context, "PlayTime", "").equals("")) {
                playBackPresenter.uploadPlayTime((String) SpUtils.get(this, "PlayTime", ""));
            }
            handler.sendEmptyMessage(0);
        }

        examLessonPresenter = new ExamLessonPresenter(this);
        Intent intent = getIntent();
        String courseName = intent.getStringExtra("subj");
        String subjectID = intent.getStringExtra("subjectID");
        String classTypeId = intent.getStringExtra("classTypeId");
        // The course's subject and exam, under which downloadLesson records the lessons.
        subjectId = Integer.parseInt(subjectID);
        examId = Integer.parseInt(AppConstants.EXAM_ID);
        intent.getStringExtra("key_directory_id");
        examLessonPresenter.getLessonList(subjectID, classTypeId, AppConstants.EXAM_ID);
        playText.setText(courseName);

        //设置RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        platRecyclerview.setLayoutManager(linearLayoutManager);

        //添加分割线
        platRecyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter gets the same lessons list, so showLessonList's addAll plus
        // notifyDataSetChanged is enough to update it. It also gets the handler for message 4.
        lessonAdapter = new PlayLessonAdapter(lessons, this, playLinout);
        lessonAdapter.setHandler(handler);
        platRecyclerview.setAdapter(lessonAdapter);

        viewSuperPlayer.setShowNavIcon(false).setShowTopControl(false).setSupportGesture(false).setPlayerListener(this)
                .setScaleType("fitXY")//设置填充模式
                .setProgressListener(timeListener).setDefinitionListener(definitionListener)
                .setLive(false)//设置是否是直播
                .setPlayerSize(0, viewSuperPlayer.getMeasuredHeight())//设置尺寸
                .setVisibilityListener(new ZPlayer.VisibilityListener() {//相应播放界面按钮隐藏操作
                    @Override
                    public void onShow() {
                        playBackImage.setVisibility(View.GONE);
                    }
                }).setOnHideAction(new Runnable() {
            @Override
            public void run() {
                playBackImage.setVisibility(View.VISIBLE);
            }
        }).setSeekListener(new ZPlayer.SeekListener() {
            @Override
            public void onSeek(int seekTime, int totalTime) {

            }
        }).setBufferListener(new ZPlayer.BufferListener() {
            @Override
            public void onBuffer(int percent, int bufferSize) {
            }
        }).setFullScreenListener(new ZPlayer.FullScreenListener() {
            @Override
            public void onFullScreenChanged(boolean isFullScreen) {
                // Full screen sets FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS, and leaving it
                // clears both. On KitKat the status-bar placeholder from initStatusBar is hidden
                // and shown to match.
                if (isFullScreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(attrs);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
                        findViewById(R.id.top_statusbar).setVisibility(View.GONE);
                    }
                } else if (!isFullScreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(attrs);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
                        findViewById(R.id.top_statusbar).setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        //条目的点击事件
        lessonAdapter.setOnItemClickListener(new PlayLessonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                playLesson(position);
            }
        });
        // Lets ServerConfig resolve paths against this app's files directory before the download
        // service is bound.
        ServerConfig.setFilesDir(getFilesDir().getAbsolutePath());
        bindDownloadService();
        // Registration lets onVideoEvent receive catalogue taps; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The tabs show the lesson catalogue, the playing lesson's papers or the lessons to cache.
        ((RadioGroup) findViewById(R.id.play_tabs)).setOnCheckedChangeListener((group, checkedId) -> {
            findViewById(R.id.play_catalogue).setVisibility(checkedId == R.id.play_tab_catalogue ? View.VISIBLE : View.GONE);
            findViewById(R.id.play_related).setVisibility(checkedId == R.id.play_tab_related ? View.VISIBLE : View.GONE);
            platRecyclerview.setVisibility(checkedId == R.id.play_tab_cache ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * 弹出非wifi情况下提示框弹窗
     */
    public void showNonWifiDialog(final int position, String information) {
        // The popup asks whether to stream on a non-Wi-Fi network; playLesson has already dimmed
        // the window before calling this.
        final View popupView = LayoutInflater.from(this).inflate(R.layout.popuwindow_mainlogin, null);
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);

        TextView informationView = popupView.findViewById(R.id.information);
        informationView.setText("你正在使用非wifi网络");
        TextView cancel = popupView.findViewById(R.id.cancel_login);
        cancel.setText("停止播放");
        TextView goOn = popupView.findViewById(R.id.go_login);
        goOn.setText("继续播放");

        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Focusable with outside touches disabled, so the user must pick one of the two buttons or
        // press back.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(playLinout, Gravity.CENTER, 0, 0);

        // Any dismissal, by either button or by back, restores full window opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        //停止播放
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //继续播放
        goOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Only "continue" plays the lesson; "stop" just closes the popup and leaves the
                // current playback as it was.
                startPlay(position);
            }
        });
    }

    /**
     * 设置窗口的透明度
     */
    private void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the whole window, used to dim the activity behind the non-Wi-Fi
        // popup (0.4) and restore it (1).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Runs on the executor thread. It builds a row for the lesson under this screen's subject and
     * exam, with an empty local path and size and the lesson's ts path as url. It then inserts or
     * updates by (lessonId, examId, subjectId), so opening the same course again does not add
     * duplicate rows.
     */
    public void downloadLesson(ZYPlayLuBoBean.DataBean lesson) {
        DownloadItem item = new DownloadItem();
        item.lessonId = lesson.getLessonId();
        item.subjectId = subjectId;
        item.examId = examId;
        item.lessonName = lesson.getLessonName();
        item.localPath = "";
        item.fileSize = "";
        item.url = lesson.getTsTopUrl();
        item.lessonType = lesson.getLessonType();
        item.userId = UserSession.getUserId();
        if (!DownloadDao.exists(context, item.lessonId, item.examId, subjectId)) {
            item.insert(context);
        } else {
            item.update(context);
        }
    }

    private void cacheLesson(int serverId) {
        // bindService connects asynchronously (initData binds first, and this binds only if that
        // failed), so until it is connected only the status writes below run, and no task is
        // started.
        bindDownloadService();
        // Caching requires external storage; with none, a toast shows and no status is touched.
        String storagePath = SdCardUtils.getSdCardPath(context);
        if (storagePath == null) {
            ToastUtils.show("未检测到有SD卡不能缓存课件");
            return;
        }

        // serverId comes from message 4; the row is expected to exist because showLessonList
        // recorded every lesson.
        DownloadItem item = DownloadDao.getItem(context, serverId);
        String url = item.url;
        if (url.length() > 0) {
            // downloadTasks is keyed by url. A url already present means a task is running, so
            // nothing changes.
            if (ZYDownloadService.downloadTasks.containsKey(url)) {
                // 正在下载
                return;
            }
            if (item.status == DownloadDao.STATUS_STOPPED) {
                DownloadDao.updateStatus(context, serverId, 2);
            } else {
                DownloadDao.updateStatus(context, serverId, DownloadDao.STATUS_STOPPED);
            }
        }
        // With the binder connected, a downloading item is paused; any other item is marked
        // downloading and started by server id.
        if (downloadBinder != null) {
            if (item.status == DownloadDao.STATUS_DOWNLOADING) {
                downloadBinder.pause(serverId);
            } else {
                DownloadDao.updateStatus(context, serverId, DownloadDao.STATUS_DOWNLOADING);
                downloadBinder.start(serverId);
            }
        }
    }

    private void bindDownloadService() {
        Intent intent = new Intent(context, ZYDownloadService.class);
        // The binding is made on the application context, so it is not tied to this activity. It is
        // made once and released in onDestroy.
        if (!serviceBound) {
            serviceBound = context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 播放方法
     */
    public void playLesson(final int position) {
        // Three outcomes: connected on Wi-Fi plays at once; connected otherwise dims the window
        // and asks first; disconnected only shows a toast.
        if (NetworkUtils.isConnected(context)) {//网络是否连接
            if (NetworkUtils.isWifi(this)) {//是不是wifi
                startPlay(position);
            } else {
                setWindowAlpha(0.4f);
                showNonWifiDialog(position, "");
            }
        } else {
            ToastUtils.show("请检查网络");
        }

    }

    /**
     * 播放视频
     */
    private void startPlay(int position) {
        // Marks the row in the list, tells EventBus subscribers a new video is starting, and shows
        // this lesson's related papers fragment.
        lessonAdapter.setSelectedPosition(position);
        EventBus.getDefault().post(new VideoEvent2());
        getSupportFragmentManager().beginTransaction().replace(R.id.play_related,
                PlayRelatedDataFragment.newInstance(String.valueOf(lessons.get(position).getLessonId()))).commitAllowingStateLoss();
        // Reads the outgoing lesson's position before the player is given new URLs, and saves it
        // under the old key so switching lessons keeps each lesson's progress.
        currentPosition = viewSuperPlayer.getCurrentPosition();
        //保存播放进度
        if (playKey != null) {
            SpUtils.put(context, playKey, currentPosition);
        }
        // The key is ServerConfig's prefix followed by the lesson id, e.g. prefix plus 42 for
        // lesson 42. A stored value above 0 resumes from there; 0 or nothing starts from the
        // beginning.
        playKey = ServerConfig.getKeyPrefix() + lessons.get(position).getLessonId();
        if ((int) SpUtils.get(context, playKey, 0) > 0) {
            startPosition = (int) SpUtils.get(context, playKey, 0);
            ToastUtils.show("继续上一次播放");
        } else {
            startPosition = 0;
        }
        // 正常连接
        String normalUrl = ServerConfig.getScheme() + "://" + ServerConfig.getHost() + "/" + lessons.get(position).getTsTopUrl() + "/low.m3u8";
        // PCDN 链接
        String pcdnUrl = PcdnManager.PCDNAddress("vod", ServerConfig.getScheme() + "://" + ServerConfig.getHost() + "/" + lessons.get(position).getTsTopUrl()) + "/low.m3u8";
        // 高清连接
        String pcdnHigh = PcdnManager.PCDNAddress("vod", ServerConfig.getScheme() + "://" + ServerConfig.getHost() + "/" + lessons.get(position).getHighPath());
        // 中清连接
        String pcdnMid = PcdnManager.PCDNAddress("vod", ServerConfig.getScheme() + "://" + ServerConfig.getHost() + "/" + lessons.get(position).getMidPath());
        // The high, mid and plain URLs are passed to the player as alternatives, while playback
        // itself starts from the PCDN low stream at startPosition.
        viewSuperPlayer.setHighUrl(pcdnHigh);
        viewSuperPlayer.setSuperURL(pcdnMid);
        viewSuperPlayer.setTpUrl(normalUrl);
        //播放视频
        viewSuperPlayer.setTitle(lessons.get(position).getLessonName()).play(pcdnUrl, startPosition);
        viewSuperPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        int position = viewSuperPlayer.getCurrentPosition();
        // Stores the current position under the current lesson's key, which startPlay reads to
        // resume. Before any lesson played there is no key, so nothing is saved.
        if (playKey != null) {
            SpUtils.put(this, playKey, position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unless background play is allowed, the player resumes here and onPause pauses it;
        // onPause skips the call if the player is already paused.
        if (!backstage) {
            if (viewSuperPlayer != null) {
                viewSuperPlayer.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!backstage) {
            if (viewSuperPlayer != null && !viewSuperPlayer.isPaused) {
                viewSuperPlayer.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released first. Clearing all handler messages then ends the play-time and
        // sleep-timer chains, which would otherwise keep ticking against a destroyed activity.
        if (viewSuperPlayer != null) {
            viewSuperPlayer.release();
        }
        handler.sendEmptyMessage(1);
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // The binding was made on the application context in bindDownloadService, so it has to be
        // released on that same context.
        if (serviceBound) {
            context.getApplicationContext().unbindService(serviceConnection);
        }
        // Lets queued DownloadDao writes finish but accepts no new ones.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * 屏幕旋转时适配
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The manifest is expected to keep the activity alive on rotation, so the player relayouts
        // itself here instead.
        if (viewSuperPlayer != null) {
            viewSuperPlayer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at back; if it reports it handled the press, the
        // activity stays open.
        if (viewSuperPlayer != null && viewSuperPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onLoginExpired() {
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void showLessonList(ZYPlayLuBoBean playLuBoBean) {
        // Only a result of "true" is handled: with data, the list, catalogue and playlist fill and
        // lesson 0 starts; with none, a toast shows; otherwise nothing happens.
        if (playLuBoBean.getResult().equals("true")) {
            if (playLuBoBean.getData() != null && playLuBoBean.getData().size() > 0) {
                // The first lesson is flagged both in the adapter data and in the player's
                // playlist, matching the playLesson(0) below.
                playLuBoBean.getData().get(0).setRecod(true);//设置默认一个播放样式
                //将数据Bean添加到集合
                lessons.addAll(playLuBoBean.getData());
                //刷新数据
                lessonAdapter.notifyDataSetChanged();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.play_catalogue, PlayCourseCatalogueFragment.newInstance(lessons)).commitAllowingStateLoss();
                if (viewSuperPlayer != null) {
                    // The playlist carries only names and indexes; the player's picker returns an
                    // index through definitionListener, which maps back into lessons.
                    List<ZYPlayerListBean> playerList = new ArrayList<>();
                    for (int i = 0; i < playLuBoBean.getData().size(); i++) {
                        ZYPlayerListBean bean = new ZYPlayerListBean();
                        if (i == 0) {
                            bean.setRecod(true);
                        }
                        bean.setLessonName(playLuBoBean.getData().get(i).getLessonName());
                        bean.setPostion(i);
                        playerList.add(bean);
                    }
                    viewSuperPlayer.setPlayerList(playerList);
                }
                playLesson(0);
                //在后台线程中保存课件记录
                for (int i = 0; i < lessons.size(); i++) {
                    final int lessonIndex = i;
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            downloadLesson(lessons.get(lessonIndex));
                        }
                    });
                }
            } else {
                ToastUtils.show("暂无视频");
            }
        }
    }

    @Override
    public void onTimeUploadResult(ZYAddressDelete addressDeleteBean) {

    }

    /** A lesson tapped in the catalogue. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoEvent event) {
        // Only type 1 events start playback; other types are ignored.
        if (event.getType() == 1) {
            playLesson(event.getPosition());
        }
    }

    @OnClick(R.id.play_backImage)
    public void onClick() {
        finish();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("service disconnected", "" + name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Once connected, later cacheLesson calls can start and pause tasks through this
            // binder.
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
        }
    };

}
