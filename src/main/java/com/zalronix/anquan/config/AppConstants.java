/*
 * Holds app-wide constants: text and border colours as hex strings, string key names, integer
 * mode, state and flag codes, and a font scale factor.
 */
package com.zalronix.anquan.config;

/**
 * 文件描述：所有的全局变量
 *
 */
public class AppConstants {
    /**
     * Colours are #RRGGBB strings, so they must be parsed, for example with Color.parseColor,
     * before use as colour ints.
     */
    public static final String COLOR_TEXT_DARK = "#333333";
    public static final String COLOR_TEXT_MEDIUM = "#666666";
    public static final String COLOR_TEXT_LIGHT = "#999999";
    public static final String COLOR_GRAY_LIGHT = "#8F8F8F";
    public static final String COLOR_WHITE = "#ffffff";

    public static final String EXTRA_SUBJECT_ID = "subjectId";
    public static final String EXTRA_FONT_SIZE = "fontSize";

    /**
     * Mode codes run from 1 to 3 and state codes from 0 to 2, each a plain int rather than an
     * enum.
     */
    public static final int MODE_PRACTICE = 1;
    public static final int MODE_EXAM = 2;
    public static final int MODE_REVIEW = 3;

    /**
     * Multiplying a size by this shrinks it, e.g. 20 becomes 14.
     */
    public static final float FONT_SCALE_RATIO = 0.7f;

    public static final String KEY_SUBJECT_ID = "key_subject_id";

    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    public static final String KEY_MODE_SHOW_TIP = "modeISsShowTip";

    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;
    public static final String KEY_SMS_TYPE = "smsType";

    public static final String SMS_TYPE_REGISTER ="smsRegister";
    public static final String SMS_TYPE_FORGET ="smsForget";
    public static final String KEY_ORDER_TYPE ="orderType";
    public static final String KEY_ORDER_NO ="orderNo";
    public static final String KEY_ORDER_YES ="orderYes";

    /**
     * This field and the three below are not final, so any code can reassign them, and every
     * reader then sees the new value.
     */
    public static int pageSizeSmall = 1;
    public static int pageSizeLarge = 2;

    public static String DEFAULT_ZERO = "0";
    public static String DEFAULT_ONE = "1";

    /**
     * 是否展示利益协议
     */
    public static final String KEY_SHOW_AGREEMENT = "isShowAgreementNew";

    /**
     * 优惠券
     */
    public static final String KEY_COUPON = "yhq";

    public static final String COLOR_BORDER_GRAY = "#E6E6E6";

    /** The app's exam (注册安全工程师), as the course and lesson requests send it. */
    public static final String EXAM_ID = "6";
}
