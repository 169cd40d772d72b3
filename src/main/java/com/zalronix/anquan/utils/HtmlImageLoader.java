package com.zalronix.anquan.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalronix.anquan.config.ServerConfig;

/**
 * Pictures named in questions and course pages: a path without a host is on the media server.
 */
public class HtmlImageLoader {

    private final Activity activity;

    public HtmlImageLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadImage(ImageView imageView, String path) {
        Glide.with(activity).load(getImageUrl(path)).into(imageView);
    }

    public static String getImageUrl(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return ServerConfig.getScheme() + "://" + ServerConfig.getHost() + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }
}
