// Stand-in for the city-services app's backend, written from the app's callers; state in memory.
// The JSON answers: the {hasError, code, message, result} envelope, its paged and "data" variants, and errors.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

final class Envelope {
    /** serializeNulls: an error must carry "result":null, and some Place fields are null on purpose */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final int DEFAULT_PAGE_SIZE = 10;

    private Envelope() {
    }

    static JsonObject ok(Object result) {
        JsonObject body = base(false, "0", "");
        body.add("result", GSON.toJsonTree(result));
        return body;
    }

    /** one 1-based page of all, with total = all.size(); a bad page or size falls back to 1 / 10 */
    static JsonObject page(List<?> all, String page, String size) {
        int pageNo = positiveInt(page, 1);
        int pageSize = positiveInt(size, DEFAULT_PAGE_SIZE);
        long from = (long) (pageNo - 1) * pageSize;
        List<?> items = from >= all.size()
                ? List.of()
                : all.subList((int) from, (int) Math.min(all.size(), from + pageSize));
        JsonObject body = ok(items);
        body.addProperty("total", all.size());
        return body;
    }

    /** HRXMWeather and HRXMAnswer carry their payload in "data" */
    static JsonObject data(Object data) {
        JsonObject body = base(false, "0", "");
        body.add("data", GSON.toJsonTree(data));
        return body;
    }

    /** the own shapes of HttpLocResult / HttpCaiYunTianQiResult, plus "hasError":false */
    static JsonObject own(JsonObject shape) {
        JsonObject body = shape.deepCopy();
        body.addProperty("hasError", false);
        return body;
    }

    static JsonObject error(String code, String message) {
        JsonObject body = base(true, code, message);
        body.add("result", JsonNull.INSTANCE);
        return body;
    }

    static String toJson(JsonElement element) {
        return GSON.toJson(element);
    }

    private static JsonObject base(boolean hasError, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("hasError", hasError);
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    private static int positiveInt(String text, int fallback) {
        try {
            int value = Integer.parseInt(text.trim());
            return value > 0 ? value : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
