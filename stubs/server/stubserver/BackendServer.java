// Stand-in for the city-services app's backend, written from the app's callers; state in memory.
// An HTTP server on 127.0.0.1 that routes by path, so it also answers proxied requests for the app's fixed addresses
// (http.proxyHost/http.proxyPort pointing here). Serves the /v1 API, the app-version and patch files, the stats
// collector, uploaded and seed files, app pages and the visiting-card page. Seed data: seed.json beside this class.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final int DEFAULT_PORT = 8090;
    /** JSON keys whose values, when they start with "/", are made absolute with the request's host */
    private static final Set<String> URL_KEYS = Set.of("fileUrl", "iconFileUrl", "outerAppUrl", "icon", "defaultIcon",
            "picUrlSim", "picurl", "url", "apkpath", "patchpath");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "backend-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final Seed seed;
    private final FileStore files;
    private final Catalog catalog;
    private final Accounts accounts;
    private final Stats stats = new Stats();
    private final Map<String, Endpoint> routes = new HashMap<>();

    private BackendServer(HttpServer server, Seed seed, FileStore files) {
        this.server = server;
        this.seed = seed;
        this.files = files;
        this.catalog = new Catalog(seed);
        this.accounts = new Accounts(catalog, files);
        catalog.register(routes);
        accounts.register(routes);
        new Assistant(catalog).register(routes);
    }

    /** starts on 127.0.0.1:port (0 = any free port) */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, loadSeed(), new FileStore());
        http.createContext("/", backend::handle);
        http.setExecutor(backend.executor);
        http.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** a release on the update server: the version in app.txt and the apk it points at ("/files/..." or a URL) */
    public synchronized void publishApp(String version, String apkpath) {
        seed.version.version = version;
        seed.version.apkpath = apkpath;
    }

    /** a hot patch on the update server: the patch version in patch.txt and the patch file it points at */
    public synchronized void publishPatch(String patchversion, String patchpath) {
        seed.patch.patchversion = patchversion;
        seed.patch.patchpath = patchpath;
    }

    private synchronized JsonElement published(Object file) {
        return Envelope.GSON.toJsonTree(file);
    }

    /** stops listening and deletes the uploaded files */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            files.deleteAll();
        } catch (IOException e) {
            System.err.println("stubserver: could not delete uploads: " + e);
        }
    }

    /** args[0] = port (default 8090); prints the port, then serves until the process ends */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println(backend.port());
        System.err.println("stubserver: backend stand-in on http://127.0.0.1:" + backend.port());
    }

    private static Seed loadSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not found beside " + BackendServer.class.getName());
            }
            return Envelope.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
    }

    private void handle(HttpExchange exchange) {
        try (exchange) {
            try {
                route(exchange);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                if (exchange.getResponseCode() == -1) {
                    send(exchange, 500, "text/plain; charset=UTF-8", e.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        Call call = Call.read(exchange, "127.0.0.1:" + port());
        String path = call.path;
        Endpoint endpoint = routes.get(path);
        if (endpoint != null) {
            sendJson(exchange, 200, answer(endpoint, call), call);
        } else if (path.equals("/mobile/collect.do")) {
            stats.collect(call.body);
            sendJson(exchange, 200, Envelope.ok(null), call);
        } else if (path.equals("/mobile/collected")) {
            sendJson(exchange, 200, stats.collected(call.param("raw").equals("1")), call);
        } else if (path.equals("/conf/lc/mode-android.xml")) {
            send(exchange, 200, "text/xml; charset=UTF-8", "<s>1</s>".getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/android/citycloud/") && path.endsWith("/app.txt")) {
            sendJson(exchange, 200, published(seed.version), call);
        } else if (path.startsWith("/android/citycloud/") && path.endsWith("/patch.txt")) {
            sendJson(exchange, 200, published(seed.patch), call);
        } else if (path.startsWith("/files/")) {
            byte[] bytes = files.read(path.substring("/files/".length()));
            if (bytes == null) {
                sendHtml(exchange, 404, "文件不存在", "");
            } else {
                send(exchange, 200, FileStore.contentType(path), bytes);
            }
        } else if (path.startsWith("/apps/") && path.endsWith(".html")) {
            sendAppPage(exchange, path.substring("/apps/".length(), path.length() - ".html".length()));
        } else if (path.equals("/card")) {
            sendCard(exchange, call.param("shareUserId"));
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("error", "接口不存在");
            sendJson(exchange, 404, error, call);
        }
    }

    /** endpoints share the in-memory state, so they run one at a time */
    private synchronized JsonObject answer(Endpoint endpoint, Call call) {
        try {
            return endpoint.handle(call);
        } catch (ApiException e) {
            return Envelope.error(e.code, e.getMessage());
        }
    }

    private void sendAppPage(HttpExchange exchange, String appId) throws IOException {
        Seed.App app;
        try {
            app = catalog.app(appId);
        } catch (ApiException e) {
            sendHtml(exchange, 404, e.getMessage(), "");
            return;
        }
        sendHtml(exchange, 200, app.appName, "<h1>" + escape(app.appName) + "</h1>"
                + "<p>" + escape(app.slogen) + "</p><p>" + escape(app.description) + "</p>");
    }

    private void sendCard(HttpExchange exchange, String shareUserId) throws IOException {
        Accounts.User user;
        synchronized (this) {
            user = accounts.byShareUserId(shareUserId);
        }
        if (user == null) {
            sendHtml(exchange, 404, "名片不存在", "");
            return;
        }
        String name = user.nickname.isEmpty() ? "未设置昵称" : user.nickname;
        String avatar = user.imageUrl.isEmpty() ? "" : "<img src=\"" + escape(user.imageUrl) + "\" width=\"96\">";
        sendHtml(exchange, 200, name + "的名片", avatar + "<h1>" + escape(name) + "</h1>"
                + "<p>" + escape(user.position) + "</p><p>" + escape(user.description) + "</p>");
    }

    private static void sendHtml(HttpExchange exchange, int status, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + escape(title) + "</title></head>"
                + "<body>" + (body.isEmpty() ? "<h1>" + escape(title) + "</h1>" : body) + "</body></html>";
        send(exchange, status, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement json, Call call) throws IOException {
        absolutize(json, call.baseUrl());
        byte[] bytes = Envelope.toJson(json).getBytes(StandardCharsets.UTF_8);
        send(exchange, status, "application/json; charset=UTF-8", bytes);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void absolutize(JsonElement element, String baseUrl) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(item -> absolutize(item, baseUrl));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (URL_KEYS.contains(entry.getKey()) && value.isJsonPrimitive()
                        && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("/")) {
                    entry.setValue(new JsonPrimitive(baseUrl + value.getAsString()));
                } else {
                    absolutize(value, baseUrl);
                }
            }
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
