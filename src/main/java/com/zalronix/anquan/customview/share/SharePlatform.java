package com.zalronix.anquan.customview.share;

/**
 * A platform of the ShareDialog: its name as shown ("QQ", "QQ空间", "微信", "朋友圈") and its media,
 * whose keyword names it in the share statistics.
 */
public class SharePlatform {

    /** In share channel order: 0 QQ, 1 QQ space, 2 WeChat, 3 WeChat moments. */
    public enum Media {
        QQ("qq"), QZONE("qzone"), WEIXIN("wechat"), WEIXIN_CIRCLE("wxcircle");

        public final String mKeyword;

        Media(String keyword) {
            mKeyword = keyword;
        }
    }

    private final String name;
    private final Media platform;

    public SharePlatform(String name, Media platform) {
        this.name = name;
        this.platform = platform;
    }

    public String getName() {
        return name;
    }

    public Media getPlatform() {
        return platform;
    }
}
