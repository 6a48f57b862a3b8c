/*
 * Runs the network layer end to end under Robolectric against a JDK HttpServer on loopback. setUp
 * starts the server on a free port with two routes: /echo, which returns what it received, and
 * /broken, which answers 500. It then points BaseVolleyManager at the server and opens events.
 * Each test sends a request through DefaultHttpBuilder and reads the delivered entity or error
 * from events. tearDown closes events and then stops the server.
 */
package com.iss.basenetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.iss.basenetwork.base.BaseVolleyManager;
import com.iss.basenetwork.entity.HttpErrorMessage;
import com.iss.basenetwork.impl.DefaultHttpBuilder;
import com.iss.basenetwork.utils.FormatHttpUtil;
import com.iss.citycloud.Events;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** BaseHttpBuilder → BaseVolleyManager (OkHttpStack) → a loopback server → the response listeners → EventBus. */
@RunWith(RobolectricTestRunner.class)
public class BaseNetworkTest {
    private HttpServer server;
    private Events events;

    /** What the server saw, echoed back; the reflection setters are those DefaultResponse*Listener call. */
    public static class Echo {
        /**
         * Field names match the keys of the /echo JSON, so the parsed entity carries them; code
         * and message are also filled through the setters on the error path.
         */
        int code;
        String message;
        String method;
        String query;
        String contentType;
        String body;
        String custom;
        /**
         * Filled through setTag with the tag that was passed to newHttp.
         */
        String tag;

        public int getCode() { return code; }
        public String getMessage() { return message; }
        public void setCode(int code) { this.code = code; }
        public void setMessage(String message) { this.message = message; }
        public void setTag(String tag) { this.tag = tag; }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Only the body goes through Gson, so quotes and newlines in it are escaped; the other
            // values are inserted raw and must not contain quotes. Every reply carries code 0.
            String json = String.format("{\"code\":0,\"method\":\"%s\",\"query\":\"%s\",\"contentType\":\"%s\",\"body\":%s,\"custom\":\"%s\"}",
                    exchange.getRequestMethod(), exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), new com.google.gson.Gson().toJson(body),
                    exchange.getRequestHeaders().getFirst("X-Custom"));
            reply(exchange, 200, json);
        });
        // Fixed 500 reply used for the error path.
        server.createContext("/broken", exchange -> reply(exchange, 500, "{}"));
        server.start();
        // The base URL uses the port that was actually bound.
        BaseVolleyManager.initialize(new VolleyConfigBuilder()
                .setBaseHttp("http://127.0.0.1:" + server.getAddress().getPort())
                .build(RuntimeEnvironment.getApplication()));
        events = new Events();
    }

    @After
    public void tearDown() {
        events.close();
        // stop(0) returns at once without waiting for open exchanges.
        server.stop(0);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String text) throws java.io.IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        // Fixed-length response: the length sent here must match the bytes written below.
        exchange.sendResponseHeaders(status, bytes.length);
        // Closing the body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void getSendsParamsInTheUrlAndDeliversTheEntity() throws Exception {
        DefaultHttpBuilder.newHttp("/echo", Echo.class, "get-tag").param("city", "1").get();
        Echo echo = events.next(Echo.class);
        assertEquals("GET", echo.method);
        assertEquals("city=1", echo.query);
        // The tag given to newHttp must come back on the entity.
        assertEquals("get-tag", echo.tag);

        DefaultHttpBuilder.newHttp("/echo", Echo.class, "get-tag").param("name", "Tom & Jerry").get();
        // A space becomes %20 and & becomes %26, so the value stays one parameter instead of
        // splitting at the &.
        assertEquals("name=Tom%20%26%20Jerry", events.next(Echo.class).query);
    }

    @Test
    public void resultLogTakesADoUrlWithAPathAfterIt() throws Exception {
        // Re-initializes with debug and result logging on, then requests a path where .do is
        // followed by more path; the test passes if the request still completes as a GET.
        BaseVolleyManager.initialize(new VolleyConfigBuilder()
                .setBaseHttp("http://127.0.0.1:" + server.getAddress().getPort())
                .setIsDebug(true).setLogLevel(VolleyConfig.LOG_RESULT)
                .build(RuntimeEnvironment.getApplication()));
        DefaultHttpBuilder.newHttp("/echo/list.do/2", Echo.class, "log-tag").get();
        assertEquals("GET", events.next(Echo.class).method);
    }

    @Test
    public void paramsTurnedToJsonKeepTheirValuesOutOfTheLog() throws Exception {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("password", "123456");
        // A map with one key gives a fixed JSON order.
        assertEquals("{\"password\":\"123456\"}", FormatHttpUtil.transformMapToJson(params));
        // No line in the Robolectric log may contain the value.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("123456"));
        }
    }

    @Test
    public void formPostSendsParamsAndHeaders() throws Exception {
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        headers.put("X-Custom", "yes");
        // Custom headers are sent as well, and the server echoes X-Custom back.
        DefaultHttpBuilder.newHttp("/echo", Echo.class, "post-tag").headers(headers).param("phone", "13800000000").post();
        Echo echo = events.next(Echo.class);
        assertEquals("POST", echo.method);
        assertEquals("phone=13800000000&", echo.body);   // Volley ends each form pair with &
        assertEquals("yes", echo.custom);
    }

    @Test
    public void jsonPostSendsTheBodyAsJson() throws Exception {
        DefaultHttpBuilder.newHttp("/echo", Echo.class, "json-tag").body("{\"a\":1}").postBody();
        Echo echo = events.next(Echo.class);
        assertEquals("POST", echo.method);
        assertEquals("{\"a\":1}", echo.body);
        // The body arrives unchanged and typed as JSON in UTF-8.
        assertEquals("application/json; charset=utf-8", echo.contentType);
    }

    @Test
    public void serverErrorReachesTheErrorListener() throws Exception {
        DefaultHttpBuilder.newHttp("/broken", Echo.class, "err-tag").get();
        Echo echo = events.next(Echo.class);
        // A 500 reaches the entity as code -1 with a fixed message, and the same message is also
        // delivered as an HttpErrorMessage.
        assertEquals(-1, echo.code);
        assertEquals("服务器连接失败，请稍后重试", echo.message);
        assertEquals("err-tag", echo.tag);
        assertEquals(echo.message, events.next(HttpErrorMessage.class).message);
    }

    @Test
    public void unreachableServerIsANetworkError() throws Exception {
        int port;
        // Binds a socket and closes it again to get a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        // A full URL is passed in place of a path.
        DefaultHttpBuilder.newHttp("http://127.0.0.1:" + port + "/echo", Echo.class, "down").get();
        Echo echo = events.next(Echo.class);
        assertNotNull(echo.message);
        assertEquals("网络连接不可用，请检查网络设置", echo.message);
    }
}
