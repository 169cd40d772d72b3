/*
 * Plays one cached lesson from a local file path given in the intent. The lesson's DownloadDao row
 * is found by the "serverId" extra, and its lesson name keys the saved resume position. Playback
 * starts only when the row and both the "path" and "title" extras are present; otherwise a toast
 * is shown. Lifecycle methods pause and resume the player unless the "Backstage" preference allows
 * background play, save the position on stop and release the player on destroy.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.ZPlayer;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.service.DownloadItem;
import com.zalronix.anquan.service.DownloadDao;
import com.zalronix.anquan.utils.SpUtils;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * 描述：    缓存课件的视频播放
 */
public class ZYPlayerActivity extends FullScreenBaseActivity {


    @BindView(R.id.downloads_player)
    ZPlayer downloadsPlayer;
    private int serverId;
    private DownloadItem downloadItem;
    private String playKey;
    private int subjectId, unitId, startPosition;
    /**
     * Read from the "Backstage" preference in initData; when true, onPause and onResume leave
     * playback running.
     */
    private boolean backstage;//是否允许后台运行


    @Override
    public int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        backstage = (boolean) SpUtils.get(this, "Backstage", false);
        Intent intent = getIntent();

        String path = intent.getStringExtra("path");
        String title = intent.getStringExtra("title");

        // A missing extra gives 0, and then getItem is asked for server id 0.
        serverId = intent.getIntExtra("serverId", 0);
        downloadItem = DownloadDao.getItem(this, serverId);
        // The resume key here is the lesson name, not the prefix-plus-lessonId key used by
        // ZYPlayBackActivity. Offline and online positions are therefore stored separately. A
        // deleted item has no row, and then no key.
        playKey = downloadItem == null ? null : downloadItem.lessonName;
        // Resumes only from a stored position above 0; a null key or a stored 0 starts from the
        // beginning.
        if (playKey != null && (int) SpUtils.get(this, playKey, 0) > 0) {
            startPosition = (int) SpUtils.get(this, playKey, 0);
            ToastUtils.show("继续上一次播放");
        } else {
            startPosition = 0;
        }
        downloadsPlayer.setShowNavIcon(false).setShowTopControl(false).setSupportGesture(false)
                .setScaleType("fitXY")//设置填充模式
                .setLive(false)//设置是否是直播
                .setPlayerSize(0, downloadsPlayer.getMeasuredHeight())//设置尺寸
                .setVisibilityListener(new ZPlayer.VisibilityListener() {//相应播放界面按钮隐藏操作
                    @Override
                    public void onShow() {
                        // The definition, anthology and TV buttons are hidden each time the
                        // controls appear, since onShow runs on every show.
                        downloadsPlayer.findControl(R.id.view_jky_play_iv_definition).setVisibility(View.GONE);
                        downloadsPlayer.findControl(R.id.view_jky_player_anthology).setVisibility(View.GONE);
                        downloadsPlayer.findControl(R.id.view_jky_play_iv_tv).setVisibility(View.GONE);
                    }
                }).setOnHideAction(new Runnable() {
            @Override
            public void run() {

            }
        }).setSeekListener(new ZPlayer.SeekListener() {
            @Override
            public void onSeek(int seekTime, int totalTime) {

            }
        }).setBufferListener(new ZPlayer.BufferListener() {
            @Override
            public void onBuffer(int percent, int bufferSize) {
            }
        });
        // The item and both extras are required. Without them only a toast shows and nothing plays,
        // though onStop still writes a position under playKey.
        if (downloadItem != null && path != null && title != null) {
            // Local-play mode is set before play so the player treats path as a file rather than a
            // network stream.
            downloadsPlayer.setLocalPlay(true);
            //播放视频
            downloadsPlayer.setTitle(title).play(path, startPosition);
            downloadsPlayer.start();
        } else {
            ToastUtils.show("该视频已被删除无法播放");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!backstage) {
            if (downloadsPlayer != null) {
                downloadsPlayer.resume();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the position on each stop, which the next open of the same lesson name reads in
        // initData.
        SpUtils.put(this, playKey, downloadsPlayer.getCurrentPosition());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!backstage) {
            if (downloadsPlayer != null) {
                downloadsPlayer.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the player frees its playback resources before the activity is destroyed.
        if (downloadsPlayer != null) {
            downloadsPlayer.release();
        }
        super.onDestroy();

    }
}
