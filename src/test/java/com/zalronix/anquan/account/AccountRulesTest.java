/*
 * Builds the account screens directly, mostly ZYPhoneCodeActivity from a hand-made Intent with or
 * without an SMS type. It checks when their buttons are enabled, the refusals shown as toasts, and
 * the preferences or Intents that decide where the user goes next.
 */
package com.zalronix.anquan.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MainActivity;
import com.zalronix.anquan.activity.ZYHomeActivity;
import com.zalronix.anquan.activity.ZYInterestActivity;
import com.zalronix.anquan.activity.ZYPhoneCodeActivity;
import com.zalronix.anquan.config.AppConstants;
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

/** The refused inputs and the branches the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends AccountTesting {

    private static ZYPhoneCodeActivity codeScreen(String smsType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYPhoneCodeActivity.class);
        // With null the Intent carries no SMS type extra at all, the case the third test covers.
        return start(ZYPhoneCodeActivity.class, smsType == null ? intent : intent.putExtra(AppConstants.KEY_SMS_TYPE, smsType));
    }

    @Test
    public void submitWaitsForAFullPhoneACodeAndSixCharacterPasswords() {
        ZYPhoneCodeActivity code = codeScreen(AppConstants.SMS_TYPE_REGISTER);
        View submit = code.findViewById(R.id.code_register);
        // The send-code button starts disabled while the phone field is empty.
        assertFalse(code.findViewById(R.id.Count_down_time).isEnabled());
        type(code, R.id.etSms, "1234");
        type(code, R.id.etPwd, "123456");
        assertFalse(submit.isEnabled());
        // An 11-digit phone completes the register form and enables both buttons; the code and
        // password were typed before it.
        type(code, R.id.etPhone, "13700137000");
        assertTrue(code.findViewById(R.id.Count_down_time).isEnabled());
        assertTrue(submit.isEnabled());
        // Five characters turn submit off again, while six were accepted above.
        type(code, R.id.etPwd, "12345");
        assertFalse(submit.isEnabled());

        ZYPhoneCodeActivity forget = codeScreen(AppConstants.SMS_TYPE_FORGET);
        type(forget, R.id.etPhone, "13800138000");
        type(forget, R.id.etSms, "1234");
        type(forget, R.id.etPwd, "123456");
        // In forget mode the confirming password is also needed before submit is enabled.
        assertFalse(forget.findViewById(R.id.code_register).isEnabled());
        type(forget, R.id.etPwd2, "123457");
        // With both passwords filled in but different, submit is enabled and clicking it shows the
        // mismatch toast.
        click(forget, R.id.code_register);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() {
        ZYPhoneCodeActivity code = codeScreen(AppConstants.SMS_TYPE_REGISTER);
        type(code, R.id.etPhone, "13700137000");
        click(code, R.id.Count_down_time);
        await(() -> server.lastSmsCode("13700137000") != null);
        // Picks a code that surely differs from the one sent: "111111" if the server sent
        // "000000", otherwise "000000".
        type(code, R.id.etSms, "000000".equals(server.lastSmsCode("13700137000")) ? "111111" : "000000");
        type(code, R.id.etPwd, "pass1234");
        click(code, R.id.code_register);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Refused: no screen is started and no session is stored.
        assertNull(shadowOf(code).getNextStartedActivity());
        assertFalse(UserSession.isLogin());
    }

    @Test
    public void withoutASmsTypeTheScreenShowsAndDoesRegistering() {
        ZYPhoneCodeActivity code = codeScreen(null);
        // Without a type the title shows the register text, and submitting registers.
        assertEquals("注册", ((TextView) code.findViewById(R.id.activity_code_tv)).getText().toString());
        register(code, "13700137000", "pass1234");
        awaitStarted(code, MainActivity.class);
    }

    @Test
    public void theFirstClassButtonStoresLevelOne() {
        ZYInterestActivity interest = Robolectric.buildActivity(ZYInterestActivity.class).setup().get();
        click(interest, R.id.strYijiJianZaoShi);
        // Read with a String default, so the level compares as text.
        assertEquals("1", SpUtils.get(interest, "Builder", ""));
    }

    @Test
    public void aLoggedInUserSkipsTheLandingScreen() {
        // These two stored values are enough for home to count the user as logged in, finish at
        // once and start Main.
        SpUtils.put(RuntimeEnvironment.getApplication(), "AuthKey", "k");
        SpUtils.put(RuntimeEnvironment.getApplication(), "UserGroupId", "10001");
        ZYHomeActivity home = Robolectric.buildActivity(ZYHomeActivity.class).setup().get();
        assertTrue(home.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
