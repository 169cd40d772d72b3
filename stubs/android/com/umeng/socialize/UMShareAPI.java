package com.umeng.socialize;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the QQ/WeChat sign-in SDK (Umeng social, com.umeng.socialize), which would hand the
 * sign-in to the QQ or WeChat app: no other app is asked; the chosen platform answers at once with
 * an open id ("openid"), made once per platform on this device and kept in its own preferences.
 */
public class UMShareAPI {

    public enum SHARE_MEDIA { QQ, WEIXIN }

    public interface UMAuthListener {
        void onComplete(SHARE_MEDIA platform, Map<String, String> data);
    }

    private final SharedPreferences prefs;

    private UMShareAPI(Context context) {
        prefs = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context.getApplicationContext());
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        String openId = prefs.getString(platform.name(), null);
        if (openId == null) {
            openId = (platform == SHARE_MEDIA.QQ ? "qq-openid-" : "wx-openid-") + UUID.randomUUID();
            prefs.edit().putString(platform.name(), openId).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        listener.onComplete(platform, data);
    }
}
