/*
 * Checks that the profile screen renders the cached user and reacts to UpdateUserInfo. The test
 * registers a user and edits fields on the cached copy before building the screen, then reads the
 * shown texts. clickRow taps a row and returns the intent it started, so a table of row ids and
 * activity classes checks where each row leads.
 */
package com.iss.citycloud.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Session;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.UpdateUserInfo;
import com.iss.citycloud.network.v1.entity.HRByInfo;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** My profile shows the logged-in user from the cache, and each row opens its editor. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private final Events events = new Events();

    @After
    public void tearDown() {
        events.close();
    }

    private static String text(UserInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent clickRow(UserInfoActivity screen, int id) {
        screen.findViewById(id).performClick();
        Host.idle();
        // Returns the next started intent, or null when the tap started nothing; each call
        // consumes the intent it returns.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void showsTheCachedProfileAndEachRowOpensItsEditor() {
        String phone = Session.newPhone();
        Session.register(events, phone, "secret1");
        HRByInfo.ResultBean user = CacheManage.getHrByInfo();
        user.setNickname("小李");
        user.setGender("F");
        user.setBirthday(new GregorianCalendar(1990, Calendar.JUNE, 15).getTimeInMillis());
        user.setAddress("山东省 济南市");
        // The cached user is edited and stored back before the screen is built, so the screen
        // reads these values when it is created.
        CacheManage.setHrByInfo(user);

        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity screen = controller.get();
        assertEquals(phone, text(screen, R.id.user_data_phone));
        assertEquals("小李", text(screen, R.id.user_data_nickname));
        // Gender F is shown as 女.
        assertEquals("女", text(screen, R.id.user_data_sex));
        // Only years are compared: for a birth year of 1990, the age shown is the current year
        // minus 1990, whatever the June 15 date.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1990), text(screen, R.id.user_data_age));
        assertEquals("山东省 济南市", text(screen, R.id.user_data_location));

        user.setPosition("软件工程师");
        CacheManage.setHrByInfo(user);
        // Posting UpdateUserInfo makes the open screen re-read the cache, and the very next check
        // shows this has happened by the time post returns.
        EventBus.getDefault().post(new UpdateUserInfo());
        assertEquals("软件工程师", text(screen, R.id.user_data_profession));

        Object[][] rows = {
                {R.id.userinfo_avatar, UploadAvatarActivity.class},
                {R.id.userinfo_qrcode, QRcodeActivity.class},
                {R.id.userinfo_nickName, NickNameActivity.class},
                {R.id.userinfo_qianming, QianMingActivity.class},
                {R.id.userinfo_sex, SexActivity.class},
                {R.id.userinfo_age, AgeActivity.class},
                {R.id.userinfo_address, AddressActivity.class},
                {R.id.userinfo_IDcard, AuthenticationActivity.class},
                {R.id.userinfo_email, EmailActivity.class},
                {R.id.userinfo_profession, ProfessionActivity.class}};
        // Each row in the table must start exactly the activity paired with its id.
        for (Object[] row : rows) {
            assertEquals(((Class<?>) row[1]).getName(), clickRow(screen, (Integer) row[0]).getComponent().getClassName());
        }
        user.setRealNameAuthed(1);
        CacheManage.setHrByInfo(user);
        // Once the cached user is marked authenticated, the ID card row starts nothing and shows
        // the toast 已完成实名认证 instead.
        assertNull(clickRow(screen, R.id.userinfo_IDcard));
        assertEquals("已完成实名认证", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        controller.pause().stop().destroy();
    }
}
