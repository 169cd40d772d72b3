package com.zalronix.anquan.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.zalronix.anquan.utils.SdCardUtils;
import com.zalronix.anquan.utils.ToastUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches lessons for offline play: the bound screens start and pause a lesson by its id through
 * DownloadBinder; each cache is an HlsDownloader writing into video/<lessonId> on the storage.
 */
public class ZYDownloadService extends Service {

    /** The caches running now, by the lesson's video name (DownloadItem.url). */
    public static Map<String, HlsDownloader> downloadTasks = new ConcurrentHashMap<>();

    private final DownloadBinder binder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class DownloadBinder extends Binder {

        public void start(final int lessonId) {
            final Context context = getApplicationContext();
            DownloadItem item = DownloadDao.getItem(context, lessonId);
            String root = SdCardUtils.getSdCardPath(context);
            if (item == null || root == null || downloadTasks.containsKey(item.url)) {
                return;
            }
            if (item.localPath != null && new File(item.localPath).exists()) {
                DownloadDao.updateStatus(context, lessonId, DownloadDao.STATUS_COMPLETED);
                toast("该视频已缓存");
                return;
            }
            final File dir = new File(root, "video/" + lessonId);
            HlsDownloader downloader = new HlsDownloader(context, dir, item.url);
            downloader.setListener(new ProgressListener() {
                @Override
                public void onStateChanged(String videoName, int state) {
                    if (state == HlsDownloader.STATE_COMPLETED) {
                        long size = 0;
                        for (File file : dir.listFiles()) {
                            size += file.length();
                        }
                        DownloadDao.updateFile(context, lessonId, new File(dir, "output.m3u8").getAbsolutePath(), String.valueOf(size));
                        DownloadDao.updateStatus(context, lessonId, DownloadDao.STATUS_COMPLETED);
                        downloadTasks.remove(videoName);
                        toast("缓存完成");
                    } else if (state == HlsDownloader.STATE_STOPPED || state == HlsDownloader.STATE_PAUSED) {
                        DownloadDao.updateStatus(context, lessonId, DownloadDao.STATUS_STOPPED);
                        downloadTasks.remove(videoName);
                    }
                }

                @Override
                public void onProgress(long done, long total, String videoName) {
                    // The screens show no progress; the state changes above are what they use.
                }
            });
            downloadTasks.put(item.url, downloader);
            downloader.start();
            toast("开始缓存");
        }

        public void pause(int lessonId) {
            DownloadItem item = DownloadDao.getItem(getApplicationContext(), lessonId);
            HlsDownloader downloader = item == null ? null : downloadTasks.get(item.url);
            if (downloader != null) {
                downloader.pause();
            }
        }
    }

    private static void toast(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(message);
            }
        });
    }
}
