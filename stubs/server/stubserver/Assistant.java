// Stand-in for the city-services app's backend, written from the app's callers; state in memory.
// The chat assistant and weather answers (/v1/xiaomi/*, /v1/tianqi/*), drawn from the seed's chat answers and cities.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Assistant {
    private static final String WELCOME = "WELCOME";
    private static final String WHAT_CAN_I_DO = "WHATCANIDO";

    private final Catalog catalog;
    private final Seed.Chat chat;

    Assistant(Catalog catalog) {
        this.catalog = catalog;
        this.chat = catalog.seed.chat;
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/v1/xiaomi/askWeather", this::askWeather);
        routes.put("/v1/xiaomi/askQa", this::askQa);
        routes.put("/v1/tianqi/getV2Loc", this::locate);
        routes.put("/v1/tianqi/getV2WeatherConditions", this::weatherConditions);
        routes.put("/v1/tianqi/getViewFlipper", call -> Envelope.ok(Map.of("data", catalog.seed.headlines)));
    }

    /** type "weather" (with a seed city named in the question, else "") when a weather word occurs, else "qa" */
    private JsonObject askWeather(Call call) {
        String question = call.param("question");
        boolean aboutWeather = chat.weatherWords.stream().anyMatch(question::contains);
        Seed.City city = aboutWeather ? cityNamedIn(question) : null;
        JsonObject data = new JsonObject();
        data.addProperty("type", aboutWeather ? "weather" : "qa");
        data.addProperty("city", city == null ? "" : city.site.citysiteName);
        return Envelope.data(data);
    }

    /** WELCOME / WHATCANIDO, else the first seed answer with a keyword in the question; no match = an empty answer */
    private JsonObject askQa(Call call) throws ApiException {
        String question = call.param("question").trim();
        if (question.equals(WELCOME)) {
            return Envelope.data(answer(chat.welcome, List.of(), null));
        }
        if (question.equals(WHAT_CAN_I_DO)) {
            return Envelope.data(answer(chat.whatCanIDo, List.of(), null));
        }
        for (Seed.ChatAnswer entry : chat.answers) {
            if (entry.keywords.stream().anyMatch(question::contains)) {
                return Envelope.data(answer(entry.answer, entry.services, entry.kd));
            }
        }
        return Envelope.data(answer("", List.of(), null));
    }

    private JsonObject answer(String text, List<String> serviceIds, List<Seed.Knowledge> kd) throws ApiException {
        JsonArray services = new JsonArray();
        for (String appId : serviceIds == null ? List.<String>of() : serviceIds) {
            Seed.App app = catalog.app(appId);
            JsonObject service = new JsonObject();
            service.addProperty("servicename", app.appName);
            service.addProperty("introduce", app.slogen);
            service.addProperty("picurl", app.fileUrl);
            service.addProperty("url", app.outerAppUrl);
            service.addProperty("oriId", app.appId);
            services.add(service);
        }
        JsonObject data = new JsonObject();
        data.addProperty("answer", text == null ? "" : text);
        data.add("services", services);
        if (kd == null) {
            data.add("knowledge", null);
        } else {
            JsonObject inner = new JsonObject();
            inner.add("kd", Envelope.GSON.toJsonTree(kd));
            JsonObject knowledge = new JsonObject();
            knowledge.add("knowledge", inner);
            data.add("knowledge", knowledge);
        }
        return data;
    }

    /** Baidu-geocoder shape; an unknown city gets the seed's default coordinate */
    private JsonObject locate(Call call) {
        Seed.City city = cityNamedIn(call.param("city"));
        Seed.Location at = city == null ? catalog.seed.defaultLocation : city.location;
        JsonObject location = new JsonObject();
        location.addProperty("lng", at.lng);
        location.addProperty("lat", at.lat);
        JsonObject result = new JsonObject();
        result.add("location", location);
        JsonObject shape = new JsonObject();
        shape.addProperty("status", 0);
        shape.add("result", result);
        return Envelope.own(shape);
    }

    /** the weather of the seed city nearest to lng/lat (unreadable numbers count as the default coordinate) */
    private JsonObject weatherConditions(Call call) {
        Seed.Location at = catalog.seed.defaultLocation;
        double lng = parse(call.param("lng"), at.lng);
        double lat = parse(call.param("lat"), at.lat);
        Seed.City nearest = null;
        double best = Double.MAX_VALUE;
        for (Seed.City city : catalog.cities()) {
            double dx = city.location.lng - lng;
            double dy = city.location.lat - lat;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = city;
            }
        }
        return Envelope.own(Catalog.weather(nearest));
    }

    private static double parse(String text, double fallback) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** the first seed city whose site, city or area name (with or without 省/市/区/县) occurs in the text */
    private Seed.City cityNamedIn(String text) {
        for (Seed.City city : catalog.cities()) {
            for (String name : names(city.site)) {
                if (text.contains(name)) {
                    return city;
                }
            }
        }
        return null;
    }

    private static List<String> names(Seed.CitySite site) {
        List<String> names = new ArrayList<>();
        for (String name : List.of(site.citysiteName, site.cityName, site.areaName)) {
            if (name.isEmpty() || name.equals("全域") || name.equals("市辖区")) {
                continue;
            }
            names.add(name);
            if (name.length() > 2 && "省市区县".indexOf(name.charAt(name.length() - 1)) >= 0) {
                names.add(name.substring(0, name.length() - 1));
            }
        }
        return names;
    }
}
