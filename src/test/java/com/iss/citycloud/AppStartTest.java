/*
 * Checks two things that rely on the Application having run: the shared singletons and folders it
 * sets up, and that screens the user visits are reported to the stats collector. The second test
 * opens two screens one after the other, then polls the collector over HTTP until both screen
 * names appear, before checking the app key and tearing the screens down.
 */
package com.iss.citycloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.iss.basenetwork.VolleyConfigFactory;
import com.iss.citycloud.activity.MainActivity;
import com.iss.citycloud.activity.my.MyBanShiActivity;
import com.iss.citycloud.base.BaseApplication;
import com.iss.citycloud.network.v1.base.HttpConfig;
import com.iss.citycloud.util.FileManage;
import com.tencent.tinker.lib.tinker.Tinker;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The manifest's Application starts everything the screens rely on, and the pages visited reach the collector. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theApplicationInitialisesWhatTheScreensUse() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance().getApplication());
        assertSame(app, Utils.getContext());
        assertEquals("market_360", BaseApplication.UMENG_CHANNEL);
        assertTrue(Fresco.hasBeenInitialized());
        assertEquals(HttpConfig.HTTP_BASE_URL, VolleyConfigFactory.getInstance().getConfig().getBaseHttp());
        assertTrue(new File(FileManage.CRASH_DOWN_LOCATION).isDirectory());
        assertTrue(Tinker.with(app).isTinkerInstalled());
    }

    @Test
    public void theVisitedScreensReachTheStatsCollector() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity is paused before the second screen starts, as when one screen covers
        // another, and is only stopped and destroyed at the end.
        main.pause();
        ActivityController<MyBanShiActivity> screen = Robolectric.buildActivity(MyBanShiActivity.class).setup();
        // A one-element array so the lambda can keep the latest body, which is still readable
        // after the wait.
        String[] collected = {""};
        Host.waitUntil(() -> {
            try (InputStream in = new URL("http://stats.example:8085/mobile/collected").openStream()) {
                collected[0] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (java.io.IOException e) {
                // BooleanSupplier cannot throw a checked exception, so a failed read is wrapped
                // and ends the wait and the test instead of being retried.
                throw new IllegalStateException(e);
            }
            return collected[0].contains("MainActivity") && collected[0].contains("MyBanShiActivity");
        }, "the session with both pages at the collector");
        // The failure message is the whole collected body, so it shows what did arrive.
        assertTrue(collected[0], collected[0].contains("\"appkey\":\"YOUR_APP_KEY\""));
        screen.pause().stop().destroy();
        // Only stop and destroy are left, since pause was already called.
        main.stop().destroy();
    }
}
