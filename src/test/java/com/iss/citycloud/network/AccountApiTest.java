/*
 * Tests call the account and user HTTP helpers directly, each with a tag string naming the caller.
 * Each reply arrives as an event, and Events.next picks it by its type and that tag. CacheManage
 * keeps the token and user between calls, which is what the login, logout and token-error checks
 * read. Session.register creates a logged-in account with a new phone number.
 */
package com.iss.citycloud.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.Session;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.HttpV2Auth;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRAuthLogin;
import com.iss.citycloud.network.v1.entity.HRByInfo;
import com.iss.citycloud.network.v1.entity.HRCareerIndustry;
import com.iss.citycloud.network.v1.entity.HRCompleteAccountInfo;
import com.iss.citycloud.network.v1.entity.LogoutEvent;
import com.iss.citycloud.network.v1.entity.TokenErrorEvent;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HttpV2Auth / HttpV2User as the screens call them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {
    /**
     * Each test instance gets its own Events, which is closed after the test.
     */
    private final Events events = new Events();

    @After
    public void tearDown() {
        events.close();
    }

    @Test
    public void registerLogsInAndCachesTheTokenAndUser() {
        String phone = Session.newPhone();
        HRAuthLogin login = Session.register(events, phone, "secret1");
        assertFalse(login.getResult().getToken().isEmpty());
        assertTrue(CacheManage.isLogin());
        assertEquals(phone, CacheManage.getHrByInfo().getPhone());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        String phone = Session.newPhone();
        Session.register(events, phone, "secret1");
        // Clearing the cached user first means the failed login must not leave a login behind. An
        // httpCode of "0" marks the refusal.
        CacheManage.clearUser();
        HttpV2Auth.login(phone, "wrong-password", "LoginActivity");
        HRAuthLogin login = events.next(HRAuthLogin.class, "LoginActivity");
        assertEquals("0", login.getHttpCode());
        assertEquals("手机号或密码错误", login.getHttpMessage());
        assertFalse(CacheManage.isLogin());
    }

    @Test
    public void aTokenCallIsDroppedWhileLoggedOut() {
        CacheManage.clearUser();
        HttpV2User.getByInfo("MyFragment");
        HttpV2User.getCareerIndustry("ProfessionActivity");   // no token: goes out after the dropped one
        // Waiting for the later reply and then idling gives any HRByInfo reply time to arrive
        // before the check that none came. events.toString in the failure message lists what was
        // received.
        assertEquals("1", events.next(HRCareerIndustry.class, "ProfessionActivity").getHttpCode());
        Host.idle();
        assertTrue(events.toString(), events.none(HRByInfo.class));
    }

    @Test
    public void aTokenErrorClearsTheUserAndPostsLogout() {
        Session.register(events, Session.newPhone(), "secret1");
        // Replacing the token makes getByInfo fail with "0" and the expiry message. The failure
        // also posts LogoutEvent and TokenErrorEvent and clears the cached login.
        CacheManage.setToken("expired-token");
        HttpV2User.getByInfo("MyFragment");
        HRByInfo info = events.next(HRByInfo.class, "MyFragment");
        assertEquals("0", info.getHttpCode());
        assertEquals("账号过期，请重新登录", info.getHttpMessage());
        assertNotNull(events.next(LogoutEvent.class));
        assertNotNull(events.next(TokenErrorEvent.class));
        assertFalse(CacheManage.isLogin());
    }

    @Test
    public void completedAccountInfoComesBackFromGetByInfo() {
        Session.register(events, Session.newPhone(), "secret1");
        // The arguments are positional: nickname "小城", gender "F", birth year "1990" and address
        // "山东省 济南市", with the rest left empty.
        HttpV2User.completeAccountInfo("小城", "", "F", "1990", "山东省 济南市", "", "", "", "", "", "", "AddressActivity");
        assertEquals("1", events.next(HRCompleteAccountInfo.class, "AddressActivity").getHttpCode());
        HttpV2User.getByInfo("MyFragment");
        HRByInfo.ResultBean user = events.next(HRByInfo.class, "MyFragment").getResult();
        assertEquals("小城", user.getNickname());
        assertEquals("F", user.getGender());
        assertEquals("山东省 济南市", user.getAddress());
        // The birthday is returned in milliseconds and converted through a GregorianCalendar in
        // the default time zone, whose YEAR must be 1990.
        assertEquals(1990, new java.util.GregorianCalendar() {{ setTimeInMillis(user.getBirthday()); }}.get(java.util.Calendar.YEAR));
        assertEquals("小城", CacheManage.getHrByInfo().getNickname());   // getByInfo caches the user for MyFragment
    }

    @Test
    public void anUploadedAvatarDownloadsFromItsUrl() throws Exception {
        Session.register(events, Session.newPhone(), "secret1");
        File png = File.createTempFile("avatar", ".png");
        // The bytes begin with the PNG signature's first four bytes, followed by arbitrary data.
        // The URL returned by the upload must give back exactly these bytes.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4, 5};
        Files.write(png.toPath(), bytes);
        HttpV2User.uploadImage(png.getAbsolutePath(), "UploadAvatarActivity");
        HRCompleteAccountInfo uploaded = events.next(HRCompleteAccountInfo.class, "UploadAvatarActivity");
        assertEquals("1", uploaded.getHttpCode());
        try (InputStream in = new URL(uploaded.getResult()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
