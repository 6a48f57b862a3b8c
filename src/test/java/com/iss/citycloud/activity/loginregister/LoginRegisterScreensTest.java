/*
 * Walks the login, registration and password-reset flows screen by screen under Robolectric. Each
 * next screen is opened from the intent the previous one started, so the real extras pass along.
 * Every controller from open is kept in screens and torn down after the test. awaitToast matches
 * only toasts newer than the last one it matched, so the same text can be awaited again later.
 * Verification codes and login replies that the screens trigger are read from the Events queue by
 * tag, so the tests can type the code the server actually sent.
 */
package com.iss.citycloud.activity.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Session;
import com.iss.citycloud.activity.my.UserInfoActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.network.v1.entity.HRAuthGetPhoneVerifycode;
import com.iss.citycloud.network.v1.entity.HRAuthLogin;
import com.iss.citycloud.network.v1.entity.HRServiceGetCityList;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Log in, register (phone → password → code → success) and reset a password, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterScreensTest {
    private final Events events = new Events();
    /**
     * Holds every activity opened through open, so tearDown can shut them all down even when a
     * test fails partway through.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        // Controllers are destroyed in the order they were opened, then the Events queue is
        // closed.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        events.close();
    }

    /**
     * Index of the first toast not yet matched. JUnit builds a new test instance for each test, so
     * this starts at 0 every time.
     */
    private int toastsSeen;

    /** Waits for a toast with this text among those shown since the last one awaited. */
    private void awaitToast(String text) {
        Host.waitUntil(() -> {
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            // Scans only the new toasts. Example: with three toasts shown and toastsSeen at 1,
            // finding the text at index 2 sets toastsSeen to 3.
            for (int i = toastsSeen; i < toasts.size(); i++) {
                if (text.equals(((TextView) toasts.get(i).getView()).getText().toString())) {
                    toastsSeen = i + 1;
                    return true;
                }
            }
            return false;
        }, "toast " + text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Host.idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * The controller is stored before its activity is returned, so tearDown covers it.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Opens the screen that `from` started, which must be of this type. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each follow needs its own
        // newly started activity.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    private void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_login_shouji, phone);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void loginChecksTheFormThenCachesTheUserAndCloses() {
        String phone = Session.newPhone();
        Session.register(events, phone, "secret1");
        // Registering also logs the user in, so the cache is cleared first; the login form then
        // starts logged out.
        CacheManage.clearUser();
        LoginActivity login = open(LoginActivity.class, null);
        // Order of cases: empty fields, a malformed phone, a five-character password, a wrong
        // password, then the correct one.
        String[][] cases = {
                {"", "", "手机号或密码不能为空！"},
                {"1380000", "secret1", "您的手机号格式不正确，请重新输入！"},
                {phone, "12345", "密码至少为六位"},
                {phone, "secret2", "手机号或密码错误"},
                {phone, "secret1", "登录成功"}};
        for (String[] c : cases) {
            logIn(login, c[0], c[1]);
            awaitToast(c[2]);
            // The screen must finish on success and stay open after each refusal.
            assertEquals(c[2].equals("登录成功"), login.isFinishing());
        }
        assertTrue(CacheManage.isLogin());
        assertEquals(phone, CacheManage.getHrByInfo().getPhone());
    }

    @Test
    public void registerNeedsACityThenChecksPhonePasswordAndCode() {
        String taken = Session.newPhone();
        Session.register(events, taken, "secret1");
        CacheManage.clearUser();
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_login_register);
        // With no city cached, registration is refused and no activity is started.
        awaitToast("请先选择城市站点，再进行注册。");
        assertNull(shadowOf(login).getNextStartedActivity());

        // A city holding only its id is enough to let registration go on.
        CacheManage.setV2CityInfo(new Gson().fromJson("{\"citysiteId\":\"c370100\"}", HRServiceGetCityList.ResultBean.class));
        click(login, R.id.tv_login_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.et_register_shouji, taken);
        click(register, R.id.btn_register_next);
        awaitToast("该手机号已经注册！");
        String phone = Session.newPhone();
        type(register, R.id.et_register_shouji, phone);
        click(register, R.id.btn_register_next);
        // The next screen starts only after the server check returns. peek waits without taking
        // the intent, leaving it for follow.
        Host.waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null, "SetPwdActivity");

        SetPwdActivity setPwd = follow(register, SetPwdActivity.class);
        type(setPwd, R.id.et_setpwd_pwd, "secret1");
        type(setPwd, R.id.et_setpwd_affirmpwd, "secret1");
        // The consent box starts agreed. The first tap clears it, which causes the refusal toast;
        // the later tap sets it again.
        click(setPwd, R.id.iv_register_consent);
        click(setPwd, R.id.btn_setpwd_next);
        awaitToast("您未同意条款!");
        click(setPwd, R.id.iv_register_consent);
        type(setPwd, R.id.et_setpwd_affirmpwd, "secret2");
        click(setPwd, R.id.btn_setpwd_next);
        awaitToast("确认密码与设置密码不一致");
        type(setPwd, R.id.et_setpwd_affirmpwd, "secret1");
        click(setPwd, R.id.btn_setpwd_next);

        GetAuthCodeActivity code = follow(setPwd, GetAuthCodeActivity.class);
        // The label is "+86", two spaces, then the phone number passed on from the earlier
        // screens.
        assertEquals("+86  " + phone, code.tvAuthcodePhonenum.getText().toString());
        click(code, R.id.tv_authcode_getcode);
        awaitToast("验证码已经发送到您的手机，注意查收。");
        // The code the server sent is taken from its reply, so the test can type it later.
        String sent = events.next(HRAuthGetPhoneVerifycode.class, "RegisterVerifyActivity").getResult();
        // The label must reach a value from 50 to 59 seconds, and the button must be disabled
        // while counting.
        Host.waitUntil(() -> code.tvAuthcodeGetcode.getText().toString().matches("5\\ds重新获取"), "countdown");
        assertFalse(code.tvAuthcodeGetcode.isEnabled());
        type(code, R.id.et_getauthcode_code, "12345");
        click(code, R.id.btn_authcode_next);
        awaitToast("验证码至少为6位!");
        type(code, R.id.et_getauthcode_code, sent);
        click(code, R.id.btn_authcode_next);
        awaitToast("注册成功！");
        // The login that follows registration is read back by its tag, and it must report httpCode
        // "1".
        assertEquals("1", events.next(HRAuthLogin.class, "GetAuthCodeActivity").getHttpCode());
        assertEquals(phone, CacheManage.getHrByInfo().getPhone());

        RegisterSuccessActivity success = follow(code, RegisterSuccessActivity.class);
        // Reaching the success screen must have finished every earlier screen in the chain.
        assertTrue(login.isFinishing() && register.isFinishing() && setPwd.isFinishing() && code.isFinishing());
        click(success, R.id.btn_prefect_personinform);
        follow(success, UserInfoActivity.class);
        assertTrue(success.isFinishing());
    }

    /** The seconds the get-code label shows, once it counts down. */
    private static int countdown(TextView label) {
        // Example: a label of "57s重新获取" parses to 57.
        Host.waitUntil(() -> label.getText().toString().matches("\\d+s重新获取"), "countdown");
        return Integer.parseInt(label.getText().toString().replace("s重新获取", ""));
    }

    /** Taps get-code twice before a code comes back; then the label counts down one second a second. */
    private void requestTwiceThenCountOnce(Activity screen, int getCode, String tag, TextView label) throws InterruptedException {
        click(screen, getCode);
        click(screen, getCode);
        // Two taps send two requests, so two replies are taken off the queue before the countdown
        // is read.
        events.next(HRAuthGetPhoneVerifycode.class, tag);
        events.next(HRAuthGetPhoneVerifycode.class, tag);
        int start = countdown(label);
        Thread.sleep(3000);
        int ticks = start - countdown(label);
        // At one tick a second, 3 s gives about 3. The limit of 4 allows for timing edges, while
        // two timers running together would drop about 6.
        assertTrue(ticks + " ticks in 3 s", ticks <= 4);
    }

    @Test
    public void aSecondCodeRequestKeepsOneCountdown() throws InterruptedException {
        String phone = Session.newPhone();
        Session.register(events, phone, "secret1");
        // The code screen gets a new unregistered number, while the reset screen gets the
        // registered one, matching what each flow expects.
        GetAuthCodeActivity code = open(GetAuthCodeActivity.class, new Intent().putExtra("shouji_num", Session.newPhone()));
        requestTwiceThenCountOnce(code, R.id.tv_authcode_getcode, "RegisterVerifyActivity", code.tvAuthcodeGetcode);
        RetrievePassWordNextActivity next = open(RetrievePassWordNextActivity.class, new Intent().putExtra("shouji_num", phone));
        requestTwiceThenCountOnce(next, R.id.tv_retrieve_next_getcode, "RetrievePassWordNextActivity", next.tvRetrieveNextGetcode);
    }

    @Test
    public void resetPasswordThroughTheCodeThenLogInWithTheNewOne() {
        String phone = Session.newPhone();
        Session.register(events, phone, "secret1");
        CacheManage.clearUser();
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tv_login_forgetpw);
        RetrievePasswordActivity retrieve = follow(login, RetrievePasswordActivity.class);
        type(retrieve, R.id.et_retrieve_shouji, Session.newPhone());
        click(retrieve, R.id.btn_retrieve_next);
        awaitToast("该手机号未注册！");
        type(retrieve, R.id.et_retrieve_shouji, phone);
        click(retrieve, R.id.btn_retrieve_next);
        Host.waitUntil(() -> shadowOf(retrieve).peekNextStartedActivity() != null, "RetrievePassWordNextActivity");

        RetrievePassWordNextActivity next = follow(retrieve, RetrievePassWordNextActivity.class);
        click(next, R.id.tv_retrieve_next_getcode);
        awaitToast("验证码已经发送到您的手机，注意查收。");
        String sent = events.next(HRAuthGetPhoneVerifycode.class, "RetrievePassWordNextActivity").getResult();
        // The wrong code is picked so it always differs from the code that was sent.
        type(next, R.id.et_retrieve_next_code, sent.equals("000000") ? "111111" : "000000");
        click(next, R.id.btn_retrieve_next_next);
        awaitToast("验证码错误或已过期");
        type(next, R.id.et_retrieve_next_code, sent);
        click(next, R.id.btn_retrieve_next_next);
        Host.waitUntil(() -> shadowOf(next).peekNextStartedActivity() != null, "ResetPasswordActivity");

        ResetPasswordActivity reset = follow(next, ResetPasswordActivity.class);
        // The cases test both length limits (5 and 17 characters are refused), then a mismatch,
        // then a valid reset.
        String[][] cases = {
                {"12345", "12345", "密码最少为六位"},
                {"12345678901234567", "12345678901234567", "密码最多为十六位"},
                {"newpass1", "newpass2", "确认密码与设置密码不一致"},
                {"newpass1", "newpass1", "密码重置成功!"}};
        for (String[] c : cases) {
            type(reset, R.id.et_resetpwd_pwd, c[0]);
            type(reset, R.id.et_resetpwd_affirmpwd, c[1]);
            click(reset, R.id.btn_resetpwd_next);
            awaitToast(c[2]);
        }
        assertTrue(login.isFinishing() && retrieve.isFinishing() && next.isFinishing() && reset.isFinishing());

        // A successful reset starts the login screen. The old password is refused there and the
        // new one logs in.
        LoginActivity again = follow(reset, LoginActivity.class);
        logIn(again, phone, "secret1");
        awaitToast("手机号或密码错误");
        logIn(again, phone, "newpass1");
        awaitToast("登录成功");
        assertTrue(again.isFinishing());
    }
}
