/*
 * Checks the service introduction screen in its two entry modes. It receives either a full
 * HRApplicationInfo in the intent, or only an app id whose service it loads from the server.
 * enterService presses into_service, confirms the screen finishes after starting WebActivity, runs
 * that activity, and returns the URL its web view loaded for each test to compare.
 */
package com.iss.citycloud.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.activity.WebActivity;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The service introduction, from a service or from an app id alone, into the web page. */
@RunWith(RobolectricTestRunner.class)
public class ServiceNavigationActivityTest {

    /** Presses into_service and opens the web page it starts; returns the URL that page loads. */
    private static String enterService(ServiceNavigationActivity screen) {
        screen.intoService.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, started).setup();
        // Advances the main looper clock by a second, so any work posted with a delay of up to a
        // second runs before the URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RelativeLayout root = web.get().findViewById(R.id.rl_web_root);
        // The web view is the first child of rl_web_root, and its shadow records the last URL it
        // loaded.
        String url = shadowOf((WebView) root.getChildAt(0)).getLastLoadedUrl();
        web.pause().stop().destroy();
        return url;
    }

    @Test
    public void aServiceIsIntroducedThenOpensWithHttpAdded() {
        HRApplicationInfo info = new Gson().fromJson("{\"appId\":\"x1\",\"appName\":\"公交查询\",\"slogen\":\"实时公交\","
                + "\"outerAppUrl\":\"bus.example/app\"}", HRApplicationInfo.class);
        // The cast selects putExtra's Serializable overload.
        Intent intent = new Intent().putExtra("applicationinfo", (java.io.Serializable) info);
        ActivityController<ServiceNavigationActivity> controller =
                Robolectric.buildActivity(ServiceNavigationActivity.class, intent).setup();
        ServiceNavigationActivity screen = controller.get();
        assertEquals("公交查询", screen.tvServiceNavagationTitle.getText().toString());
        assertEquals("公交查询", screen.serviceNavagationName.getText().toString());
        assertEquals("实时公交", screen.serviceNavagationDes.getText().toString());
        // The JSON carries no developer field, and the developer line shows 开发者：未公开.
        assertEquals("开发者：未公开", screen.serviceNavagationKfz.getText().toString());
        assertEquals("http://bus.example/app", enterService(screen));
        controller.pause().stop().destroy();
    }

    @Test
    public void anAppIdAloneLoadsTheServiceFromTheServer() {
        Intent intent = new Intent().putExtra("app_id", "a101");
        ActivityController<ServiceNavigationActivity> controller =
                Robolectric.buildActivity(ServiceNavigationActivity.class, intent).setup();
        ServiceNavigationActivity screen = controller.get();
        // The service details arrive from the server asynchronously, so the test waits for the
        // name before checking the developer line.
        Host.waitUntil(() -> "社保查询".equals(screen.serviceNavagationName.getText().toString()), "the service");
        assertEquals("开发者：市人力资源和社会保障局", screen.serviceNavagationKfz.getText().toString());
        String url = enterService(screen);
        // Only the scheme and the end of the path are checked, because this test does not fix the
        // host part.
        assertTrue(url, url.startsWith("http://") && url.endsWith("/apps/a101.html"));
        controller.pause().stop().destroy();
    }
}
