package com.zalronix.anquan.config;

import android.net.Uri;
import android.text.TextUtils;

import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.utils.SpUtils;

import java.io.File;

/**
 * Where the server is, and the values the app keeps about it between starts.
 * The server comes from the Java system property {@value #SERVER_PROPERTY}; without it every call
 * goes to the URL its caller names.
 */
public class ServerConfig {

    public static final String SERVER_PROPERTY = "anquan.server";
    private static final String DEFAULT_MEDIA_SERVER = "https://apianzhuoanquan.xingweiedu.com/";

    private static boolean debugServer;

    /**
     * The base URL a call goes to: the configured server, else the one the caller names.
     */
    public static String getServer(String namedUrl) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return namedUrl;
        }
        return server.endsWith("/") ? server : server + "/";
    }

    public static String getScheme() {
        return Uri.parse(getServer(DEFAULT_MEDIA_SERVER)).getScheme();
    }

    /** The media host, with its port when it has one. */
    public static String getHost() {
        return Uri.parse(getServer(DEFAULT_MEDIA_SERVER)).getEncodedAuthority();
    }

    public static void setDebugServer(boolean debug) {
        debugServer = debug;
    }

    public static void setFlag(boolean flag) {
        debugServer = flag;
    }

    // The splash ad, stored when MainActivity loads it and read by the next start's splash.

    public static void setAdImage(String image) {
        save("splashImage", image);
    }

    public static void setAdSrc(String link) {
        save("splashLink", link);
    }

    public static void setAdTitle(String title) {
        save("splashTitle", title);
    }

    public static void setAdTableId(Object tableId) {
        save("splashTableId", tableId == null ? null : String.valueOf(tableId));
    }

    public static String getSplashImage() {
        return read("splashImage");
    }

    public static String getSplashLink() {
        return read("splashLink");
    }

    public static String getSplashTitle() {
        return read("splashTitle");
    }

    public static String getSplashType() {
        return read("splashType");
    }

    // The video screens and the lesson cache (HlsDownloader). The media host sends no settings
    // for P2P delivery (PCDN) or download limits, so those stay off; a cache still pauses when
    // the storage runs low (isLimitEnabled).

    private static String filesDir;

    public static void setFilesDir(String dir) {
        filesDir = dir;
    }

    /** The cached videos' keys stay in the app's private files, apart from the videos. */
    public static String getKeyDir() {
        File dir = new File(filesDir != null ? filesDir : ZYApplicationLike.getInstance().getFilesDir().getPath(), "keys");
        dir.mkdirs();
        return dir.getPath();
    }

    /** Prefix of the keys that hold a lesson's resume position. */
    public static String getKeyPrefix() {
        return "PlayPosition";
    }

    public static String getPcdnFlag() {
        return "0";
    }

    public static String getDownloadLimitFlag() {
        return "0";
    }

    public static boolean isDownloadAllowed() {
        return true;
    }

    public static boolean isLimitEnabled() {
        return true;
    }

    public static String getUkey() {
        return UserSession.getUserId();
    }

    /** A failed segment is fetched again only for a logged-in user. */
    public static String getUserToken() {
        return UserSession.getUserAuthKey();
    }

    public static void putLong(String key, long value) {
        SpUtils.put(ZYApplicationLike.getInstance(), key, value);
    }

    public static void markDownloaded(String videoName) {
        SpUtils.put(ZYApplicationLike.getInstance(), "downloaded_" + videoName, true);
    }

    private static void save(String key, String value) {
        SpUtils.put(ZYApplicationLike.getInstance(), key, value);
    }

    private static String read(String key) {
        return (String) SpUtils.get(ZYApplicationLike.getInstance(), key, "");
    }
}
