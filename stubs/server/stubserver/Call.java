// Stand-in for the city-services app's backend, written from the app's callers; state in memory.
// One parsed request: path, parameters (query string, urlencoded form, JSON object or multipart fields; missing = ""),
// uploaded files, the token and the base URL taken from the Host header.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Call {
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final byte[] HEADER_END = {'\r', '\n', '\r', '\n'};

    /** a file part of a multipart/form-data body */
    record Upload(String fileName, byte[] bytes) {
    }

    final String path;
    final byte[] body;
    private final Headers headers;
    private final String host;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();

    private Call(HttpExchange exchange, byte[] body, String fallbackHost) {
        this.path = exchange.getRequestURI().getPath();
        this.body = body;
        this.headers = exchange.getRequestHeaders();
        String hostHeader = headers.getFirst("Host");
        this.host = hostHeader == null || hostHeader.isBlank() ? fallbackHost : hostHeader.trim();
    }

    static Call read(HttpExchange exchange, String fallbackHost) throws IOException {
        Call call = new Call(exchange, exchange.getRequestBody().readAllBytes(), fallbackHost);
        call.addPairs(exchange.getRequestURI().getRawQuery());
        call.addBodyParams();
        return call;
    }

    /** the parameter, or "" when it is missing */
    String param(String name) {
        return params.getOrDefault(name, "");
    }

    /** the first non-empty of the parameters, or "" */
    String firstParam(String... names) {
        for (String name : names) {
            if (!param(name).isEmpty()) {
                return param(name);
            }
        }
        return "";
    }

    /** the file part of that name, else the first file part, else null */
    Upload upload(String name) {
        Upload upload = uploads.get(name);
        if (upload == null && !uploads.isEmpty()) {
            upload = uploads.values().iterator().next();
        }
        return upload;
    }

    /** header "token", else "Authorization: Bearer x", else parameter "token"; "" when none */
    String token() {
        String token = headers.getFirst("token");
        String authorization = headers.getFirst("Authorization");
        if ((token == null || token.isBlank()) && authorization != null
                && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = authorization.substring(7);
        }
        if (token == null || token.isBlank()) {
            token = param("token");
        }
        return token.trim();
    }

    /** "http://" + the Host the client asked for, so handed-out URLs work directly and through the proxy */
    String baseUrl() {
        return "http://" + host;
    }

    private void addBodyParams() {
        String contentType = headers.getFirst("Content-Type");
        contentType = contentType == null ? "" : contentType.toLowerCase();
        if (contentType.startsWith("multipart/form-data")) {
            Matcher boundary = BOUNDARY.matcher(headers.getFirst("Content-Type"));
            if (boundary.find()) {
                addMultipart(boundary.group(1) != null ? boundary.group(1) : boundary.group(2));
            }
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            addPairs(text);
        } else if (text.startsWith("{")) {
            addJson(text);
        }
    }

    private void addJson(String text) {
        JsonObject object;
        try {
            object = JsonParser.parseString(text).getAsJsonObject();
        } catch (JsonParseException e) {
            return; // not a JSON object after all: the body stays available raw
        }
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            params.put(entry.getKey(), value.isJsonNull() ? ""
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
    }

    private void addPairs(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
    }

    /** query and form text alike are percent-encoded, a "+" standing for a space */
    private static String decode(String text) {
        StringBuilder out = new StringBuilder();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '%' && i + 2 < text.length() && isHex(text.charAt(i + 1)) && isHex(text.charAt(i + 2))) {
                bytes.write(Integer.parseInt(text.substring(i + 1, i + 3), 16));
                i += 2;
                continue;
            }
            out.append(bytes.toString(StandardCharsets.UTF_8));
            bytes.reset();
            out.append(c == '+' ? ' ' : c);
        }
        return out.append(bytes.toString(StandardCharsets.UTF_8)).toString();
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    private void addMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return; // closing delimiter
            }
            start = skipLineBreak(start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                return;
            }
            int end = next;
            if (end - 1 >= start && body[end - 1] == '\n') {
                end--;
            }
            if (end - 1 >= start && body[end - 1] == '\r') {
                end--;
            }
            addPart(start, end);
            at = next;
        }
    }

    private void addPart(int start, int end) {
        int headerEnd = indexOf(body, HEADER_END, start);
        if (headerEnd < 0 || headerEnd > end) {
            return;
        }
        String disposition = "";
        for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
            if (line.toLowerCase().startsWith("content-disposition:")) {
                disposition = line;
            }
        }
        String name = attribute(disposition, "name");
        String fileName = attribute(disposition, "filename");
        byte[] content = Arrays.copyOfRange(body, headerEnd + HEADER_END.length, end);
        if (name == null) {
            return;
        }
        if (fileName == null) {
            params.put(name, new String(content, StandardCharsets.UTF_8));
        } else {
            uploads.put(name, new Upload(fileName, content));
        }
    }

    private static String attribute(String disposition, String attribute) {
        String regex = "(?i);\\s*" + attribute + "\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))";
        Matcher m = Pattern.compile(regex).matcher(disposition);
        if (!m.find()) {
            return null;
        }
        return m.group(1) != null ? m.group(1) : m.group(2);
    }

    private int skipLineBreak(int at) {
        if (at < body.length && body[at] == '\r') {
            at++;
        }
        if (at < body.length && body[at] == '\n') {
            at++;
        }
        return at;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
