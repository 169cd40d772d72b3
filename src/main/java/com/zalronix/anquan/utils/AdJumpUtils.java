package com.zalronix.anquan.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zalronix.anquan.config.ServerConfig;

/**
 * Opens an ad's link, and the agreement pages the server publishes.
 */
public class AdJumpUtils {

    public static void jumpWithType(Context context, String title, String url, String tableId, String position, String adType) {
        openUrl(context, title, url, tableId);
    }

    /**
     * Opens the ad's link in the browser; an ad without a link opens nothing. The id (the ad's
     * table id or its activity type) names the ad to the page only, so it is not sent on.
     */
    public static void openUrl(Context context, String title, String url, String id) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The user agreement (register screen). */
    public static void jumpToAgreement(Context context) {
        openDeal(context);
    }

    /** The user agreement (settings). */
    public static void openDeal(Context context) {
        openUrl(context, "用户协议", page("agreement"), null);
    }

    /** The privacy policy (settings). */
    public static void openProtocol(Context context) {
        openUrl(context, "隐私政策", page("privacy"), null);
    }

    private static String page(String name) {
        return ServerConfig.getScheme() + "://" + ServerConfig.getHost() + "/page/" + name + ".html";
    }
}
