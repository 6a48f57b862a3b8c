// Stand-in for the city-services app's backend, written from the app's callers; state in memory.
// The read-only service catalog from seed.json: cities and their weather, categories, apps, tags, recommend lists,
// search, and the career industries (/v1/service/*, /v1/user/getCareerIndustry).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Catalog {
    private static final List<String> SLOTS = List.of("a1", "a2", "a3");
    private static final Map<String, String> SLOT_NAMES = Map.of(
            "a1", "热门服务", "a2", "推荐服务", "a3", "更多服务");
    private static final String PLACE_DEFAULT_ICON = "/files/seed/place-default.png";

    final Seed seed;
    private final Map<String, Seed.App> apps = new LinkedHashMap<>();
    private final Map<String, Seed.City> cities = new LinkedHashMap<>();

    Catalog(Seed seed) {
        this.seed = seed;
        for (Seed.App app : seed.apps) {
            if (app.outerAppUrl == null) {
                app.outerAppUrl = "/apps/" + app.appId + ".html";
            }
            apps.put(app.appId, app);
        }
        for (Seed.City city : seed.cities) {
            cities.put(city.site.citysiteId, city);
        }
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/v1/service/getCityList", call -> Envelope.ok(cities.values().stream().map(c -> c.site).toList()));
        routes.put("/v1/service/getCityInfo", this::cityInfo);
        routes.put("/v1/service/getListSvcRecommend", this::recommend);
        routes.put("/v1/service/categoryL", call -> Envelope.ok(idNames(city(call).categories)));
        routes.put("/v1/service/categoryLC",
                call -> Envelope.ok(idNames(level1(call, call.param("parentId")).children)));
        routes.put("/v1/service/getlistSecondlevelSvcs", this::secondLevel);
        routes.put("/v1/service/app", this::level2Apps);
        routes.put("/v1/service/appAll", this::level1Apps);
        routes.put("/v1/service/getlistPersonalSvcTags", this::tags);
        routes.put("/v1/service/listSvcTagApplications", this::tagApps);
        routes.put("/v1/service/search", this::search);
        routes.put("/v1/service/getApplication", call -> Envelope.ok(app(call.param("appId"))));
        routes.put("/v1/user/getCareerIndustry", call -> Envelope.ok(seed.industries));
    }

    Collection<Seed.City> cities() {
        return cities.values();
    }

    Seed.App app(String appId) throws ApiException {
        Seed.App app = apps.get(appId);
        if (app == null) {
            throw new ApiException("服务不存在");
        }
        return app;
    }

    /**
     * the Caiyun shape: {status, server_time, result:{status, temperature, skycon, humidity, pm25, cloudrate,
     * wind:{speed, direction}}}
     */
    static JsonObject weather(Seed.City city) {
        JsonObject result = Envelope.GSON.toJsonTree(city.weather).getAsJsonObject();
        result.addProperty("status", "ok");
        JsonObject weather = new JsonObject();
        weather.addProperty("status", "ok");
        weather.addProperty("server_time", System.currentTimeMillis() / 1000);
        weather.add("result", result);
        return weather;
    }

    private Seed.City city(Call call) throws ApiException {
        String id = call.param("citysiteId");
        if (id.isEmpty()) {
            throw new ApiException("请选择城市");
        }
        Seed.City city = cities.get(id);
        if (city == null) {
            throw new ApiException("城市不存在");
        }
        return city;
    }

    private JsonObject cityInfo(Call call) throws ApiException {
        Seed.City city = city(call);
        JsonObject info = new JsonObject();
        info.addProperty("citysiteId", city.site.citysiteId);
        info.addProperty("citysiteName", city.site.citysiteName);
        info.addProperty("weather", Envelope.toJson(weather(city)));
        return Envelope.ok(info);
    }

    private JsonObject recommend(Call call) throws ApiException {
        Seed.City city = city(call);
        String type = call.param("type");
        Map<String, List<Seed.PlaceRef>> lists = city.recommend.get(type);
        if (lists == null) {
            throw new ApiException("推荐类型不存在");
        }
        JsonObject result = new JsonObject();
        for (String slot : SLOTS) {
            JsonArray places = new JsonArray();
            for (Seed.PlaceRef ref : lists.getOrDefault(slot, List.of())) {
                places.add(place(city, type, slot, ref));
            }
            result.add(slot, places);
        }
        return Envelope.ok(result);
    }

    private JsonObject place(Seed.City city, String type, String slot, Seed.PlaceRef ref) throws ApiException {
        JsonObject place = new JsonObject();
        place.addProperty("subPlaceId", ref.subPlaceId);
        place.addProperty("placeName", ref.placeName);
        place.addProperty("status", 1);
        place.addProperty("citysiteId", city.site.citysiteId);
        place.addProperty("type", Integer.parseInt(type));
        place.addProperty("category", SLOTS.indexOf(slot) + 1);
        place.addProperty("placeCategoryId", city.site.citysiteId + "-" + type + "-" + slot);
        place.addProperty("categoryName", SLOT_NAMES.get(slot));
        place.addProperty("icon", ref.icon);
        place.addProperty("svcId", ref.appId);
        place.addProperty("payStartdate", 0L);
        place.addProperty("payEnddate", 0L);
        place.addProperty("defaultIcon", PLACE_DEFAULT_ICON);
        place.add("application", ref.appId == null ? null : Envelope.GSON.toJsonTree(app(ref.appId)));
        return place;
    }

    private Seed.Category level1(Call call, String id) throws ApiException {
        for (Seed.Category category : city(call).categories) {
            if (category.id.equals(id)) {
                return category;
            }
        }
        throw new ApiException("分类不存在");
    }

    private JsonObject secondLevel(Call call) throws ApiException {
        List<JsonObject> result = new ArrayList<>();
        for (Seed.Category child : level1(call, call.param("parentId")).children) {
            JsonObject entry = idName(child);
            entry.addProperty("applicationTotal", child.apps.size());
            entry.add("applications", Envelope.GSON.toJsonTree(apps(child.apps)));
            result.add(entry);
        }
        return Envelope.ok(result);
    }

    /** a level-2 category's apps; a level-1 id (LifeDetailActivity's "全部" refreshes and pages so) gives all under it */
    private JsonObject level2Apps(Call call) throws ApiException {
        String id = call.param("categoryId");
        for (Seed.Category parent : city(call).categories) {
            if (parent.id.equals(id)) {
                return level1Apps(call);
            }
            for (Seed.Category child : parent.children) {
                if (child.id.equals(id)) {
                    return Envelope.page(apps(child.apps), call.param("page"), call.param("count"));
                }
            }
        }
        throw new ApiException("分类不存在");
    }

    /** all apps under a level-1 category; the facade may name the id parentId or categoryId */
    private JsonObject level1Apps(Call call) throws ApiException {
        Set<String> ids = new LinkedHashSet<>();
        for (Seed.Category child : level1(call, call.firstParam("parentId", "categoryId")).children) {
            ids.addAll(child.apps);
        }
        return Envelope.page(apps(ids), call.param("page"), call.param("count"));
    }

    private JsonObject tags(Call call) throws ApiException {
        Seed.Tags tags = city(call).tags;
        JsonObject result = new JsonObject();
        result.addProperty("topicId", tags.topicId);
        result.addProperty("sectionId", tags.sectionId);
        result.add("topics", tagViews(tags.topics));
        result.add("sections", tagViews(tags.sections));
        return Envelope.ok(result);
    }

    /** svctagId is one tag, or topicId / sectionId for the union of its group */
    private JsonObject tagApps(Call call) throws ApiException {
        Seed.City city = city(call);
        String tagId = call.param("svctagId");
        List<Seed.Tag> chosen = new ArrayList<>();
        if (tagId.equals(city.tags.topicId)) {
            chosen.addAll(city.tags.topics);
        } else if (tagId.equals(city.tags.sectionId)) {
            chosen.addAll(city.tags.sections);
        } else {
            List<Seed.Tag> all = new ArrayList<>(city.tags.topics);
            all.addAll(city.tags.sections);
            all.stream().filter(tag -> tag.id.equals(tagId)).forEach(chosen::add);
        }
        if (chosen.isEmpty()) {
            throw new ApiException("标签不存在");
        }
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> result = new ArrayList<>();
        for (Seed.Tag tag : chosen) {
            for (String appId : tag.apps) {
                if (seen.add(appId)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("assoId", tag.id + "-" + appId);
                    entry.addProperty("svcId", appId);
                    entry.addProperty("svctagId", tag.id);
                    entry.addProperty("citysiteId", city.site.citysiteId);
                    entry.add("application", Envelope.GSON.toJsonTree(app(appId)));
                    result.add(entry);
                }
            }
        }
        return Envelope.page(result, call.param("page"), call.param("count"));
    }

    /** the city's apps whose appName, keyword, slogen or description contains the keyword (ignoring case) */
    private JsonObject search(Call call) throws ApiException {
        Seed.City city = city(call);
        String keyword = call.param("keyword").trim().toLowerCase(Locale.ROOT);
        Set<String> ids = new LinkedHashSet<>();
        for (Seed.Category parent : city.categories) {
            for (Seed.Category child : parent.children) {
                ids.addAll(child.apps);
            }
        }
        List<Seed.App> found = new ArrayList<>();
        for (Seed.App app : apps(ids)) {
            if (!keyword.isEmpty() && (contains(app.appName, keyword) || contains(app.keyword, keyword)
                    || contains(app.slogen, keyword) || contains(app.description, keyword))) {
                found.add(app);
            }
        }
        return Envelope.page(found, call.param("pageNum"), call.param("pageSize"));
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword);
    }

    private List<Seed.App> apps(Collection<String> ids) throws ApiException {
        List<Seed.App> list = new ArrayList<>();
        for (String id : ids) {
            list.add(app(id));
        }
        return list;
    }

    private static List<JsonObject> idNames(List<Seed.Category> categories) {
        return categories.stream().map(Catalog::idName).toList();
    }

    private static JsonObject idName(Seed.Category category) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", category.id);
        entry.addProperty("name", category.name);
        return entry;
    }

    private static JsonArray tagViews(List<Seed.Tag> tags) {
        JsonArray views = new JsonArray();
        for (Seed.Tag tag : tags) {
            JsonObject view = new JsonObject();
            view.addProperty("id", tag.id);
            view.addProperty("name", tag.name);
            view.addProperty("icon", tag.icon);
            views.add(view);
        }
        return views;
    }
}
