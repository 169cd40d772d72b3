/*
 * Shows the free sample lessons for one subject and plays them in an embedded ZPlayer. initData
 * reads the intent extras, starts a once-a-second watch-time counter for logged-in users, binds
 * the download service and asks LessonPresenter for the list. onAuditionsLoaded fills the adapter
 * and the player's playlist, starts lesson 0 through playWithNetworkCheck and queues every lesson
 * to be written to DownloadDao on one background thread. Taps on the list and on the player's
 * playlist both go through playWithNetworkCheck to playLesson, which saves the outgoing lesson's
 * position and resumes the new one from SpUtils. Two main-thread handlers carry the timers and the
 * adapter's download requests.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edge.pcdn.PcdnManager;
import com.zalronix.anquan.R;
import com.zalronix.anquan.ZPlayer;
import com.zalronix.anquan.adapter.AuditionListAdapter;
import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.AddressCallback;
import com.zalronix.anquan.contract.TimeUploader;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;
import com.zalronix.anquan.httpbean.ZYPlayerListBean;
import com.zalronix.anquan.listener.DefinitionListener;
import com.zalronix.anquan.presenter.AuditionPresenter;
import com.zalronix.anquan.presenter.LessonPresenter;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.ZYDownloadService;
import com.zalronix.anquan.utils.NetworkUtils;
import com.zalronix.anquan.utils.SdCardUtils;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.StatusBarUtils;
import com.zalronix.anquan.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 免费试听视频列表
 */

public class ZYFreeAuditionsActivity extends BaseActivity implements ZPlayer.PlayerListener, AddressCallback.NetworkCallback, TimeUploader.UploadCallback {

    public static final int MSG_COUNTDOWN = 0x02; // 倒计时消息
    /**
     * The adapter is given downloadHandler and posts this code with a Bundle holding an int
     * "server_id" and a String "examId".
     */
    public static final int MSG_DOWNLOAD = 0x04; // 下载消息

    private SimpleDateFormat dateFormat;
    private Date startDate;
    private Date endDate;
    private long startMillis;
    /**
     * Starts as AppConstants.EXAM_ID parsed to int, is replaced by each download request's examId,
     * and is copied into every cached DownloadItem.
     */
    private int examId;
    private int planId;
    private String directoryId;
    private int studentId;
    private int courseId;
    private int packageId;

    TextView titleView;
    /**
     * Holds "data", the time the screen opened, and "shichang", the watch seconds as a string; it
     * is saved under "PlayTime" in SpUtils.
     */
    private JSONObject playTimeJson;
    /**
     * Seconds left on the player's sleep timer; when it reaches 0 the countdown finishes the
     * activity.
     */
    private long remainingSeconds;
    private String startTime;
    /**
     * Position passed to play(), read from SpUtils under currentLessonKey, or 0 when nothing above
     * 0 is stored.
     */
    private int resumePosition;
    /**
     * SpUtils key of the lesson now playing, ServerConfig.getKeyPrefix() plus the lesson id; it
     * stays null until the first playLesson, and playLesson and onStop save a position only when
     * it is set.
     */
    private String currentLessonKey;
    private int lastPosition;
    private int subjectId;
    private String subjectName;
    private String shareUrl;
    /**
     * Read from the "Backstage" preference; when true, onResume and onPause leave the player
     * alone.
     */
    private boolean isBackstage;
    private LessonPresenter lessonPresenter;
    /**
     * Same list object the adapter holds, so new items are added in place; its indices match
     * adapter rows and player playlist positions.
     */
    private List<ZYFreeAuditionsBean.DataBean> auditionList;
    private AuditionListAdapter auditionAdapter;
    private AuditionPresenter presenter;

    @BindView(R.id.view_super_player)
    ZPlayer viewSuperPlayer;
    @BindView(R.id.free_layout)
    LinearLayout freeLayout;
    @BindView(R.id.free_backImage)
    ImageView freeBackImage;
    @BindView(R.id.free_recycle)
    RecyclerView freeRecycle;
    @BindView(R.id.free_relative)
    RelativeLayout freeRelative;

