/*
 * Walks each account job the way a user does, starting from ZYHomeActivity's buttons and going
 * through the server replacement the tests inherit. Every step clicks or types, then waits for the
 * Intent the screen started and builds that activity from it. Results are checked in UserSession,
 * in the stored preferences and in which screens are finishing.
 */
package com.zalronix.anquan.account;

import android.content.Intent;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYHomeActivity;
import com.zalronix.anquan.activity.ZYInterestActivity;
import com.zalronix.anquan.activity.ZYLoginActivity;
import com.zalronix.anquan.activity.ZYPhoneCodeActivity;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per account job, from the landing screen's buttons through the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountTesting {

    private static Object pref(String key) {
        // A String default makes SpUtils.get read any stored type as text and return "" for a
        // missing key, so assertions compare plain strings.
        return SpUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }

    private ZYLoginActivity loginScreen(ZYHomeActivity home) {
        // The login screen is built from the Intent home actually started, so it gets the extras
        // the app passes.
        click(home, R.id.tvLogin);
        return start(ZYLoginActivity.class, awaitStarted(home, ZYLoginActivity.class));
    }

    @Test
    public void logInStoresTheSessionClosesHomeAndOpensMain() {
        ZYHomeActivity home = Robolectric.buildActivity(ZYHomeActivity.class).setup().get();
        ZYLoginActivity login = loginScreen(home);
        // This account belongs to user group 10001 on the server, which is checked below.
        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_pwd, "123456");
        click(login, R.id.login_submit);

        awaitStarted(login, MainActivity.class);
        assertTrue(UserSession.isLogin());
        assertEquals("10001", UserSession.getUserGroupId());
        assertEquals("13800138000", pref("Mobile"));
        // Both screens finish, so going back from Main returns to neither login nor home.
        assertTrue(login.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aWrongPasswordStaysWithTheServersMessage() {
        ZYLoginActivity login = loginScreen(Robolectric.buildActivity(ZYHomeActivity.class).setup().get());
        type(login, R.id.login_phone, "13800138000");
        type(login, R.id.login_pwd, "654321");
        click(login, R.id.login_submit);

        // The toast text is the server's refusal message; it is waited for because the answer
        // arrives through the main looper.
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserSession.isLogin());
    }

    @Test
    public void registerWithTheSmsCodeLogsInAndOpensMain() {
        ZYHomeActivity home = Robolectric.buildActivity(ZYHomeActivity.class).setup().get();
        click(home, R.id.tvRegister);
        ZYPhoneCodeActivity code = start(ZYPhoneCodeActivity.class, awaitStarted(home, ZYPhoneCodeActivity.class));
        register(code, "13700137000", "pass1234");

        Intent main = awaitStarted(code, MainActivity.class);
        // key_newuser marks this start of Main as one that follows registration.
        assertTrue(main.getBooleanExtra("key_newuser", false));
        assertTrue(UserSession.isLogin());
        assertEquals("13700137000", pref("Mobile"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneLogsIn() {
        ZYLoginActivity login = loginScreen(Robolectric.buildActivity(ZYHomeActivity.class).setup().get());
        click(login, R.id.login_forget);
        ZYPhoneCodeActivity code = start(ZYPhoneCodeActivity.class, awaitStarted(login, ZYPhoneCodeActivity.class));
        type(code, R.id.etPhone, "13800138000");
        // Count_down_time is the button that asks for the SMS code; the code is read back from the
        // server once it has been sent, as a user would read the message.
        click(code, R.id.Count_down_time);
        await(() -> server.lastSmsCode("13800138000") != null);
        type(code, R.id.etSms, server.lastSmsCode("13800138000"));
        type(code, R.id.etPwd, "newpass1");
        type(code, R.id.etPwd2, "newpass1");
        click(code, R.id.code_register);

        // A successful reset returns to a fresh login screen with a success toast; logging in
        // there with the new password proves the server stored it.
        ZYLoginActivity again = start(ZYLoginActivity.class, awaitStarted(code, ZYLoginActivity.class));
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        type(again, R.id.login_phone, "13800138000");
        type(again, R.id.login_pwd, "newpass1");
        click(again, R.id.login_submit);
        awaitStarted(again, MainActivity.class);
    }

    @Test
    public void thirdPartyLoginAsksTheExamAndStoresTheChosenLevel() {
        // WeChat hands back the open id of seeded user 10002, an account with a password
        RuntimeEnvironment.getApplication().getSharedPreferences("umeng_socialize", 0).edit()
                .putString("WEIXIN", "wx-openid-10002").commit();
        ZYLoginActivity login = loginScreen(Robolectric.buildActivity(ZYHomeActivity.class).setup().get());
        click(login, R.id.login_wechat);

        ZYInterestActivity interest = start(ZYInterestActivity.class, awaitStarted(login, ZYInterestActivity.class));
        assertTrue(UserSession.isLogin());
        // The third-party login leaves no password stored; "" is also what pref returns for a
        // missing key.
        assertEquals("", pref("PassWord"));
        // Choosing the second-class exam stores its level and exam name before Main opens.
        click(interest, R.id.strErjiJianZaoShi);
        awaitStarted(interest, MainActivity.class);
        assertEquals("2", pref("Builder"));
        assertEquals("二级建造师", pref("ExamName"));
    }
}
