package com.iss.citycloud;

import static org.junit.Assert.assertEquals;

import com.iss.citycloud.network.v1.HttpV2Auth;
import com.iss.citycloud.network.v1.entity.HRAuthGetPhoneVerifycode;
import com.iss.citycloud.network.v1.entity.HRAuthLogin;
import com.iss.citycloud.network.v1.entity.HRAuthRegister;

import java.util.concurrent.atomic.AtomicLong;

/** A user registered with the backend stand-in through the app's own facades (code → register → login). */
public final class Session {
    private static final AtomicLong next = new AtomicLong(System.currentTimeMillis() % 100_000_000L);

    private Session() {
    }

    /** A phone number the stand-in has not seen in this JVM. */
    public static String newPhone() {
        return String.format("139%08d", next.incrementAndGet() % 100_000_000L);
    }

    /** Registers the phone with the password and logs in; the token and the user land in CacheManage. */
    public static HRAuthLogin register(Events events, String phone, String password) {
        HttpV2Auth.getPhoneVerifycode(phone, "1", "1", "session");
        HRAuthGetPhoneVerifycode code = events.next(HRAuthGetPhoneVerifycode.class, "session");
        assertEquals(code.getMessage(), "1", code.getHttpCode());
        HttpV2Auth.register(phone, password, code.getResult(), "c370100", "session");
        HRAuthRegister registered = events.next(HRAuthRegister.class, "session");
        assertEquals(registered.getMessage(), "1", registered.getHttpCode());
        HttpV2Auth.login(phone, password, "session");
        HRAuthLogin login = events.next(HRAuthLogin.class, "session");
        assertEquals(login.getMessage(), "1", login.getHttpCode());
        return login;
    }
}
