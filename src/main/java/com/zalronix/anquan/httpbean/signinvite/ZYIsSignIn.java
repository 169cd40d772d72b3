package com.zalronix.anquan.httpbean.signinvite;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;

/**
 * Today's sign-in state (AnQuanApi.UserInfoApiV2.IsQianDao): Result "true" when the user has
 * signed in today, with the streak and the total of signed days.
 */
public class ZYIsSignIn extends ZYBaseHttpBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String LianXuTianShu;
        private String QianDaoTianShu;

        public String getLianXuTianShu() {
            return LianXuTianShu;
        }

        public String getQianDaoTianShu() {
            return QianDaoTianShu;
        }
    }
}
