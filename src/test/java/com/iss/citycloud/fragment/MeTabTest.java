/*
 * One Robolectric test that drives MainActivity's me tab from logged out to the user's summary. It
 * registers a new phone, completes the profile through HttpV2User, and clears the cached user so
 * the tab starts logged out while the account still exists on the server. It then logs in through
 * LoginActivity and checks that the tab moves to the profile summary. The events field collects
 * the reply tagged "profile" and is closed in tearDown.
 */
package com.iss.citycloud.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Session;
import com.iss.citycloud.activity.MainActivity;
import com.iss.citycloud.activity.loginregister.LoginActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The me tab logged out, logging in from it, then the summary of the user's profile. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private final Events events = new Events();

    @After
    public void tearDown() {
        events.close();
    }

    private static int shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutItOffersLoginThenShowsTheUsersSummary() {
        String phone = Session.newPhone();
        Session.register(events, phone, "secret1");
        // Nickname 小城, sex F, address and profession are the values the summary must show later;
        // the reply is matched by the "profile" tag.
        HttpV2User.completeAccountInfo("小城", "", "F", "", "山东省 济南市", "", "工程师", "", "", "", "", "profile");
        // The profile update must reply with code "1" before the test goes on.
        assertEquals("1", events.next(HRCompleteAccountInfo.class, "profile").getHttpCode());
        CacheManage.clearUser();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity screen = main.get();
        Host.idle();
        screen.findViewById(R.id.mainfg_tab_me).performClick();
        Host.idle();
        assertEquals(View.VISIBLE, shown(screen, R.id.my_rl_logout));
        assertEquals(View.GONE, shown(screen, R.id.my_rl_login));
        screen.findViewById(R.id.my_myCard).performClick();
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        ActivityController<LoginActivity> form = Robolectric.buildActivity(LoginActivity.class, login).setup();
        ((TextView) form.get().findViewById(R.id.et_login_shouji)).setText(phone);
        ((TextView) form.get().findViewById(R.id.et_login_password)).setText("secret1");
        form.get().findViewById(R.id.btn_login).performClick();
        // Either state passes: the intermediate layout or, if it was already left, the summary.
        Host.waitUntil(() -> shown(screen, R.id.my_no_get_user_layout) == View.VISIBLE
                || shown(screen, R.id.my_rl_login) == View.VISIBLE, "the login at the me tab");
        // The intermediate layout's phone text is expected to hold the phone that logged in.
        assertEquals(phone, text(screen, R.id.my_no_get_user_phone));
        Host.waitUntil(() -> shown(screen, R.id.my_rl_login) == View.VISIBLE, "the user's summary");
        assertEquals(View.GONE, shown(screen, R.id.my_rl_logout));
        assertEquals(View.GONE, shown(screen, R.id.my_no_get_user_layout));
        assertEquals("小城", text(screen, R.id.my_nickName));
        assertEquals("职业：工程师", text(screen, R.id.my_profession));
        assertEquals("山东省 济南市", text(screen, R.id.my_address));
        // Sex F is shown with the women's drawable, and the account without verification with the
        // not-verified one.
        assertEquals(R.drawable.my_sex_women, shadowOf(screen.findViewById(R.id.my_sex).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.my_renzheng_no, shadowOf(screen.findViewById(R.id.my_renzheng).getBackground()).getCreatedFromResId());
        form.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
