package com.telravan.stats;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** StatsManager → ServiceTest → CollectDataManager; TimerUtil → NetworkManager → a loopback collector. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    private HttpServer collector;
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final AtomicInteger refuse = new AtomicInteger();
    private final AtomicInteger posts = new AtomicInteger();
    private Application app;
    private ServiceTest service;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // DataWriterManager's cache folder
        app = RuntimeEnvironment.getApplication();
        ShadowSystemClock.advanceBy(Duration.ofHours(1));   // a device's uptime: CollectDataManager opens a session after 300 s
        collector = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        collector.createContext("/mobile/collect.do", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            posts.incrementAndGet();
            if (refuse.getAndDecrement() > 0) {
                exchange.sendResponseHeaders(500, -1);
            } else {
                received.add(decode(body));
                exchange.sendResponseHeaders(200, -1);
            }
            exchange.close();
        });
        collector.start();
        service = Robolectric.buildService(ServiceTest.class).create().get();
    }

    @After
    public void tearDown() {
        StatsManager.setIntervalSendDataTime(app, 3600);
        runStartedServices();
        collector.stop(0);
    }

    private static String decode(String body) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[8], "DES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(body)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "undecodable: " + body;
        }
    }

    /**
     * The host's part: hands each started service intent to ServiceTest, whose worker thread runs it. StatsManager
     * reuses one Intent and Robolectric records it without a copy, so this runs after every StatsManager call.
     */
    private void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            service.onStartCommand(new Intent(intent), 0, 1);
        }
    }

    private void waitFor(java.util.function.BooleanSupplier condition, String what) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out: " + what + " " + received);
            Thread.sleep(50);
        }
    }

    @Test
    public void pagesAndEventsReachTheCollectorAndAFailedPayloadIsSentLater() throws Exception {
        refuse.set(1);
        StatsManager.init(app, "KEY", "1.0", "channel", "http://127.0.0.1:" + collector.getAddress().getPort() + "/mobile/collect.do");
        runStartedServices();
        StatsManager.collectPage("PageA");
        runStartedServices();
        StatsManager.collectPageEvent("PageA", "share_ok");
        runStartedServices();
        StatsManager.setIntervalSendDataTime(app, 1);
        runStartedServices();

        waitFor(() -> posts.get() >= 1, "first payload (refused)");
        waitFor(() -> DataWriterManager.getFileName(app) != null, "payload kept in the cache folder");
        assertNotNull(DataWriterManager.getFileName(app));

        StatsManager.collectPage("PageB");
        runStartedServices();
        waitFor(() -> received.size() >= 2, "new payload and the kept one");
        String all = String.join("\n", received);
        assertTrue(all, all.contains("\"PageA\"") && all.contains("\"eventid\":\"share_ok\""));
        assertTrue(all, all.contains("\"PageB\""));
        assertTrue(all, all.contains("\"appkey\":\"KEY\""));
    }
}
