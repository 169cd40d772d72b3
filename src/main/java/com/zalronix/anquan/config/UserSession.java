package com.zalronix.anquan.config;

import android.content.Context;
import android.text.TextUtils;

import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.utils.SpUtils;

/**
 * The logged-in user, read from the preferences the login screens write through SpUtils
 * ("AuthKey", "UserGroupId"), plus the few values the screens keep about the user. The login
 * stores no separate user id, so the user group id stands for the user where one is asked for.
 * The chosen subject is kept under "SubjectID": "subjectId" holds the night-mode flag.
 */
public class UserSession {

    private static Context context() {
        return ZYApplicationLike.getInstance();
    }

    private static String getString(String key) {
        return (String) SpUtils.get(context(), key, "");
    }

    public static String getUserAuthKey() {
        return getString("AuthKey");
    }

    public static String getUserGroupId() {
        return getString("UserGroupId");
    }

    public static String getUserId() {
        return getUserGroupId();
    }

    public static String getUserTableId() {
        return getUserGroupId();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserAuthKey()) && !TextUtils.isEmpty(getUserGroupId());
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static void logout() {
        SpUtils.put(context(), "AuthKey", null);
        SpUtils.put(context(), "UserGroupId", null);
    }

    public static String getSubjectId() {
        return getString("SubjectID");
    }

    public static void setSubjectId(String subjectId) {
        SpUtils.put(context(), "SubjectID", subjectId);
    }

    public static void setExamName(String examName) {
        SpUtils.put(context(), "ExamName", examName);
    }

    public static int getOpenCount() {
        return (Integer) SpUtils.get(context(), "OpenCount", 0);
    }

    public static void setOpenCount(int count) {
        SpUtils.put(context(), "OpenCount", count);
    }

    public static boolean hasPraised() {
        return (Boolean) SpUtils.get(context(), "Praised", false);
    }
}
