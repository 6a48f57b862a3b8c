/*
 * Drives WebActivity and the screens it opens: the title and URL handling, the more menu's
 * details, share and add-to-collection entries, and the JavaScript voice bridge. A service comes
 * either from JSON through Gson or from the backend via HttpV2Service.getApplication, whose reply
 * is read from events under tag "test". open and openOn idle the main looper for a second, because
 * the WebView is only created after that delay. menu opens the more popup, picks an entry and
 * returns a newer popup if one appeared. tearDown destroys the last controller and closes events,
 * so each test has to open a screen.
 */
package com.iss.citycloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.SpeechRecognizer;
import com.iss.citycloud.Events;
import com.iss.citycloud.Host;
import com.iss.citycloud.R;
import com.iss.citycloud.Session;
import com.iss.citycloud.activity.loginregister.LoginActivity;
import com.iss.citycloud.activity.my.QRcodeActivity;
import com.iss.citycloud.network.v1.HttpV2Service;
import com.iss.citycloud.network.v1.HttpV2User;
import com.iss.citycloud.network.v1.entity.HRApplicationInfo;
import com.iss.citycloud.network.v1.entity.HRServiceGetApplication;
import com.iss.citycloud.network.v1.entity.HRUserGetCusScenceInfo;
import com.iss.citycloud.widget.webview.JavaScriptData;
import com.iss.citycloud.widget.webview.JavaScriptResult;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The web container, its menu (details and service QR, share, add to a collection) and voice bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Collects the replies of the app's network facades; tests read them with next(type, tag),
     * using the tag the request was sent with.
     */
    private final Events events = new Events();
    /**
     * Only the screen opened last; a test that opens another screen destroys the earlier one
     * itself.
     */
    private ActivityController<WebActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        events.close();
    }

    private static HRApplicationInfo service(String json) {
        return new Gson().fromJson(json, HRApplicationInfo.class);
    }

    private static HRApplicationInfo fromServer(Events events) {
        // Asks for app "a101" under tag "test"; the other tests rely on this service's URL, name
        // and developer.
        HttpV2Service.getApplication("", "a101", "test");
        return events.next(HRServiceGetApplication.class, "test").getResult();
    }

    /** Opens the web page for the service and waits the second it takes to create its WebView. */
    private WebActivity open(HRApplicationInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        // The cast picks the Serializable overload of putExtra, matching how the screens read
        // "applicationinfo".
        intent.putExtra("applicationinfo", (Serializable) info);
        controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        // Advancing the clock by a second runs the delayed WebView creation; without it
        // rl_web_root has no child yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    /** Opens the page on a device of an older platform version (the one its WebView is made on). */
    private WebActivity openOn(int sdk, Intent intent) {
        controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        // Setup has already run on the real version; only the delayed WebView creation sees the
        // older one.
        int real = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        // The finally block restores SDK_INT even if idling throws, since a lowered value would
        // carry into later tests in the same class loader.
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", real);
        }
        return controller.get();
    }

    private static WebView webView(WebActivity screen) {
        // Valid only after the one-second wait in open or openOn.
        return (WebView) screen.rl_web_root.getChildAt(0);
    }

    /** Opens the more menu and picks an entry; returns the popup or dialog that entry shows, if any. */
    private static PopupWindow menu(WebActivity screen, int entry) {
        click(screen.iv_web_more);
        // Robolectric reports the newest popup the app showed, so this is the menu just opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(entry));
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Same popup means the entry showed nothing new (e.g. it started an activity or opened a
        // dialog), so the caller gets null.
        return shown == menu ? null : shown;
    }

    private static void click(View view) {
        view.performClick();
        Host.idle();
    }

    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Only toasts with a TextView as their view are listed; plain makeText toasts are
            // found by ShadowToast.showedToast instead.
            if (toast.getView() instanceof TextView) {
                texts.add(((TextView) toast.getView()).getText().toString());
            }
        }
        return texts;
    }

    /** a toast with its own view (NormalToast, CustomToast) or a plain one (Toast.makeText) */
    private static void awaitToast(String text) {
        // The failure message lists the texts seen, to show which toast came instead.
        Host.waitUntil(() -> toasts().contains(text) || ShadowToast.showedToast(text), "toast " + text + " in " + toasts());
    }

    @Test
    public void anEmptyUrlLoadsNothing() {
        // An empty outerAppUrl still sets the title from appName, loads no URL and shows the
        // no-address toast.
        WebActivity screen = open(service("{\"appName\":\"空服务\",\"outerAppUrl\":\"\"}"));
        assertEquals("空服务", screen.tv_web_title.getText().toString());
        assertNull(shadowOf(webView(screen)).getLastLoadedUrl());
        awaitToast("无地址");
    }

    @Test
    public void detailsShowTheServiceAndOpenItsQrCode() {
        // The details screen shows the server's name, type and developer, and its QR entry passes
        // the same service (appId "a101") on.
        HRApplicationInfo info = fromServer(events);
        WebActivity screen = open(info);
        menu(screen, R.id.tv_menu_service);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ServerDetailsActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ServerDetailsActivity> details = Robolectric.buildActivity(ServerDetailsActivity.class, started).setup();
        assertEquals("社保查询", details.get().serverdetailsText.getText().toString());
        assertEquals("社保服务", details.get().serverdetailsTvType.getText().toString());
        assertEquals("市人力资源和社会保障局", details.get().serverdetailsTvDeveloper.getText().toString());
        click(details.get().llQrcode);
        Intent qr = shadowOf(details.get()).getNextStartedActivity();
        assertEquals(QRcodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("a101", ((HRApplicationInfo) qr.getSerializableExtra("applicationinfo")).getAppId());
        details.pause().stop().destroy();

        // An info with an empty appName shows the empty-data text in both name and intro.
        Intent bare = new Intent().putExtra("applicationinfo", (Serializable) service("{\"appName\":\"\"}"));
        details = Robolectric.buildActivity(ServerDetailsActivity.class, bare).setup();
        assertEquals("暂无数据。", details.get().serverdetailsText.getText().toString());
        assertEquals("暂无数据。", details.get().serverdetailsTvIntro.getText().toString());
        details.pause().stop().destroy();
        // Started with no extra at all; the network-error toast is awaited after it.
        Robolectric.buildActivity(ServerDetailsActivity.class).setup().pause().stop().destroy();
        awaitToast("网络数据加载失败!");
    }

    @Test
    public void shareNeedsAUrlAndTheClientApp() {
        WebActivity screen = open(service("{\"appName\":\"无网址\"}"));
        // The share popup's content is the platform list; child 0 is its first platform.
        RecyclerView platforms = (RecyclerView) menu(screen, R.id.tv_menu_share).getContentView();
        click(platforms.getChildAt(0));
        awaitToast("分享网址不能为空，请您检查！");
        controller.pause().stop().destroy();

        // A service with a URL but without the client app installed shows two toasts, both
        // awaited.
        screen = open(fromServer(events));
        platforms = (RecyclerView) menu(screen, R.id.tv_menu_share).getContentView();
        click(platforms.getChildAt(0));
        awaitToast("分享失败啦");
        awaitToast("WEIXIN请您下载微信客户端");

        // Installing the package the share checks for makes the same click succeed.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        click(platforms.getChildAt(0));
        awaitToast("分享成功啦");
    }

    @Test
    public void anHttpsServiceKeepsItsAddressWhenShared() {
        String url = "https://apps.example/a101.html";
        // https address, shared first; the details intent must still carry it unchanged
        // afterwards.
        WebActivity screen = open(service("{\"appId\":\"a101\",\"appName\":\"社保查询\",\"outerAppUrl\":\"" + url + "\"}"));
        RecyclerView platforms = (RecyclerView) menu(screen, R.id.tv_menu_share).getContentView();
        click(platforms.getChildAt(0));
        awaitToast("分享失败啦");
        menu(screen, R.id.tv_menu_service);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(url, ((HRApplicationInfo) details.getSerializableExtra("applicationinfo")).getOuterAppUrl());
    }

    @Test
    public void addingToACollectionNeedsALogin() {
        // With no login, the collection entry shows a dialog whose login button opens
        // LoginActivity and closes the dialog.
        WebActivity screen = open(fromServer(events));
        menu(screen, R.id.tv_menu_gohome);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.web_dialog_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aNewCollectionIsCreatedThenTheServiceAddedToIt() {
        // A fresh phone per run, so the new user starts with no collection.
        Session.register(events, Session.newPhone(), "secret1");
        WebActivity screen = open(fromServer(events));
        PopupWindow first = menu(screen, R.id.tv_menu_gohome);
        RecyclerView scenes = first.getContentView().findViewById(R.id.rlv_share_view);
        // The popup loads its list asynchronously; the reply is consumed here and the idle binds
        // it, giving one row while no collection exists.
        events.next(HRUserGetCusScenceInfo.class, "gohomePopwindow");
        Host.idle();
        assertEquals(1, scenes.getChildCount());
        click(scenes.getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_overlay_confirm));
        // An empty title is refused with a toast and the dialog stays, so the title can be typed
        // and confirmed again.
        awaitToast("标题不能为空,请重新输入!");
        ((TextView) dialog.findViewById(R.id.et_web_overlay)).setText("常用服务");
        click(dialog.findViewById(R.id.tv_overlay_confirm));
        awaitToast("添加成功");
        // Adding closes the first popup.
        assertTrue(!first.isShowing());

        // The second popup lists two rows, the new collection first.
        PopupWindow second = menu(screen, R.id.tv_menu_gohome);
        RecyclerView listed = second.getContentView().findViewById(R.id.rlv_share_view);
        events.next(HRUserGetCusScenceInfo.class, "gohomePopwindow");
        Host.idle();
        assertEquals(2, listed.getChildCount());
        assertEquals("常用服务", ((TextView) listed.getChildAt(0).findViewById(R.id.tv_item_describe)).getText().toString());
        // Cleared so the next awaitToast("添加成功") cannot match the toast from the first add.
        shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().clear();
        click(listed.getChildAt(0));
        click(second.getContentView().findViewById(R.id.tv_gohome_confirm));
        awaitToast("添加成功");
        PopupWindow third = menu(screen, R.id.tv_menu_gohome);
        click(third.getContentView().findViewById(R.id.tv_gohome_cancel));
        // Each popup, whether closed by adding or by cancel, must unregister from the default
        // EventBus.
        assertTrue("a popup done with lets go of the event bus", !EventBus.getDefault().isRegistered(first)
                && !EventBus.getDefault().isRegistered(second) && !EventBus.getDefault().isRegistered(third));

        // Read back from the backend under its own tag: the first collection has the typed name
        // and holds a101.
        HttpV2User.getCusScenceInfo("", "check");
        HRUserGetCusScenceInfo.ResultInfo scene = events.next(HRUserGetCusScenceInfo.class, "check").getResult().get(0);
        assertEquals("常用服务", scene.getCusname());
        assertEquals("a101", scene.getApplication().get(0).getAppId());
    }

    @Test
    public void thePageSpeaksEachItemAndGetsTheAnswerBack() {
        WebActivity screen = open(fromServer(events));
        // The object the page sees as "myObj" is the WebActivity itself.
        WebActivity bridge = (WebActivity) shadowOf(webView(screen)).getJavascriptInterface("myObj");
        List<JavaScriptData> items = new Gson().fromJson("[{\"data\":\"您要办理什么业务？\"},{\"data\":\"请说出手机号\"}]",
                new TypeToken<List<JavaScriptData>>() { }.getType());
        // The text the recognizer returns next; the bridge stores it without the final full stop
        // ("我要查社保。" becomes "我要查社保").
        System.setProperty(SpeechRecognizer.SAY, "我要查社保。");
        bridge.callFromJs(items);
        Host.idle();
        assertEquals("callJs({\"data\":\"您要办理什么业务？\"})", shadowOf(webView(screen)).getLastEvaluatedJavascript());
        // The first item is passed back to the page and spoken; the "MSC" log holds the voice name
        // and the text.
        assertEquals("speak (xiaoyan): 您要办理什么业务？", ShadowLog.getLogsForTag("MSC").get(0).msg);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 s the listening prompt appears and the record fragment is added under
        // "recordButtom".
        awaitToast("请开始说话…");
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("recordButtom") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 3 s later the recognized text has replaced item 0's data and been passed back to the
        // page.
        assertEquals("我要查社保", items.get(0).getData());
        assertEquals("callJs({\"data\":\"我要查社保\"})", shadowOf(webView(screen)).getLastEvaluatedJavascript());

        System.setProperty(SpeechRecognizer.SAY, "13900000000");
        // A result with state 1 moves to the next item: item 1 is passed back, then filled after 6
        // s while item 0 keeps its answer.
        bridge.callResultFromJs(new Gson().fromJson("{\"state\":1}", JavaScriptResult.class));
        Host.idle();
        assertEquals("callJs({\"data\":\"请说出手机号\"})", shadowOf(webView(screen)).getLastEvaluatedJavascript());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("13900000000", items.get(1).getData());
        assertEquals("我要查社保", items.get(0).getData());

        // A new list from the page starts again from its own first item.
        List<JavaScriptData> next = new Gson().fromJson("[{\"data\":\"还要办理别的吗？\"}]",
                new TypeToken<List<JavaScriptData>>() { }.getType());
        bridge.callFromJs(next);
        Host.idle();
        assertEquals("callJs({\"data\":\"还要办理别的吗？\"})", shadowOf(webView(screen)).getLastEvaluatedJavascript());
    }

    /** Before 4.2 a page reaches every public method of the bridge: only the app's own service pages get it there. */
    @Test
    public void onOldPlatformsOnlyTheServicesPageGetsTheBridgeAndClosingDestroysTheWebView() {
        Intent service = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("applicationinfo", (Serializable) fromServer(events));
        // Before 4.2 the bridge is added only for a service page, and closing the screen destroys
        // the WebView.
        WebActivity screen = openOn(Build.VERSION_CODES.JELLY_BEAN, service);
        WebView web = webView(screen);
        assertNotNull(shadowOf(web).getJavascriptInterface("myObj"));
        controller.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());

        // A scanned address is loaded, but the page gets no bridge.
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.CATEGORY, WebActivity.SCAN).putExtra(WebActivity.INFO, "http://example.com/page");
        screen = openOn(Build.VERSION_CODES.JELLY_BEAN, scanned);
        assertEquals("http://example.com/page", shadowOf(webView(screen)).getLastLoadedUrl());
        assertNull(shadowOf(webView(screen)).getJavascriptInterface("myObj"));
    }
}
