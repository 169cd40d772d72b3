/*
 * Downloads one HLS video into a directory: the playlist, its encryption key and every media
 * segment, with the playlist rewritten to point at local files that get random names. start()
 * hands planning to a single-thread scheduler. That run either resumes from hash.video, the saved
 * list of pending "remote,local" pairs, or builds the list from a fresh playlist, then queues each
 * pending segment on a three-thread DownloadPool. downloadSegment does all fetching; each finished
 * segment removes its entry from hash.video, advances the count and reports progress, and the last
 * one marks the video complete. pause(), stop(), resume() and reset() only change the shared state
 * field, which the scheduler loop and the workers poll to abandon work.
 */
package com.zalronix.anquan.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.edge.pcdn.PcdnManager;
import com.zalronix.anquan.config.ServerConfig;
import com.zalronix.anquan.utils.FileUtils;
import com.zalronix.anquan.utils.SdCardUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HlsDownloader {

    private static String TAG = "ZYTsDownloader";
    public static final int STATE_WAITING = 100;                            // 等待下载状态
    public static final int STATE_STARTED = 200;                            // 开始下载状态
    public static final int STATE_PAUSED = 300;                             // 暂停下载状态
    public static final int STATE_COMPLETED = 400;                          // 完成下载状态
    public static final int STATE_STOPPED = 500;                          // 停止下载状态

    /**
     * The scheduler loop and the workers treat WAITING, PAUSED and STOPPED alike as "not
     * downloading" and quit; any other value lets work continue.
     */
    private int state = STATE_WAITING;
    private File directory;                                            // 下载目录
    private Context context;

    /**
     * Replaced with a fresh random UUID for each segment found, so each local .ts file gets a new
     * name on every fresh build of the list.
     */
    private UUID segmentId = UUID.randomUUID();

    /**
     * Finished segments. On resume it starts at the total minus the pairs still pending, so
     * progress carries on from the saved list.
     */
    private int downloadedCount;

    /**
     * Total segments in the playlist; saved as the first field of hash.video so a resumed run
     * knows the total.
     */
    private int segmentCount;

    /**
     * Set to true by downloadSegment after a complete write; the playlist retry loop in start()
     * reads it to know when to stop trying.
     */
    private boolean segmentDone;

    /**
     * Maps each pending remote segment (a relative path, or a full URL when PCDN is on) to its
     * local .ts name.
     */
    private ConcurrentHashMap<String, String> segments = new ConcurrentHashMap<>();

    /**
     * One thread, so planning runs queued by repeated start() calls run one after another, never
     * at once.
     */
    private ExecutorService scheduler = Executors.newFixedThreadPool(1);

    private DownloadPool pool;

    private ExecutorService cachedExecutor = Executors.newCachedThreadPool();

    private ProgressListener listener = null;

    private String videoName = "";

    /**
     * In-memory text of hash.video: the segment count, then "remote,local;" pairs, e.g.
     * "3;r1,l1;r2,l2;r3,l3;".
     */
    private String hashList;

    public HlsDownloader(Context context, File directory, String name) {
        this.context = context;
        this.directory = directory;
        videoName = name;
        hashList = ";";
        segmentDone = false;
    }

    /**
     * Running workers notice the change at their next 4 KB read and the scheduler loop before its
     * next segment; nothing is cancelled directly.
     */
    public void pause() {//暂停
        this.state = STATE_PAUSED;
        if (listener != null) {
            listener.onStateChanged(videoName, state);
        }
    }

    /**
     * Same effect as pause() on running work; only the reported state differs.
     */
    public void stop() {//停止
        this.state = STATE_STOPPED;
        if (listener != null) {
            listener.onStateChanged(videoName, state);
        }

    }

    public int getState() {
        return state;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * 下载线程池 corePoolSize = 3; maximumPoolSize = 5; keepAliveTime = 1; TimeUnit.MINUTES BlockingQueue<Runnable> workQueue
     * 作用：开始下载
     */
    public void start() {

        // A new pool is made on every start(); the one it replaces takes no new work and ends its
        // threads once its queued tasks are done. With an unbounded queue, ThreadPoolExecutor never
        // grows past its 3 core threads, so the maximum of 5 is never used.
        if (pool != null) {
            pool.shutdown();
        }
        pool = new DownloadPool(3, 5, 1L, TimeUnit.MINUTES, new LinkedBlockingDeque<Runnable>());


        // Set before the planning task is queued, so the loop that queues segments sees STARTED.
        this.state = STATE_STARTED;
        if (listener != null) {
            listener.onStateChanged(videoName, state);
        }
        //单线程池   无界队列
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                final String dirPath = directory.getAbsolutePath();//指定文件夹路径
                // Reset on every run because start() can be called many times on the same object.
                hashList = ";";
                segmentCount = 0;
                File hashVideoFile = new File(dirPath + "/hash.video");//dirpath下的hash.video
                if (hashVideoFile.exists()) {
                    hashList = FileUtils.readFile(dirPath + "/hash.video");//obj[tsName,hashCode]
                }
                String[] entries = null;

                downloadedCount = 0;

                // Anything longer than the default ";" means a saved list exists, so the download
                // resumes from it instead of reading the playlist.
                if (hashList.length() > 1) {//文件不为空
                    segments.clear();
                    entries = hashList.split(";");
                    for (int i = 0; i < entries.length; i++) {
                        // Skips a lone newline left after the last ";" in the file.
                        if (!entries[i].equals("\n")) {
                            if (i == 0) {
                                try {
                                    // If the first field is not a number, the list is deleted and
                                    // start() is called from this scheduler thread: it replaces
                                    // the pool and queues a new planning run, which takes the
                                    // fresh-download branch.
                                    segmentCount = Integer.valueOf(entries[0]);

                                } catch (Exception e) {
                                    hashVideoFile = new File(dirPath + "/hash.video");
                                    hashVideoFile.delete();
                                    start();
                                    return;

                                }
                            } else {
                                String entry = entries[i];
                                if (entry.length() > 0) {
                                    String[] pair = entry.trim().split(",");
                                    String key = pair[0].trim();
                                    // Only two-field entries are kept, and the first entry for a
                                    // remote name wins over later duplicates.
                                    if (pair.length == 2 && !segments.containsKey(key)) {
                                        segments.put(key, pair[1].trim());
                                    }
                                }

                            }
                        }

                    }
                    // For example, a count of 10 with 4 pairs still pending gives 6.
                    downloadedCount = segmentCount - segments.size();
                } else {
                    // No saved list: an existing non-empty output1.m3u8 is reused; otherwise the
                    // directory is wiped and the playlist fetched again.
                    File playlistFile = new File(dirPath + "/output1.m3u8");//directory/output1.m3u8
                    //文件为空或者不存在则开始（断网重新开始下载）
                    if (!playlistFile.exists() || playlistFile.length() == 0) {
                        // Clears old segments, output.m3u8 and hash.video too, so nothing from a
                        // previous attempt is mixed in.
                        FileUtils.deleteDir(new File(dirPath));//递归删除文件夹
                        new File(dirPath).mkdirs();
                        String m3u8URL = ServerConfig.getScheme() + "://" + ServerConfig.getHost() + "/" + videoName + "/low.m3u8";
                        if (ServerConfig.getPcdnFlag().equals("1")) {//开启 PCDN 时改用 PCDN 地址
                            m3u8URL = PcdnManager.PCDNAddress("down", m3u8URL);
                        }
                        segmentDone = false;
                        // The playlist request is tried up to three times; a playlist that
                        // cannot be read stops the download.
                        for (int tries = 0; tries < 3 && !segmentDone; tries++) {
                            // An empty tsHashName keeps the playlist out of the segment
                            // bookkeeping in downloadSegment.
                            downloadSegment(dirPath, m3u8URL, "output1.m3u8", "");//将流 写出到 directory/output1.m3u8
                        }
                        if (!segmentDone) {
                            stop();
                            return;
                        }
                        hashList = ";";
                    }

                    //文件的路径获取文件内容的方法
                    String m3u8Text = FileUtils.readFile(dirPath + "/output1.m3u8");//下载之后的 directory/output1.m3u8 的文件内容
                    // An empty playlist is deleted so the next start() fetches it again.
                    if (m3u8Text.length() == 0) {
                        playlistFile.delete();
                        stop();
                        return;
                    }

                    // A playlist without EXT-X-ENDLIST is not treated as complete: it is dropped
                    // and the download stops (a start() would read the same file again).
                    if (!m3u8Text.contains("EXT-X-ENDLIST")) {
                        playlistFile.delete();
                        stop();
                        return;
                    } else {

                        if (m3u8Text.length() > 0) {
                            // This matches quoted text ending in "key" and leaves out the quotes.
                            // The key is fetched once into the key directory, named after the
                            // video (each video has its own), and the playlist is rewritten to
                            // that local path.
                            String keyRegex = "(?<=\").*?.key(?=\")";
                            Pattern keyPattern = Pattern.compile(keyRegex);
                            Matcher matcher = keyPattern.matcher(m3u8Text);
                            if (matcher.find()) {
                                String keyDir = ServerConfig.getKeyDir();
                                String keyName = videoName.replace('/', '_') + ".key";
                                File keyFile = new File(keyDir + "/" + keyName);
                                String keyUrl = "";
                                if (!keyFile.exists()) {
                                    if (matcher.group().startsWith(ServerConfig.getScheme() + "://")) {
                                        keyUrl = matcher.group();
                                    } else if (matcher.group().startsWith("/media.example")) {
                                        keyUrl = ServerConfig.getScheme() + ":/" + matcher.group();
                                    } else {
                                        keyUrl = ServerConfig.getScheme() + "://" + ServerConfig.getHost() + matcher.group();
                                    }
                                    splitUrl(keyUrl);
                                    // Key URLs end in ".key", so downloadSegment requests them
                                    // without the app and ukey query.
                                    downloadSegment(keyDir, keyUrl, keyName, "");
                                }
                                // Runs whether or not the key was just fetched, so a key already
                                // cached on disk is reused for the playlist.
                                m3u8Text = m3u8Text.replace(matcher.group(), keyDir + "/" + keyName);//m3u8Text  output1.m3u8的内容  缓存key
                            }

                            if (ServerConfig.getPcdnFlag().equals("1")) {//PCDN 开关

                                // With PCDN on, every http, https or ftp URL in the playlist
                                // counts as a segment and is stored by its full URL, which is
                                // later fetched as is.
                                String urlRegex = "((http|ftp|https)://)" +
                                        "(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))" +
                                        "(:[0-9]{1,4})*" +
                                        "(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
                                Pattern urlPattern = Pattern.compile(urlRegex);
                                Matcher urlMatcher = urlPattern.matcher(m3u8Text);
                                while (urlMatcher.find()) {//output1.m3u8的内容中符合 urlRegex的路径全部换成UUID的ts文件名
                                    // The matcher keeps scanning the text it was created with, so
                                    // replacing names in m3u8Text does not disturb the search.
                                    segmentCount += 1;
                                    segmentId = UUID.randomUUID();
                                    String tsName = segmentId.toString() + ".ts";
                                    segments.put(urlMatcher.group(), tsName);
                                    m3u8Text = m3u8Text.replace(urlMatcher.group(), tsName);
                                    hashList = hashList + urlMatcher.group() + "," + tsName + ";";
                                }

                            } else {
                                String segmentRegex = "[a-f0-9]{8}(-[a-f0-9]{4}){3}-[a-f0-9]{12}/output\\d+.ts";
                                Pattern segmentPattern = Pattern.compile(segmentRegex);
                                Matcher segmentMatcher = segmentPattern.matcher(m3u8Text);

                                while (segmentMatcher.find()) {
                                    segmentCount += 1;
                                    segmentId = UUID.randomUUID();
                                    String tsName = segmentId.toString() + ".ts";
                                    segments.put(segmentMatcher.group(), tsName);
                                    m3u8Text = m3u8Text.replace(segmentMatcher.group(), tsName);
                                    hashList = hashList + segmentMatcher.group() + "," + tsName + ";";

                                }
                            }

                            // Puts the count in front, so the saved text reads like
                            // "3;r1,l1;r2,l2;r3,l3;".
                            hashList = segmentCount + hashList;
                            // The rewritten playlist goes to output.m3u8, leaving the fetched
                            // output1.m3u8 as it was so the list can be rebuilt from it later.
                            File outM3u8File = new File(dirPath + "/output.m3u8");
                            if (outM3u8File.exists()) {
                                outM3u8File.delete();
                            }
                            FileUtils.writeFile(m3u8Text, dirPath + "/output.m3u8");
                            if (!new File(dirPath + "/output.m3u8").exists()) {
                                stop();
                                return;
                            }

                            FileUtils.writeFile(hashList, dirPath + "/hash.video");

                            if (listener != null) {
                                // An opening progress report based on 600 KB per segment (614400
                                // is 600 * 1024); e.g. 10 segments report a total of 6144000.
                                // Segment progress later counts 500 KB per segment.
                                listener.onProgress(614400L, segmentCount * 600 * 1024, videoName);
                            }
                        }


                    }
                }
                //遍历视频列表


                Set<String> keys = segments.keySet();

                ServerConfig.putLong("curRime", new Date(System.currentTimeMillis()).getTime());
                for (final String segmentName : keys) {
                    final String localName = segments.get(segmentName);
                    // Checked before each segment is queued; shutdownNow also drops tasks already
                    // queued from this loop.
                    if (state == STATE_WAITING || state == STATE_PAUSED || state == STATE_STOPPED) {//未处于下载状态时关闭线程池
                        pool.shutdown();//pool是线程池
                        pool.shutdownNow();
                        break;

                    } else {
                        segmentDone = false;
                        String segmentUrl = "";
                        if (ServerConfig.getPcdnFlag().equals("1")) {
                            // In PCDN mode the key already is the full URL.
                            segmentUrl = segmentName;
                        } else {
                            segmentUrl = ServerConfig.getScheme() + "://" + ServerConfig.getHost();
                            segmentUrl = segmentUrl + File.separator + videoName + File.separator + segmentName;
                        }
                        // The anonymous Runnable can only capture effectively final locals.
                        final String finalSegmentUrl = segmentUrl;
                        pool.execute(new Runnable() {
                            @Override
                            public void run() {
                                downloadSegment(dirPath, finalSegmentUrl, localName, segmentName);

                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Fetches urlStr into dir/saveFileName. A non-empty tsHashName marks a segment whose
     * completion is recorded in hash.video and the count. Returns false when it quits early,
     * otherwise the value of segmentDone.
     */
    private boolean downloadSegment(final String dir, final String urlStr, final String saveFileName, final String tsHashName) {


        // A server-side download limit or a storage limit pauses the download only when a listener
        // is set; the state is set to PAUSED without an onStateChanged call.
        if ((ServerConfig.getDownloadLimitFlag().equals("1") && !ServerConfig.isDownloadAllowed()) || (SdCardUtils.isLimited(context) && ServerConfig.isLimitEnabled())) {
            if (listener != null) {
                state = STATE_PAUSED;
                return false;
            }
        }

        FileOutputStream out = null;
        InputStream in = null;
        HttpURLConnection conn = null;
        URL url = null;
        File file = null;
        try {
            if (urlStr.endsWith(".key")) {
                url = new URL(urlStr);
            } else {

                // Other requests get app, ukey and the current time in milliseconds added to the
                // query, with the time placed directly after the ukey value. String.valueOf keeps
                // MessageFormat from formatting the number with locale grouping separators such as
                // commas.
                String fullUrl = MessageFormat.format("{0}?app=android&ukey={1}{2}", urlStr, ServerConfig.getUkey(), String.valueOf(System.currentTimeMillis()));
                url = new URL(fullUrl);
            }
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-type", "text/html");
            conn.setRequestProperty("Accept-Charset", "utf-8");

            conn.setRequestProperty("contentType", "utf-8");
            // Ten seconds for connecting and for each read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);

            String filePath = dir + "/" + saveFileName;
            file = new File(filePath);
            // An old or partial file is removed before the new transfer starts.
            if (file.exists()) {
                file.delete();
            }

            in = conn.getInputStream();

            // The file is created only after the connection has returned a stream, so the retry
            // check below sees a file only when the failure came after that point.
            file.createNewFile();

            out = new FileOutputStream(file);
            byte[] buffer = new byte[4 * 1024];
            int len = in.read(buffer);//buffer写出的流、下载的流

            while (len != -1) {

                // The state is checked before each 4 KB block is written; quitting leaves a
                // partial file, and the finally block closes the streams.
                if (state == STATE_WAITING || state == STATE_PAUSED || state == STATE_STOPPED) {
                    //未处于下载状态时放弃本次下载
                    return false;
                } else {
                    out.write(buffer, 0, len);
                    len = in.read(buffer);
                }

            }
            out.flush();
            out.close();
            in.close();
            segmentDone = true;
            if (!TextUtils.isEmpty(tsHashName)) {

                // Removing the finished "remoteName,localName;" entry and rewriting hash.video
                // means a later start() only queues segments that are still missing. The playlist
                // and the key pass an empty tsHashName, so they are neither removed nor counted.
                // The list, count, progress and completion check are shared by all pool threads
                // and are updated under this lock.
                synchronized (HlsDownloader.this) {//对下载一个、同步一个
                    // E.g. finishing r2 turns "3;r1,l1;r2,l2;r3,l3;" into "3;r1,l1;r3,l3;", so a
                    // later resume computes 3 - 2 = 1 segment done.
                    hashList = hashList.replace(tsHashName + "," + saveFileName + ";", "");
                    FileUtils.writeFile(hashList, dir + "/hash.video");
                    downloadedCount += 1;
                    Log.e("xiazai-=", downloadedCount + "**");
                    if (listener != null) {
                        // Uses 500 KB per segment; e.g. 4 of 10 segments reports 2048000 of
                        // 5120000 bytes.
                        listener.onProgress(downloadedCount * 500 * 1024,
                                segmentCount * 500 * 1024, videoName);
                    }


                    // The state != STATE_WAITING check keeps a reset() download from being marked
                    // done.
                    if (state != STATE_WAITING && downloadedCount >= segmentCount && segmentCount > 0) {
                        state = STATE_COMPLETED;
                        if (listener != null) {
                            listener.onStateChanged(videoName, state);
                        }


                        ServerConfig.markDownloaded(videoName);
                        // shutdown lets tasks already queued finish but accepts no new ones.
                        pool.shutdown();
                    }

                }
            }


        } catch (MalformedURLException e) {
            // 地址无效时不重试
        } catch (IOException e) {
            // A failure after the download was stopped shuts the whole pool down rather than
            // retrying.
            if (state == STATE_WAITING || state == STATE_PAUSED || state == STATE_STOPPED) {
                pool.shutdown();
                pool.shutdownNow();
                return false;
            }

            // With a user token, a transfer that failed after the file was created is queued again
            // on the same pool, but only while the pool has taken fewer than 2000 tasks in all and
            // is not shut down.
            if (!TextUtils.isEmpty(ServerConfig.getUserToken())) {
                if (file != null && file.exists()) {
                    if (pool.getTaskCount() < 2000 && !pool.isShutdown()) {
                        pool.execute(new Runnable() {
                            @Override
                            public void run() {
                                downloadSegment(dir, urlStr, saveFileName, String.valueOf(tsHashName));
                            }
                        });
                    }
                }

            } else {
                //下载失败,停止下载网络
                pool.shutdown();
                // Without a user token, any failed request stops all remaining segments.
                pool.shutdownNow();
                return false;

            }

        } finally {

            // Runs on every path, including early returns; errors from closing streams that were
            // already closed are ignored.
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                }
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }

        }

        return segmentDone;
    }


    protected List<String> splitUrl(String url) {
        List<String> parts = new ArrayList<>();
        int splitIndex;

        String scheme = "";
        String hostUrl = "";
        splitIndex = url.indexOf("://");
        if (splitIndex != -1) {
            scheme = url.substring(0, splitIndex + 3);
            url = url.substring(splitIndex + 3);

        }
        splitIndex = url.indexOf("/");

        if (splitIndex != -1) {
            hostUrl = scheme + url.substring(0, splitIndex + 1);
            String pathUrl = url.substring(splitIndex + 1);
            parts.add(hostUrl);
            parts.add(pathUrl);
        }


        return parts;

    }


    /**
     * Only changes the state; work that quit while paused is queued again only by another start().
     */
    public void resume() {//恢复
        state = STATE_STARTED;
        if (listener != null) {
            listener.onStateChanged(videoName, state);
        }
    }

    /**
     * Drops the listener and sets WAITING without any notification; running workers quit, and the
     * completion check in downloadSegment skips WAITING.
     */
    public void reset() {//重置
        listener = null;
        state = STATE_WAITING;
    }

    /**
     * A ThreadPoolExecutor whose only added behavior is the end-of-queue check in afterExecute.
     */
    private class DownloadPool extends ThreadPoolExecutor {

        private DownloadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit
                unit, BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }

        @Override
        protected void beforeExecute(Thread t, Runnable r) {

            super.beforeExecute(t, r);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            // During afterExecute the current task is not yet counted as completed, so this holds
            // when it is the last task the pool knows of. If segments are still missing at that
            // point, onDownloadIncomplete is called unless the storage limit is in force.
            if (getCompletedTaskCount() == getTaskCount() - 1) {
                if (downloadedCount < segmentCount) {
                    if (!SdCardUtils.isLimited(context) || !ServerConfig.isLimitEnabled()) {
                        SdCardUtils.onDownloadIncomplete(context);
                    }
                }
            }
        }

        @Override
        protected void terminated() {
            super.terminated();
        }

        @NonNull
        @Override
        public List<Runnable> shutdownNow() {
            return super.shutdownNow();
        }
    }






}