    // =================================================================================
    // 下载
    // =================================================================================
    private ExecutorService downloadExecutor = Executors.newFixedThreadPool(1);
    private boolean hasLoaded = false;
    /**
     * Null until onServiceConnected; until then downloadLesson only changes the stored status.
     */
    private ZYDownloadService.DownloadBinder downloadBinder;
    /**
     * Result of bindService; it stops repeat binding and decides whether onDestroy unbinds.
     */
    private boolean serviceBound;
    @SuppressLint("HandlerLeak")
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD:
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        downloadLesson(bundle.getInt("server_id"));
                        examId = Integer.parseInt(bundle.getString("examId"));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // =================================================================================
    // 健康防沉迷和观看时长
    // =================================================================================
    private int watchSecondsCount = 0;
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    // Cancels the countdown; remainingSeconds stays at the 0 that onTimeSet set.
                    timerHandler.removeMessages(3);
                    timerHandler.removeMessages(MSG_COUNTDOWN);
                    break;
                case 0:
                    // Drops any other queued tick before counting, so a second start does not
                    // count twice.
                    timerHandler.removeMessages(0);
                    watchSecondsCount++;
                    try {
                        // The count is stored as a string next to the start time in "data". The
                        // whole JSON is written to "PlayTime" every second, and initData uploads
                        // it on the next launch.
                        playTimeJson.put("shichang", Integer.toString(watchSecondsCount));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SpUtils.put(ZYFreeAuditionsActivity.this, "PlayTime", playTimeJson.toString());
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    // Stops the watch-time count; onDestroy sends this before clearing the
                    // handler.
                    timerHandler.removeMessages(0);
                    break;
                case MSG_COUNTDOWN:
                    // Each tick removes pending ticks and takes one second off. At 0 or below the
                    // activity finishes. A fresh sendEmptyMessage(MSG_COUNTDOWN) from onTimeSet
                    // restarts this chain from the player's value.
                    if (remainingSeconds > 0) {
                        timerHandler.removeMessages(MSG_COUNTDOWN);
                        remainingSeconds -= 1;
                        timerHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                    } else {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // =================================================================================
    // 试听列表点击播放
    // =================================================================================
    private ZPlayer.ProgressListener sleepTimerListener = new ZPlayer.ProgressListener() {
        @Override
        public void onTimeSet(long seconds) {
            remainingSeconds = seconds;
            if (remainingSeconds == 1800) {
                timerHandler.sendEmptyMessage(MSG_COUNTDOWN);
            } else if (remainingSeconds == 1 * 60 * 60) {
                timerHandler.sendEmptyMessage(MSG_COUNTDOWN);
            } else if (remainingSeconds == 0) {
                timerHandler.sendEmptyMessage(3);
            } else {
                timerHandler.sendEmptyMessage(MSG_COUNTDOWN);
            }
        }
    };

    /**
     * Index comes from the player's own playlist, built in onAuditionsLoaded in the same order as
     * auditionList.
     */
    private DefinitionListener playListListener = new DefinitionListener() {
        @Override
        public void onSelected(int index) {
            playWithNetworkCheck(index);
        }
    };

    // =================================================================================
    // 初始化
    // =================================================================================

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_auditions;
    }

    @Override
    protected void initStatusBar() {
        // From API 21 the status bar is only tinted. Below that it is made translucent and the
        // top_statusbar view is sized to the bar height to fill the gap; it is shown only in
        // portrait, since orientation 1 gives 0 (VISIBLE) and anything else 8 (GONE).
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarUtils.setColor(this, R.color.colorTheme);
        } else {
            StatusBarUtils.setTranslucent(this);
            View tempView = findViewById(R.id.top_statusbar);
            ViewGroup.LayoutParams layoutParams = tempView.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
            tempView.setLayoutParams(layoutParams);
            int orientation = getResources().getConfiguration().orientation;
            tempView.setVisibility(orientation == 1 ? 0 : 8);
        }
    }

