/*
 * Robolectric tests that host HomepageFragment in a bare SupportActivity through loadRootFragment.
 * A location fix is passed through the baidu.location system property before the host is built;
 * tearDown clears the property and destroys the host unless a test already did so and set the
 * field to null. The tests follow the location popup and the city choice into the weather,
 * headlines and recommendations, then check the headline timer thread, repeated page rebuilds and
 * a scanned QR code.
 */
package com.iss.citycloud.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Screens;
import com.iss.citycloud.activity.SelectCityActivity;
import com.iss.citycloud.activity.WebActivity;
import com.iss.citycloud.activity.qrcode.CaptureActivity;
import com.iss.citycloud.cache.CacheManage;
import com.iss.citycloud.event.CityChangeEvent;
import com.iss.citycloud.network.v1.entity.HRViewFlipper;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home tab hosted as MainFragment hosts it: city site detection and choice, weather, headlines, recommendations, scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Null until openTab runs, and reset to null by a test that destroys the host itself, so
     * tearDown does not destroy it twice.
     */
    private ActivityController<SupportActivity> host;

    @After
    public void tearDown() {
        // Cleared after every test so one test's fix cannot reach the next.
        System.clearProperty("baidu.location");
        if (host != null) host.pause().stop().destroy();
    }

    private HomepageFragment openTab(String fix) {
        // With null the property stays unset; the city list then reports 定位失败 for the location
        // row.
        if (fix != null) System.setProperty("baidu.location", fix);
        host = Robolectric.buildActivity(SupportActivity.class).setup();
        HomepageFragment tab = HomepageFragment.newInstance();
        host.get().loadRootFragment(android.R.id.content, tab);
        Host.idle();
        return tab;
    }

    /** The location popup once it shows, and its message. */
    private static PopupWindow popup(String text) {
        // The popup comes from the application shadow's latest popup; the wait accepts any popup,
        // and the message check decides which one it is.
        Host.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, "location popup");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(text, text(popup.getContentView(), R.id.location_success_text));
        return popup;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> texts(TextView... views) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views) texts.add(view.getText().toString());
        return texts;
    }

    @Test
    public void locatedCitySwitchesAndLoadsItsWeatherHeadlinesAndRecommendations() {
        // The fix is comma-separated: country, province, city, district.
        HomepageFragment tab = openTab("中国,山东省,济南市,历下区");
        PopupWindow popup = popup("当前城市站点定位为济南市,是否切换到济南市?");
        popup.getContentView().findViewById(R.id.location_success_positive).performClick();
        // Weather, headlines and recommended apps are checked together because each fills in on
        // its own.
        Host.waitUntil(() -> "23°".equals(tab.noCarTemtureTv.getText().toString()) && tab.tvHomepageGd.getText().length() > 0
                && tab.homepageViewpager.getChildCount() > 0, "济南市 home");
        assertEquals("c370100", CacheManage.getV2CityInfo().getCitysiteId());
        assertEquals("济南市", tab.cityTv.getText().toString());
        assertEquals("45", tab.noCarHumidityTv.getText().toString());
        // The assertion message gives the reply's wind speed, which is shown as this grade.
        assertEquals("wind 12.6 km/h", "3级", tab.noCarCloudTv.getText().toString());
        assertTrue(tab.noCarPmTv.getText().toString().startsWith("68"));
        assertEquals(View.GONE, tab.noCarEmptyTv.getVisibility());
        assertEquals("社保缴费记录可在线查询", text(tab.viewflipperHomepageCsttLayout.getChildAt(0), R.id.tv_homepage_cstt));
        // The eight service slots in display order, with 敬请期待 filling the last.
        assertEquals(List.of("社保查询", "公交查询", "违章查询", "水费缴纳", "预约挂号", "身份证办理", "公积金查询", "敬请期待"),
                texts(tab.tvHomepageShjf, tab.tvHomepageWzcx, tab.tvHomepageQcby, tab.tvHomepageEdsfz, tab.tvHomepageGhyy,
                        tab.tvHomepageSjjf, tab.tvHomepageCjrj, tab.tvHomepageGd));
        assertEquals(List.of("养老金测算", "话费充值", "服务入驻"), texts(tab.tvHomepageHydj, tab.tvHomepageFccx, tab.tvHomepageSfz));
        assertEquals(2, tab.homepageViewpager.getAdapter().getCount());

        tab.ivHomepageWzcx.performClick();
        assertEquals("a201", Screens.openedService(host.get()));
        View page = tab.homepageViewpager.getChildAt(0);
        assertEquals("创业补贴", text(page, R.id.tv_app_mid_name));
        page.findViewById(R.id.item_app_mid_layout).performClick();
        assertEquals("a105", Screens.openedService(host.get()));
    }

    @Test
    public void closingTheScreenStopsTheHeadlinesTimer() throws InterruptedException {
        // Threads are recorded before the tab opens so only threads it starts are counted;
        // non-daemon Timer threads are kept, and exactly one is expected.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        openTab(null);
        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // the stats SDK's send timer is a daemon
            if (!before.contains(thread) && thread.getName().startsWith("Timer-") && !thread.isDaemon()) timers.add(thread);
        }
        assertEquals(1, timers.size());
        host.pause().stop().destroy();
        host = null;
        // join waits at most one second, then the thread must have ended.
        timers.get(0).join(1000);
        assertFalse("the headlines timer thread ends", timers.get(0).isAlive());
    }

    @Test
    public void unmatchedFixSaysSoAndSearchAndAssistantWaitForACity() {
        // 广州市 matches no city site, so the failure popup appears, no city is chosen and the
        // weather shows its empty text.
        HomepageFragment tab = openTab("中国,广东省,广州市,天河区");
        PopupWindow popup = popup("城市站点定位失败，您可手动选择城市站点");
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.location_fail_know).getVisibility());
        assertEquals("选择城市", tab.cityTv.getText().toString());
        assertEquals(View.VISIBLE, tab.noCarEmptyTv.getVisibility());

        tab.homeTabSearch.performClick();
        Host.idle();
        assertEquals("请先选择城市站点", Screens.lastToast());
        tab.homeTabXiaomi.performClick();
        // The assistant shows a second toast and, as with search, no screen is started.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size());
        assertNull(shadowOf(host.get()).getNextStartedActivity());
    }

    @Test
    public void choosingACityPostsTheChangeAndTheHomeReloads() {
        HomepageFragment tab = openTab(null);
        tab.homeTabCityLl.performClick();
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<SelectCityActivity> controller = Robolectric.buildActivity(SelectCityActivity.class, intent).setup();
        SelectCityActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.city_listView);
        // Three rows: 0 is the location status, 2 is 青岛市.
        Host.waitUntil(() -> list.getCount() == 3, "city list");
        assertEquals("定位失败", text(list.getChildAt(0), R.id.city_location));
        assertEquals("青岛市", text(list.getChildAt(2), R.id.city_address_name));
        // Choosing a city finishes the chooser and caches c370200, and the home reloads to 20°
        // with a different slot text.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(screen.isFinishing());
        assertEquals("c370200", CacheManage.getV2CityInfo().getCitysiteId());
        Host.waitUntil(() -> "20°".equals(tab.noCarTemtureTv.getText().toString())
                && "景区门票".equals(tab.tvHomepageQcby.getText().toString()), "青岛市 home");
        assertEquals("青岛市", tab.cityTv.getText().toString());
        // The Events instance catches the headline reply tagged HomeTabModel that the posted
        // CityChangeEvent triggers, so the check runs after that reply; try-with-resources closes
        // it.
        try (Events events = new Events()) {
            EventBus.getDefault().post(new CityChangeEvent());
            events.next(HRViewFlipper.class, "HomeTabModel");
            Host.idle();
        }
        // Four headlines after a second reload shows the list was replaced rather than added to.
        assertEquals("the headlines replaced, not repeated", 4, tab.viewflipperHomepageCsttLayout.getChildCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void pagesRebuiltBeforeAFrameStopCancellingTheWindowsDraw() {
        HomepageFragment tab = openTab("中国,山东省,济南市,历下区");
        popup("当前城市站点定位为济南市,是否切换到济南市?").getContentView().findViewById(R.id.location_success_positive).performClick();
        Host.waitUntil(() -> tab.homepageViewpager.getChildCount() > 0, "recommended apps");
        // Two rebuilds before any frame is drawn.
        tab.createViewpager();
        tab.createViewpager();
        View decor = host.get().getWindow().getDecorView();
        boolean cancelled = true;
        // the first frame is cancelled while the shown page's images take their size
        for (int frame = 0; frame < 2; frame++) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, decor.getWidth(), decor.getHeight());
            cancelled = decor.getViewTreeObserver().dispatchOnPreDraw();
        }
        assertFalse(cancelled);
    }

    @Test
    public void scannedCodeOpensItsWebPage() throws Exception {
        HomepageFragment tab = openTab(null);
        tab.homeTabScan.performClick();
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class, intent).setup();
        String url = "http://apps.example/a101.html";
        // The URL is drawn as a 300 by 300 QR code, with set modules black (0) and the rest white
        // (0xffffff).
        BitMatrix code = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
        }
        // The capture screen must open WebActivity with category SCAN and the exact URL, then
        // finish.
        Host.showToCamera(controller.get(), image);
        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("SCAN", web.getStringExtra(WebActivity.CATEGORY));
        assertEquals(url, web.getStringExtra(WebActivity.INFO));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
