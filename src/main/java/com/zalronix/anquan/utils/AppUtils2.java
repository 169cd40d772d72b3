/*
 * Static helpers that the screens call directly, holding no state. The date helpers share one
 * path: getLiveStatus, formatDateRange and formatLiveTime each turn the server's text into a Date
 * through parse, which tries DATE_PATTERNS in order, and the two format methods then print that
 * Date with their own pattern. checkLogin reads UserSession and, when nobody is logged in, starts
 * the login screen itself, so a caller only needs to stop on false. The night-colour setters take
 * a flag and pick one of two colours.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalronix.anquan.activity.ZYLoginActivity;
import com.zalronix.anquan.config.UserSession;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: empty checks, dates of courses and live classes, pictures,
 * text sizes and the day/night colours of the answering and report screens.
 */
public class AppUtils2 {

    /**
     * SimpleDateFormat.parse accepts a leading match and ignores the rest, so the longer patterns
     * must come first; otherwise "yyyy-MM-dd" would read "2024-05-01 19:00:00" as midnight.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** True when a user is logged in; otherwise opens the login screen and answers false. */
    public static boolean checkLogin(Context context) {
        if (UserSession.isLogin()) {
            return true;
        }
        context.startActivity(new Intent(context, ZYLoginActivity.class));
        return false;
    }

    /** Pull to refresh only: the lists here load no more pages. */
    public static void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(false);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /** 0 not started yet, 1 on now, 2 ended; times the server sends, e.g. "2024-05-01 19:00:00". */
    public static int getLiveStatus(String startTime, String endTime) {
        // A missing or unparsable time comes back null and sets no bound, so with both times null
        // the class counts as on now (1).
        Date start = parse(startTime);
        Date end = parse(endTime);
        long now = System.currentTimeMillis();
        // The start is tested first, so a time before the start answers 0 even when the end is
        // earlier still.
        if (start != null && now < start.getTime()) {
            return 0;
        }
        if (end != null && now > end.getTime()) {
            return 2;
        }
        return 1;
    }

    /** The days of a course or package, e.g. "2024.05.01-2024.06.30". */
    public static String formatDateRange(String startTime, String endTime) {
        return format(startTime, "yyyy.MM.dd") + "-" + format(endTime, "yyyy.MM.dd");
    }

    /** A live class's day and hours, e.g. "05月01日 19:00-21:00". */
    public static String formatLiveTime(String startTime, String endTime) {
        return format(startTime, "MM月dd日 HH:mm") + "-" + format(endTime, "HH:mm");
    }

    private static String format(String time, String pattern) {
        Date date = parse(time);
        // An unparsable time is shown as it was sent, and String.valueOf turns a null time into
        // the text "null".
        return date == null ? String.valueOf(time) : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                // A ParseException moves on to the next pattern; the method answers null only when
                // none of them match.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /** Font size setting 1 small, 2 normal, 3 large. */
    public static void setTextSize(Context context, TextView textView, int fontSize) {
        // 1 gives 14sp and 3 gives 18sp; any other value, 2 or 0 alike, gives 16sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize == 1 ? 14 : fontSize == 3 ? 18 : 16);
    }

    public static void setPasswordVisible(EditText editText, boolean visible) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Moves the cursor to the end of the text after the transformation has been switched.
        editText.setSelection(editText.getText().length());
    }

    public static void setTitleNight(TextView textView, boolean night) {
        textView.setTextColor(Color.parseColor(night ? "#CCCCCC" : "#333333"));
    }

    public static void setSubTextNight(TextView textView, boolean night) {
        textView.setTextColor(Color.parseColor(night ? "#777777" : "#999999"));
    }

    public static void setTextNight(TextView textView, boolean night) {
        textView.setTextColor(Color.parseColor(night ? "#AAAAAA" : "#666666"));
    }

    /** dayColor 0 leaves the day colour as it is. */
    public static void setTextNight(TextView textView, int nightColor, int dayColor, boolean night) {
        if (night) {
            // Night always wins; the day colour is used only when night is false.
            textView.setTextColor(nightColor);
        } else if (dayColor != 0) {
            textView.setTextColor(dayColor);
        }
    }

    public static void setIconNight(ImageView imageView, boolean night) {
        if (night) {
            imageView.setColorFilter(Color.parseColor("#CCCCCC"));
        } else {
            // In the day the filter is removed, so the image shows its own colours.
            imageView.clearColorFilter();
        }
    }
}
