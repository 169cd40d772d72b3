/*
 * Server answer with one DataBean holding the user's NickName, Mobile and HeadImg.
 */
package com.zalronix.anquan.httpbean;

public class ZYGetUserInfo extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Each field is null when the server omits its key.
     */
    public static class DataBean {
        private String NickName;
        private String Mobile;
        private String HeadImg;

        public String getNickName() {
            return NickName;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getHeadImg() {
            return HeadImg;
        }
    }
}
