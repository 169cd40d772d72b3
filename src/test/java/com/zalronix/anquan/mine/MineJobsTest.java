/*
 * Robolectric tests, one per job of the "mine" area, each starting screens the way their callers
 * do and checking against the test server: unread message counts, news articles and saved news,
 * user info, password change, logout, addresses and the support chat. Screens are built either
 * with start from MineTesting or with Robolectric.buildActivity when the test must drive the
 * lifecycle or needs no intent. Server-driven results are awaited, and UI-only results are
 * asserted directly.
 */
package com.zalronix.anquan.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.MyMsgCenterActivity;
import com.zalronix.anquan.activity.ZYAccountNumberActivity;
import com.zalronix.anquan.activity.ZYAddressListActivity;
import com.zalronix.anquan.activity.ZYConsultationCollectionActivity;
import com.zalronix.anquan.activity.ZYConsultationDetailsActivity;
import com.zalronix.anquan.activity.ZYFuntalkActivity;
import com.zalronix.anquan.activity.ZYHomeActivity;
import com.zalronix.anquan.activity.ZYMessageCenterActivity;
import com.zalronix.anquan.activity.ZYSettingActivity;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.fragment.ZYMyFragment;
import com.zalronix.anquan.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the "mine" area, through the screens as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends MineTesting {

    @Test
    public void openingAMessageMarksItReadAndTheUnreadCountDrops() {
        // An ActivityController is kept, and not just the activity, because the test later drives
        // pause, stop, restart, start and resume on this same instance; the intent names the
        // component explicitly.
        ActivityController<MyMsgCenterActivity> hub = Robolectric.buildActivity(MyMsgCenterActivity.class,
                new Intent().setClassName("com.zalronix.anquan", MyMsgCenterActivity.class.getName())).setup();
        TextView badge = hub.get().findViewById(R.id.tvNotice);
        await(() -> shown(badge));
        // The badge shows one unread message before anything is opened.
        assertEquals("1", badge.getText().toString());

        hub.get().findViewById(R.id.rlMsgNotice).performClick();
        Intent open = shadowOf(hub.get()).getNextStartedActivity();
        ZYMessageCenterActivity list = start(ZYMessageCenterActivity.class, open);
        RecyclerView rv = list.findViewById(R.id.rvMessage);
        // The wait needs both one item and a laid-out holder at position 0, otherwise the click
        // below would hit null.
        await(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Opening the message hides its unread marker once the server has taken the read.
        await(() -> !shown(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMsgUnread)));

        // Running the hub through a restart brings it back to resumed, where it reads the count
        // again, so the badge goes away.
        hub.pause().stop().restart().start().resume();
        await(() -> !shown(badge));
    }

    @Test
    public void aNewsMessageOpensItsArticleWhichCollectedIsListedInSavedNews() throws Exception {
        // As MyMsgCenterActivity's 资讯消息 row starts it.
        ZYMessageCenterActivity messages = start(ZYMessageCenterActivity.class, new Intent().putExtra("msgType", 2));
        RecyclerView list = messages.findViewById(R.id.rvMessage);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = awaitStarted(messages, ZYConsultationDetailsActivity.class);
        assertEquals("新版考试大纲解读", intent.getStringExtra("Title"));
        assertEquals("2", intent.getStringExtra("RelationId"));
        // The share link is the same as the article URL.
        assertEquals(intent.getStringExtra("Url"), intent.getStringExtra("FenXiang"));
        // get fetches the article page from the test server to check its body.
        assertTrue(get(intent.getStringExtra("Url")).contains("新大纲调整了法律法规科目的部分内容。"));

        ZYConsultationDetailsActivity details = start(ZYConsultationDetailsActivity.class, intent);
        ImageView collect = details.findViewById(R.id.top_title_right_collection);
        collect.performClick();
        // The collect icon becomes selected once the save is accepted.
        await(collect::isSelected);

        // A new saved-news screen must list exactly the one article just collected, with the same
        // RelationId.
        ZYConsultationCollectionActivity saved = Robolectric.buildActivity(ZYConsultationCollectionActivity.class).setup().get();
        RecyclerView rv = saved.findViewById(R.id.activity_consultation_rv);
        await(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(saved).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("RelationId"));
        assertFalse(next.getStringExtra("Url").isEmpty());
    }

    @Test
    public void mineShowsTheServersUserInfoAndOpensSettings() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ZYMyFragment()).commitNow();
        TextView name = host.findViewById(R.id.tvMyName);
        await(() -> "安小全".equals(name.getText().toString()));
        assertEquals("13800138000", ((TextView) host.findViewById(R.id.tvMyPhone)).getText().toString());
        // When logged in, the login prompt is hidden.
        assertFalse(shown(host.findViewById(R.id.tvMyLogin)));
        host.findViewById(R.id.rowMySetting).performClick();
        assertEquals(ZYSettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingThePasswordLetsTheUserLogInWithTheNewOne() {
        ZYAccountNumberActivity account = Robolectric.buildActivity(ZYAccountNumberActivity.class).setup().get();
        ((EditText) account.findViewById(R.id.etOldPwd)).setText("123456");
        ((EditText) account.findViewById(R.id.etNewPwd)).setText("654321");
        ((EditText) account.findViewById(R.id.etConfirmPwd)).setText("654321");
        account.findViewById(R.id.tvChangePwd).performClick();
        await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Judging by these asserts, login returns null on failure: the old password no longer
        // works and the new one does.
        assertNull(login("13800138000", "123456"));
        assertNotNull(login("13800138000", "654321"));
    }

    @Test
    public void logOutClearsTheSessionEvenWhenAValueIsStoredAsANumberAndGoesHome() throws Exception {
        // UserGroupId is stored as an int rather than a string, so logout has to clear a value of
        // another type.
        SpUtils.put(RuntimeEnvironment.getApplication(), "UserGroupId", 10001);
        ZYSettingActivity settings = Robolectric.buildActivity(ZYSettingActivity.class).setup().get();
        settings.findViewById(R.id.activity_setting_deal).performClick();
        // Each agreement row opens a web address whose page text comes from the test server.
        assertTrue(get(shadowOf(settings).getNextStartedActivity().getDataString()).contains("使用本应用即表示您同意用户协议与隐私政策。"));
        // Idling the main looper between clicks lets each click's queued work finish first.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.activity_setting_protocol).performClick();
        assertTrue(get(shadowOf(settings).getNextStartedActivity().getDataString()).contains("不向第三方提供您的个人信息"));
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.activity_setting_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The exit button only asks for confirmation; the session is cleared and home is started
        // only after OK is pressed.
        confirmDialog(settings).findViewById(R.id.confirm_ok).performClick();
        assertFalse(UserSession.isLogin());
        assertEquals(ZYHomeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAddedAddressIsListed() {
        ZYAddressListActivity list = Robolectric.buildActivity(ZYAddressListActivity.class).setup().get();
        list.findViewById(R.id.tvAddAddress).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        // The add button opens an AlertDialog form, whose positive button saves the address.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.etAddrName)).setText("张三");
        ((EditText) form.findViewById(R.id.etAddrMobile)).setText("13800138000");
        ((EditText) form.findViewById(R.id.etAddrDetail)).setText("人民路1号");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rv = list.findViewById(R.id.rvAddress);
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // The listed detail is the region text followed by the street that was entered.
        assertEquals("北京市北京市人民路1号", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAddrDetail)).getText().toString());
    }

    @Test
    public void theCustomerServiceChatShowsWhatTheUserSendsWithItsEmoji() {
        ZYFuntalkActivity chat = Robolectric.buildActivity(ZYFuntalkActivity.class).setup().get();
        ((EditText) chat.findViewById(R.id.etChat)).setText("谢谢[赞]");
        chat.findViewById(R.id.tvChatSend).performClick();
        ListView list = chat.findViewById(R.id.lvChat);
        // After one send, the list holds three rows, and the user's message is at position 1.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        // The bracketed tag in the typed text is replaced by the emoji written as a surrogate
        // pair.
        assertEquals("我：谢谢\uD83D\uDC4D", ((TextView) row.findViewById(R.id.tv_chat)).getText().toString());
    }
}
