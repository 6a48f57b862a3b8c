/*
 * Runs the stats pipeline against a loopback HTTP server that decrypts each posted body and keeps
 * the plaintext. StatsManager.init points the SDK at the server's URL, the tests collect pages and
 * events, and an interval of 1 makes the payloads go out; the tests then search the decoded
 * payloads for JSON fragments. The server can refuse the first posts with a 500, which tests the
 * payload kept in the cache folder and sent later. tearDown sets the interval back to 3600 before
 * it stops the server.
 */
package com.telravan.stats;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import android.app.Application;
import android.os.Environment;

import com.iss.citycloud.Host;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** StatsManager → ServiceTest → CollectDataManager; TimerUtil → NetworkManager → a loopback collector. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    private HttpServer collector;
    /**
     * The server's handler thread writes this list while the test thread reads it, so it is
     * copy-on-write.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    /**
     * How many of the next posts get a 500; after that, getAndDecrement takes it below zero, and
     * every value of zero or less means accept.
     */
    private final AtomicInteger refuse = new AtomicInteger();
    /**
     * Counts every post, refused or accepted, so a test can wait for a refused one.
     */
    private final AtomicInteger posts = new AtomicInteger();
    private Application app;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // DataWriterManager's cache folder
        app = RuntimeEnvironment.getApplication();
        collector = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        collector.createContext("/mobile/collect.do", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            posts.incrementAndGet();
            if (refuse.getAndDecrement() > 0) {
                // A length of -1 sends no body, and the payload is not added to received.
                exchange.sendResponseHeaders(500, -1);
            } else {
                received.add(decode(body));
                exchange.sendResponseHeaders(200, -1);
            }
            exchange.close();
        });
        collector.start();
    }

    @After
    public void tearDown() {
        StatsManager.setIntervalSendDataTime(app, 3600);
        Host.idle();
        collector.stop(0);
    }

    /**
     * Decodes the body from MIME Base64, then decrypts it with DES/ECB and PKCS5 padding; on any
     * failure it returns the body prefixed "undecodable: ", so an assert message shows it instead
     * of the test throwing.
     */
    private static String decode(String body) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[8], "DES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(body)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "undecodable: " + body;
        }
    }


    @Test
    public void pagesAndEventsReachTheCollectorAndAFailedPayloadIsSentLater() throws Exception {
        // Trace: on the first post getAndDecrement returns 1, so that post gets a 500 and the
        // count drops to 0; each later post sees 0 or less and is kept.
        refuse.set(1);
        StatsManager.init(app, "KEY", "1.0", "channel", "http://127.0.0.1:" + collector.getAddress().getPort() + "/mobile/collect.do");
        StatsManager.collectPage("PageA");
        StatsManager.collectPageEvent("PageA", "share_ok");
        StatsManager.setIntervalSendDataTime(app, 1);

        Host.waitUntil(() -> posts.get() >= 1, "first payload (refused)");
        Host.waitUntil(() -> DataWriterManager.getFileName(app) != null, "payload kept in the cache folder");
        assertNotNull(DataWriterManager.getFileName(app));

        StatsManager.collectPage("PageB");
        Host.idle();
        // Two decoded payloads are needed: the one carrying PageB and the refused one, sent again
        // from the cache folder.
        Host.waitUntil(() -> received.size() >= 2, "new payload and the kept one");
        String all = String.join("\n", received);
        // The message argument is all the payloads joined, so a failure shows what arrived.
        assertTrue(all, all.contains("\"PageA\"") && all.contains("\"eventid\":\"share_ok\""));
        assertTrue(all, all.contains("\"PageB\""));
        assertTrue(all, all.contains("\"appkey\":\"KEY\""));
    }

    private String url() {
        return "http://127.0.0.1:" + collector.getAddress().getPort() + "/mobile/collect.do";
    }

    /**
     * Waits until a received payload contains the text, then returns the first one that does.
     */
    private String payloadWith(String text) {
        Host.waitUntil(() -> received.stream().anyMatch(p -> p.contains(text)), "a payload with " + text);
        return received.stream().filter(p -> p.contains(text)).findFirst().get();
    }

    @Test
    public void aSendIntervalSetBeforeInitIsUsed() {
        StatsManager.mcontext = null;   // the SDK not initialised yet
        // No setIntervalSendDataTime follows init here, so the event has to go out on the interval
        // set while mcontext was null.
        StatsManager.setSendInterval(app, 1);
        StatsManager.init(app, "KEY", "1.0", "channel", url());
        StatsManager.collectPageEvent("PageA", "share_ok");
        assertTrue(payloadWith("share_ok").contains("\"PageA\""));
    }

    @Test
    public void theSamePageAfterASessionTimeoutOpensTheNewSessionsPageList() {
        StatsManager.init(app, "KEY", "1.0", "channel", url());
        StatsManager.collectPage("PageA");
        Host.waitUntil(() -> "PageA".equals(CollectDataManager.page), "PageA collected");
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6));   // past the 300 s session time, back on PageA
        StatsManager.collectPageEvent("PageA", "share_ok");
        StatsManager.setIntervalSendDataTime(app, 1);
        String payload = payloadWith("share_ok");
        // The payload's activities list must start with PageA, so the page seen again opens the
        // new session's list.
        assertTrue(payload, payload.contains("\"activities\":[[\"PageA\""));
    }

    @Test
    public void aWebEventWithPageAndLabelIsRecordedOnItsPage() {
        StatsManager.init(app, "KEY", "1.0", "channel", url());
        StatsManager.collectPage("PageA");
        // A JSON array holding one web event whose pageName differs from the collected PageA.
        StatsManager.onH5PageEvent("[{\"type\":\"1\",\"eventID\":\"h5_click\",\"label\":\"open\",\"pageName\":\"H5Page\"}]");
        StatsManager.setIntervalSendDataTime(app, 1);
        String payload = payloadWith("h5_click");
        // pageName coming right before eventid shows the event is recorded on H5Page, not on
        // PageA.
        assertTrue(payload, payload.contains("\"pageName\":\"H5Page\",\"eventid\":\"h5_click\""));
    }
}
