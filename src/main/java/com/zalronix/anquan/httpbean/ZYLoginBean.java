/*
 * Server answer whose ResultData carries the login result: an int LoginCount and the strings
 * AuthKey and UserGroupId.
 */
package com.zalronix.anquan.httpbean;

public class ZYLoginBean extends ZYBaseHttpBean {
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    /**
     * LoginCount falls back to 0 when its key is absent, while AuthKey and UserGroupId stay null
     * in that case.
     */
    public static class ResultDataBean {
        private int LoginCount;
        private String AuthKey;
        private String UserGroupId;

        public int getLoginCount() {
            return LoginCount;
        }

        public String getAuthKey() {
            return AuthKey;
        }

        public String getUserGroupId() {
            return UserGroupId;
        }
    }
}
