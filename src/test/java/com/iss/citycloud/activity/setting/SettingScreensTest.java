/*
 * Runs the settings, change-password and message screens against the app's network layer, each
 * test first registering a user through Session. Assertions go through the latest toast and
 * through the shared Events object, which holds posted events and tagged replies. Direct HttpV2
 * calls made afterwards confirm what the server now holds.
 */
package com.iss.citycloud.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Session;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2Auth;
import com.iss.citycloud.network.v1.HttpV2Message;
import com.iss.citycloud.network.v1.entity.HRAuthLogin;
import com.iss.citycloud.network.v1.entity.HRMessageInfo;
import com.iss.citycloud.network.v1.entity.LogoutEvent;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Settings, change password and messages, through the screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private final Events events = new Events();

    @After
    public void tearDown() {
        events.close();
    }

    private static String lastToast() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        return toasts.isEmpty() ? "" : ((TextView) toasts.get(toasts.size() - 1).getView()).getText().toString();
    }

    private static void awaitToast(String text) {
        // Polls until the given text is the latest toast; a stale toast with the same text would
        // satisfy it at once, so each expected toast must differ from the one before it.
        Host.waitUntil(() -> text.equals(lastToast()), "toast " + text + " (last: " + lastToast() + ")");
    }

    private static void click(View view) {
        view.performClick();
        Host.idle();
    }

    @Test
    public void settingsOpenAccountSettingAndLogOut() {
        String phone = Session.newPhone();
        Session.register(events, phone, "secret1");
        ActivityController<MySetttingActivity> settings = Robolectric.buildActivity(MySetttingActivity.class).setup();
        click(settings.get().findViewById(R.id.mySetting_accountSetting));
        // The settings screen starts the account screen, and building that screen from the same
        // intent shows the registered phone as the account.
        Intent started = shadowOf(settings.get()).getNextStartedActivity();
        ActivityController<AccountSettingActivity> account = Robolectric.buildActivity(AccountSettingActivity.class, started).setup();
        assertEquals(phone, account.get().lianChengAccount.getText().toString());
        account.pause().stop().destroy();

        // Logging out clears the login state in CacheManage, posts a LogoutEvent and finishes the
        // settings screen.
        click(settings.get().findViewById(R.id.mySetting_logout));
        assertFalse(CacheManage.isLogin());
        assertNotNull(events.next(LogoutEvent.class));
        assertTrue(settings.get().isFinishing());
        settings.pause().stop().destroy();
    }

    @Test
    public void changePasswordChecksTheNewOneThenChangesIt() {
        String phone = Session.newPhone();
        Session.register(events, phone, "secret1");
        ActivityController<ChangePasswordActivity> controller = Robolectric.buildActivity(ChangePasswordActivity.class).setup();
        ChangePasswordActivity screen = controller.get();
        // Each case gives the new and confirm passwords and the expected toast. Five characters is
        // too short, seventeen too long, and two different values do not match; only the last case
        // succeeds. Adjacent toasts all differ, as awaitToast requires.
        String[][] cases = {
                {"12345", "12345", "新密码至少为6位"},
                {"12345678901234567", "12345678901234567", "新密码最多为16位"},
                {"newpass1", "newpass2", "新密码与确认密码不一致"},
                {"newpass1", "newpass1", "修改成功"}};
        for (String[] c : cases) {
            // The old password is re-entered each round, so only the new fields vary between
            // cases.
            screen.cpOldPsw.setText("secret1");
            screen.cpNewPsw.setText(c[0]);
            screen.cpEnsurPsw.setText(c[1]);
            click(screen.findViewById(R.id.changePsw_submit));
            awaitToast(c[2]);
        }
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();

        // Logging in afterwards yields code 0 with the old password and code 1 with the new one,
        // each reply read under its own tag.
        HttpV2Auth.login(phone, "secret1", "old");
        assertEquals("0", events.next(HRAuthLogin.class, "old").getHttpCode());
        HttpV2Auth.login(phone, "newpass1", "new");
        assertEquals("1", events.next(HRAuthLogin.class, "new").getHttpCode());
    }

    @Test
    public void messagesPageReadDeleteAndClear() {
        Session.register(events, Session.newPhone(), "secret1");
        ActivityController<MyMessageActivity> controller = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity screen = controller.get();
        // The first page holds ten messages, and tapping the footer loads two more.
        Host.waitUntil(() -> screen.messageAdapter.getCount() == 10, "page 1");
        click(screen.footerView);
        Host.waitUntil(() -> screen.messageAdapter.getCount() == 12, "page 2");

        HRMessageInfo.ResultBean first = screen.messageAdapter.getItem(0);
        // The first message starts with status 1. Opening it toasts 变为已读状态, and the server then
        // reports status 2 for the same id.
        assertEquals(1, first.getMsgStatus());
        View row = screen.listView.getChildAt(0);
        click(row.findViewById(R.id.item_message_open));
        awaitToast("变为已读状态");
        // A page of 20 starting at page 1 covers all twelve messages, so its first entry, and
        // later its size, reflect the whole list.
        HttpV2Message.getMessageInfo(1, 20, "check");
        HRMessageInfo.ResultBean read = events.next(HRMessageInfo.class, "check").getResult().get(0);
        assertEquals(first.getId(), read.getId());
        assertEquals(2, read.getMsgStatus());

        View second = screen.listView.getChildAt(1);
        // Opening the second message would repeat the same toast text, so the test waits for the
        // number of shown toasts to grow instead of matching the latest text.
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        click(second.findViewById(R.id.item_message_open));
        // Its status label switches to 收起 as soon as it opens.
        assertEquals("收起", ((TextView) second.findViewById(R.id.item_message_status)).getText().toString());
        Host.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() > toasts, "second read");

        click(row.findViewById(R.id.item_message_delete));
        awaitToast("删除成功");
        // Deleting the first message toasts success and reloads the list. The wait ends once a
        // different message is first, and by then the server holds eleven.
        Host.waitUntil(() -> !first.getId().equals(screen.messageAdapter.getItem(0).getId()), "reload");
        HttpV2Message.getMessageInfo(1, 20, "check");
        assertEquals(11, events.next(HRMessageInfo.class, "check").getResult().size());

        click(screen.findViewById(R.id.myMessage_clear));
        awaitToast("清空消息");
        // Clearing empties the adapter and leaves no messages on the server.
        assertEquals(0, screen.messageAdapter.getCount());
        HttpV2Message.getMessageInfo(1, 20, "check");
        assertTrue(events.next(HRMessageInfo.class, "check").getResult().isEmpty());
        controller.pause().stop().destroy();
    }
}
