package com.edge.pcdn;

import android.content.Context;

/**
 * Stand-in for the PCDN SDK (com.edge.pcdn), a vendor library that is not published: there is no
 * peer network, so start/stop do nothing and every address is the URL it was given.
 */
public class PcdnManager {

    public static void start(Context context, String type, String token, String a, String b, String c) {
    }

    public static void stop(String type) {
    }

    public static String PCDNAddress(String type, String url) {
        return url;
    }
}
