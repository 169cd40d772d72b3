/*
 * Robolectric error-path tests for the "mine" area, here cancelling an account, which must fail
 * with a wrong SMS code and succeed with the one the server sent.
 */
package com.zalronix.anquan.mine;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCancelAccountVerifycationActivity;
import com.zalronix.anquan.config.UserSession;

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

/** The rules and error paths the "mine" jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest extends MineTesting {

    @Test
    public void cancellingTheAccountNeedsTheCodeSentToItsPhone() {
        // The screen reads the phone number from the "PHONE" preferences, and commit writes it at
        // once, before the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("PHONE", Activity.MODE_PRIVATE).edit()
                .putString("phoneNumber", "13800138000").commit();
        ZYCancelAccountVerifycationActivity wrong = Robolectric.buildActivity(ZYCancelAccountVerifycationActivity.class).setup().get();
        wrong.findViewById(R.id.tvGetSms).performClick();
        await(() -> server.lastSmsCode("13800138000") != null);
        ((EditText) wrong.findViewById(R.id.ed_sms)).setText("000000".equals(server.lastSmsCode("13800138000")) ? "111111" : "000000");
        wrong.findViewById(R.id.tv_confire).performClick();
        // A wrong code closes the screen with an error toast and leaves the user logged in.
        await(wrong::isFinishing);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.isLogin());

        ZYCancelAccountVerifycationActivity right = Robolectric.buildActivity(ZYCancelAccountVerifycationActivity.class).setup().get();
        ((EditText) right.findViewById(R.id.ed_sms)).setText(server.lastSmsCode("13800138000"));
        right.findViewById(R.id.tv_confire).performClick();
        await(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.isLogin());
        assertNull(login("13800138000", "123456"));
    }
}