    @Override
    public void initData() {
        titleView = findViewById(R.id.title_auditions);
        // Read once here; onResume and onPause use the value.
        isBackstage = (boolean) SpUtils.get(context, "Backstage", false);
        playTimeJson = new JSONObject();
        startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            playTimeJson.put("data", startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 接收
        subjectId = getIntent().getIntExtra("key_free_subjectid", 0);
        // EXAM_ID is a String constant; it is parsed here and also passed unparsed to
        // getFreeAuditions.
        examId = Integer.parseInt(AppConstants.EXAM_ID);
        subjectName = getIntent().getStringExtra("key_free_name");
        directoryId = getIntent().getStringExtra("key_directory_id");

        presenter = new AuditionPresenter(this, this);
        // subjectName comes from the "key_free_name" extra and must not be null. A name that
        // contains one of these keywords gets a fixed short title, the first match in this order
        // wins, and any other name is shown unchanged.
        if (subjectName.contains("经济基础")) {
            titleView.setText("经济基础");
        } else if (subjectName.contains("工商")) {
            titleView.setText("工商管理");
        } else if (subjectName.contains("金融")) {
            titleView.setText("金融专业");
        } else if (subjectName.contains("人力")) {
            titleView.setText("人力资源");
        } else if (subjectName.contains("建筑")) {
            titleView.setText("建筑经济");
        } else if (subjectName.contains("财政")) {
            titleView.setText("财政税收");
        } else if (subjectName.contains("农业")) {
            titleView.setText("农业经济");
        } else {
            titleView.setText(subjectName);
        }

        // Only for logged-in users: watch time saved on an earlier visit is uploaded, then
        // counting starts. "PlayTime" is not cleared here; the first tick overwrites it with this
        // visit's JSON.
        if (UserSession.isLogin()) {
            if (!((String) SpUtils.get(context, "PlayTime", "")).equals("")) {
                presenter.uploadPlayTime((String) SpUtils.get(this, "PlayTime", ""));
            }
            timerHandler.sendEmptyMessage(0);
        }

        auditionList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        freeRecycle.setLayoutManager(layoutManager);
        // The adapter gets the same list object, so onAuditionsLoaded only adds to it and
        // notifies.
        auditionAdapter = new AuditionListAdapter(auditionList, this, freeLayout);
        freeRecycle.setAdapter(auditionAdapter);
        // Lets the adapter post MSG_DOWNLOAD requests to this activity.
        auditionAdapter.setHandler(downloadHandler);

        lessonPresenter = new LessonPresenter(this);
        // The result arrives later in onAuditionsLoaded.
        lessonPresenter.getFreeAuditions(AppConstants.EXAM_ID, subjectId);

        // The player shows its playlist through playListListener, reports the sleep timer to
        // sleepTimerListener and gets a fixed height from R.dimen.height_212 with a width argument
        // of 0; the complete, info and error callbacks do nothing.
        viewSuperPlayer.setFullScreenOnly(false)
                .setShowTopControl(false)
                .setLive(false)
                .setPlayerListener(this)
                .setScaleType("fitXY")
                .setProgressListener(sleepTimerListener)
                .setDefinitionListener(playListListener)
                .setShowPlayList(true)
                .setPlayerSize(0, (int) this.getResources().getDimension(R.dimen.height_212))
                .setOnCompleteListener(() -> {
                })
                .setOnInfoListener((int i, int i1) -> {
                })
                .setOnErrorListener((int i, int i1) -> {
                })
                .setFullScreenListener(isLandscape -> {
                    // Landscape makes the window fullscreen. On API 19 it also hides the
                    // placeholder that initStatusBar shows below API 21.
                    if (isLandscape) {
                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        getWindow().setAttributes(attrs);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                        if (Build.VERSION.SDK_INT == 19) {
                            findViewById(R.id.top_statusbar).setVisibility(View.GONE);
                        }
                    } else {
                        WindowManager.LayoutParams attr = getWindow().getAttributes();
                        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        getWindow().setAttributes(attr);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                        if (Build.VERSION.SDK_INT == 19) {
                            findViewById(R.id.top_statusbar).setVisibility(View.VISIBLE);
                        }
                    }
                });

        // List taps get the same network check as playlist picks.
        auditionAdapter.setOnLessonClickListener(new AuditionListAdapter.OnLessonClickListener() {
            @Override
            public void onLessonClick(int position) {
                playWithNetworkCheck(position);
            }
        });

        ServerConfig.setFilesDir(getFilesDir().getAbsolutePath());
        bindDownloadService();
    }

    /**
     * The back image closes the screen and the other button opens ZYFuntalkActivity; the generated
     * view binding routes both clicks here through debouncing listeners.
     */
    @OnClick({R.id.free_backImage, R.id.activity_free_audition_zx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.free_backImage:
                finish();
                break;
            case R.id.activity_free_audition_zx:
                startActivity(new Intent(this, ZYFuntalkActivity.class));
                break;
            default:
                break;
        }
    }


    // =================================================================================
    // 非WIFI
    // =================================================================================
    public void showNonWifiDialog(final int index, String information) {
        View view = LayoutInflater.from(this).inflate(R.layout.popuwindow_mainlogin, null);
        PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);

        TextView showInformation = view.findViewById(R.id.information);
        showInformation.setText("你正在使用非wifi网络");
        TextView cancel = view.findViewById(R.id.cancel_login);
        cancel.setText("停止播放");
        TextView goTo = view.findViewById(R.id.go_login);
        goTo.setText("继续播放");
        popupWindow.setAnimationStyle(R.style.AnimBottom);

        popupWindow.setFocusable(true);
        // Touches outside do not close the popup, so the user picks one of the two buttons.
        popupWindow.setOutsideTouchable(false);
        // 显示的位置为:屏幕的宽度的一半-弹出框的宽度的一半
        popupWindow.showAtLocation(freeLayout, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override // popupWindow隐藏时恢复屏幕正常透明度
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        goTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                playLesson(index);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window.
     */
    private void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 透明度 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * On Wi-Fi the lesson plays at once. On another connection a popup asks first and the window
     * is dimmed to 0.4 behind it. With no connection only a toast is shown. This runs for lesson 0
     * after loading and for every list or playlist pick.
     */
    public void playWithNetworkCheck(final int index) {
        if (NetworkUtils.isConnected(context)) {
            if (NetworkUtils.isWifi(this)) {
                playLesson(index);
            } else {
                showNonWifiDialog(index, "");
                setWindowAlpha(0.4f);
            }
        } else {
            ToastUtils.show("请检查网络");
        }
    }

    /**
     * index must be a valid position in auditionList.
     */
    private void playLesson(int index) {
        auditionAdapter.setSelected(index);
        lessonPresenter.addPlayRecord(auditionList.get(index).getLessonId());

        // Saves the outgoing lesson's position under its own key before the key changes; the first
        // call has no key and saves nothing.
        lastPosition = viewSuperPlayer.getCurrentPosition();
        if (currentLessonKey != null) {
            SpUtils.put(context, currentLessonKey, lastPosition);
        }

        currentLessonKey = ServerConfig.getKeyPrefix() + auditionList.get(index).getLessonId();
        // A stored value above 0 resumes. For example, a lesson left at 125000 plays from 125000
        // with a toast, and a stored 0 or none plays from the start.
        if ((int) SpUtils.get(context, currentLessonKey, 0) > 0) {
            resumePosition = (int) SpUtils.get(context, currentLessonKey, 0);
            ToastUtils.show("继续上一次播放");
        } else {
            resumePosition = 0;
        }

        // Hides the placeholder layout and shows the player.
        freeRelative.setVisibility(View.GONE);
        viewSuperPlayer.setVisibility(View.VISIBLE);
        // setShareUrl is called only when the mid path is non-empty; the link is scheme, "://",
        // host, "/" and that path.
        if (auditionList.get(index).getMidPath() != null && !auditionList.get(index).getMidPath().equals("")) {
            shareUrl = ServerConfig.getScheme() + "://" + ServerConfig.getHost() + "/" + auditionList.get(index).getMidPath();
            viewSuperPlayer.setShareUrl(shareUrl);
        }
        String lowUrl = ServerConfig.getScheme() + "://" + ServerConfig.getHost() + "/" + auditionList.get(index).getTsTopUrl() + "/low.m3u8";
        String lowPCDN = PcdnManager.PCDNAddress("vod", (ServerConfig.getScheme() + "://" + ServerConfig.getHost() + "/" + auditionList.get(index).getTsTopUrl() + "/low.m3u8"));
        String highPCDN = PcdnManager.PCDNAddress("vod", (ServerConfig.getScheme() + "://" + ServerConfig.getHost() + "/" + auditionList.get(index).getHighPath()));
        String midPCDN = PcdnManager.PCDNAddress("vod", (ServerConfig.getScheme() + "://" + ServerConfig.getHost() + "/" + auditionList.get(index).getMidPath()));

        viewSuperPlayer.setTpUrl(lowUrl);
        //高清
        viewSuperPlayer.setHighUrl(highPCDN);
        //超清
        viewSuperPlayer.setSuperURL(midPCDN);
        viewSuperPlayer.setUrl(lowPCDN);
        // Playback starts from the PCDN-wrapped low URL at resumePosition.
        viewSuperPlayer.setTitle(auditionList.get(index).getLessonName()).play(lowPCDN, resumePosition);
        viewSuperPlayer.start();
    }


    // =================================================================================
    // 视频列表加载
    // =================================================================================
    @Override
    public void onAuditionsLoaded(final ZYFreeAuditionsBean auditions) {
        if (auditions.getResult().equals("true")) {
            if (auditions.getData() != null && auditions.getData().size() > 0) {
                auditions.getData().get(0).setRecod(true);

                auditionList.addAll(auditions.getData());
                auditionAdapter.notifyDataSetChanged();

                if (viewSuperPlayer != null) {
                    // The playlist mirrors the data by index, giving each entry the lesson name
                    // and position i.
                    List<ZYPlayerListBean> list = new ArrayList<>();
                    for (int i = 0; i < auditions.getData().size(); i++) {
                        ZYPlayerListBean bean = new ZYPlayerListBean();
                        if (i == 0) {
                            bean.setRecod(true);
                        }
                        bean.setLessonName(auditions.getData().get(i).getLessonName());
                        bean.setPostion(i);
                        list.add(bean);
                    }
                    viewSuperPlayer.setPlayerList(list);
                }

                // Plays the first lesson, subject to the network check.
                playWithNetworkCheck(0);

                // Each lesson is queued for cacheLesson on the single-thread executor, so database
                // writes run off the main thread one at a time.
                for (int i = 0; i < auditions.getData().size(); i++) {
                    final int position = i;
                    downloadExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            cacheLesson(auditions.getData().get(position));
                        }
                    });
                }
            } else {
                ToastUtils.show("暂无视频");
            }
        } else {
            ToastUtils.show(auditions.getErrMsg());
        }

    }

    // =================================================================================
    // 视频缓存
    // =================================================================================
    public void cacheLesson(ZYFreeAuditionsBean.DataBean dataBean) {
        DownloadItem item = new DownloadItem();
        item.lessonId = dataBean.getLessonId();
        item.examId = examId;
        item.subjectId = subjectId;
        item.lessonName = dataBean.getLessonName();
        item.courseId = "";
        item.planId = "";
        item.url = dataBean.getTsTopUrl();
        item.lessonType = Integer.parseInt(dataBean.getLessonType());
        item.userId = UserSession.getUserId();
        boolean isStored = DownloadDao.exists(context, item.lessonId, examId, item.subjectId);
        if (!isStored) {
            item.insert(context);
        } else {
            item.update(context);
        }
    }

    /**
     * id must exist in DownloadDao. The service is bound when the screen opens (binding is
     * asynchronous, and this binds again only if that failed); until it is connected only the
     * status changes. A url already in downloadTasks returns before any start or pause.
     */
    private void downloadLesson(int id) {
        bindDownloadService();
        // Without an SD card path only a toast is shown, and neither the status nor the service is
        // touched.
        if (SdCardUtils.getSdCardPath(context) == null) {
            ToastUtils.show("未检测到有SD卡不能缓存视频");
            return;
        }

        DownloadItem item = DownloadDao.getItem(context, id);
        String url = item.url;
        // An empty url skips the running-task check and the status toggle but still reaches the
        // start or pause step below.
        if (url.length() > 0) {
            if (ZYDownloadService.downloadTasks.containsKey(url)) {
                return;
            }
            // Stopped becomes 2, and any other stored status becomes STATUS_STOPPED.
            if (item.status == DownloadDao.STATUS_STOPPED) {
                DownloadDao.updateStatus(context, id, 2);
            } else {
                DownloadDao.updateStatus(context, id, DownloadDao.STATUS_STOPPED);
            }
        }

        // item.status is still the value read before the toggle above: a downloading item is
        // paused, and any other is marked downloading and started.
        if (downloadBinder != null) {
            if (item.status == DownloadDao.STATUS_DOWNLOADING) {
                downloadBinder.pause(id);
            } else {
                DownloadDao.updateStatus(context, id, DownloadDao.STATUS_DOWNLOADING);
                downloadBinder.start(id);
            }
        }
    }

    /**
     * Keeps the binder for downloadLesson; a disconnect only logs, and downloadBinder keeps its
     * old value.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("service disconnected", "" + name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
        }
    };

    private void bindDownloadService() {
        Intent intent = new Intent(context, ZYDownloadService.class);
        // The application context keeps the binding independent of this activity. BIND_AUTO_CREATE
        // starts the service if needed. It is bound once and unbound in onDestroy.
        if (!serviceBound) {
            serviceBound = context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }


    // =================================================================================
    // 网络判断
    // =================================================================================
    @Override
    public void onWifiConnected() {
        ToastUtils.show("当前网络环境是WIFI");
    }

    @Override
    public void onMobileConnected() {
        ToastUtils.show("当前网络环境是手机网络");
    }

    @Override
    public void onNetworkDisconnected() {
        ToastUtils.show("网络链接断开");
    }

    @Override
    public void onNetworkUnavailable() {
        ToastUtils.show("无网络链接");
    }


    // =================================================================================
    // 声明周期
    // =================================================================================
    @SuppressLint("WakelockTimeout")
    @Override
    protected void onResume() {
        super.onResume();
        if (!isBackstage) {
            if (viewSuperPlayer != null) {
                viewSuperPlayer.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isBackstage) {
            // A player already paused is not paused again.
            if (viewSuperPlayer != null && !viewSuperPlayer.isPaused) {
                viewSuperPlayer.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the position so playLesson can resume this lesson next time. Before any lesson
        // played there is no key, so nothing is saved.
        int position = viewSuperPlayer.getCurrentPosition();
        if (currentLessonKey != null) {
            SpUtils.put(this, currentLessonKey, position);
        }
    }

    @Override
    protected void onDestroy() {
        if (viewSuperPlayer != null) {
            viewSuperPlayer.release();
        }
        timerHandler.sendEmptyMessage(1);
        timerHandler.removeCallbacksAndMessages(null);
        if (serviceBound) {
            context.getApplicationContext().unbindService(serviceConnection);
        }
        downloadExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (viewSuperPlayer != null) {
            viewSuperPlayer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        if (viewSuperPlayer != null && viewSuperPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onTimeUploadResult(ZYAddressDelete bean) {
        if (bean.getResult().equals("false")) {
            ToastUtils.show("时间上传失败");
        }
    }


}
