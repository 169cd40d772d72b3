/*
 * Response bean for a login reply. Data carries Mobile, PassWord, AuthKey and YuanXiaoId as
 * strings and LoginCount and UserGroupId as ints, all read through getters only.
 */
package com.zalronix.anquan.httpbean;

public class ZYSFLogin extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Mobile;
        private String PassWord;
        /**
         * Both int fields read 0 when the reply omits them.
         */
        private int LoginCount;
        private String AuthKey;
        private String YuanXiaoId;
        private int UserGroupId;

        public String getMobile() {
            return Mobile;
        }

        public String getPassWord() {
            return PassWord;
        }

        public int getLoginCount() {
            return LoginCount;
        }

        public String getAuthKey() {
            return AuthKey;
        }

        public String getYuanXiaoId() {
            return YuanXiaoId;
        }

        public int getUserGroupId() {
            return UserGroupId;
        }
    }
}
