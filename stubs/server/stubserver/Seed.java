// Stand-in for the city-services app's backend, written from the app's callers; state in memory.
// The shape of seed.json, the read-only catalog the stand-in serves. Gson fills these classes; field names are the
// JSON keys.
package stubserver;

import java.util.List;
import java.util.Map;

final class Seed {
    VersionFile version;
    PatchFile patch;
    Location defaultLocation;
    List<City> cities;
    List<App> apps;
    List<Industry> industries;
    List<Headline> headlines;
    Chat chat;
    List<MessageTemplate> welcomeMessages;
    List<Account> users;

    /** answer of /android/citycloud/<dir>/app.txt */
    static final class VersionFile {
        String version;
        String apkpath;
    }

    /** answer of /android/citycloud/<dir>/<versionName>/patch.txt */
    static final class PatchFile {
        String patchversion;
        String patchpath;
    }

    static final class Location {
        double lng;
        double lat;
    }

    static final class City {
        CitySite site;
        Location location;
        Weather weather;
        List<Category> categories;
        Tags tags;
        /** recommend type ("1", "2") → slot ("a1", "a2", "a3") → places */
        Map<String, Map<String, List<PlaceRef>>> recommend;
    }

    /** the City shape of getCityList */
    static final class CitySite {
        String citysiteId;
        String citysiteName;
        String provinceName;
        String cityName;
        String areaName;
        String picUrlSim;
    }

    static final class Weather {
        double temperature;
        String skycon;
        double humidity;
        double pm25;
        double cloudrate;
        Wind wind;
    }

    /** km/h and degrees, as the weather service gives them */
    static final class Wind {
        double speed;
        double direction;
    }

    /** a level-1 category has children; a level-2 category has apps (app ids) */
    static final class Category {
        String id;
        String name;
        List<Category> children;
        List<String> apps;
    }

    static final class Tags {
        String topicId;
        String sectionId;
        List<Tag> topics;
        List<Tag> sections;
    }

    static final class Tag {
        String id;
        String name;
        String icon;
        List<String> apps;
    }

    /** a recommend slot entry; without appId the place shows placeName and defaultIcon and can't be opened */
    static final class PlaceRef {
        String subPlaceId;
        String placeName;
        String appId;
        String icon;
    }

    /** the App shape of every service answer; outerAppUrl defaults to /apps/{appId}.html */
    static final class App {
        String appId;
        String appName;
        String fileUrl;
        String iconFileUrl;
        String outerAppUrl;
        String slogen;
        String description;
        String createdBy;
        String svcCategoryName;
        String keyword;
    }

    static final class Industry {
        String industryId;
        String industryName;
        int level;
        String parentId;
    }

    static final class Headline {
        String title;
        String url;
    }

    static final class Chat {
        String welcome;
        String whatCanIDo;
        List<String> weatherWords;
        List<ChatAnswer> answers;
    }

    /** the first answer with a keyword contained in the question wins */
    static final class ChatAnswer {
        List<String> keywords;
        String answer;
        List<String> services;
        List<Knowledge> kd;
    }

    static final class Knowledge {
        String kdProp;
        String kdContent;
    }

    static final class MessageTemplate {
        String msgTitle;
        String msgContent;
    }

    /** an account that exists from the start (to log in with at once); the profile has the User shape */
    static final class Account {
        String password;
        Accounts.User profile;
    }
}
