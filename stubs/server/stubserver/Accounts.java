// Stand-in for the city-services app's backend, written from the app's callers; state in memory.
// Users and everything they own: verify codes, tokens, passwords, profile and uploads, share ids, custom scenes and
// messages (/v1/auth/*, /v1/user/*, /v1/message/*).
package stubserver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Accounts {
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final long HOUR_MS = 60 * 60 * 1000L;
    private static final int MSG_UNREAD = 1;
    private static final int MSG_READ = 2;
    private static final DateTimeFormatter OPERATE_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** the User shape; transient fields stay on the server */
    static final class User {
        String userId;
        String phone;
        String nickname = "";
        String imageUrl = "";
        String description = "";
        String gender = "";
        long birthday;
        String address = "";
        String email = "";
        String industry = "";
        String position = "";
        int realNameAuthed;
        String realName = "";
        String idNo = "";
        String filefront = "";
        String fileback = "";
        String citysiteId = "";
        transient String password;
        transient String shareUserId;
        transient String idCardExpire = "";
        transient final List<Scene> scenes = new ArrayList<>();
        transient final List<Message> messages = new ArrayList<>();
    }

    static final class Scene {
        final String scenarioId;
        String cusname;
        final List<String> appIds = new ArrayList<>();

        Scene(String scenarioId, String cusname) {
            this.scenarioId = scenarioId;
            this.cusname = cusname;
        }
    }

    /** the Msg shape */
    static final class Message {
        String id;
        String msgTitle;
        String msgContent;
        int msgStatus;
        long createdAt;
    }

    private record VerifyCode(String code, long expiresAt) {
    }

    private final Catalog catalog;
    private final FileStore files;
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, String> phoneByToken = new HashMap<>();
    private final Map<String, VerifyCode> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId;

    Accounts(Catalog catalog, FileStore files) {
        this.catalog = catalog;
        this.files = files;
        if (catalog.seed.users != null) {
            for (Seed.Account account : catalog.seed.users) {
                add(account.profile, account.password);
            }
        }
    }

    void register(Map<String, Endpoint> routes) {
        routes.put("/v1/auth/login", this::login);
        routes.put("/v1/auth/register", this::registerUser);
        routes.put("/v1/auth/getPhoneVerifycode", this::sendCode);
        routes.put("/v1/auth/validateVerifycode", call -> {
            checkCode(call.param("phone"), "2", call.param("verifycode"));
            return Envelope.ok(true);
        });
        routes.put("/v1/auth/restPsd", this::resetPassword);
        routes.put("/v1/auth/userIsExist", call -> Envelope.ok(!usersByPhone.containsKey(call.param("phone"))));

        routes.put("/v1/user/getByInfo", call -> Envelope.ok(user(call)));
        routes.put("/v1/user/completeAccountInfo", this::completeProfile);
        routes.put("/v1/user/uploadImage", call -> {
            User user = user(call);
            user.imageUrl = store(call, "file");
            return Envelope.ok(user.imageUrl);
        });
        routes.put("/v1/user/uploadFilefront", call -> {
            User user = user(call);
            user.filefront = store(call, "filefront");
            return Envelope.ok(user.filefront);
        });
        routes.put("/v1/user/uploadFileback", call -> {
            User user = user(call);
            user.fileback = store(call, "fileback");
            return Envelope.ok(user.fileback);
        });
        routes.put("/v1/user/identifyAccountInfo", this::identify);
        routes.put("/v1/user/updatePsw", this::changePassword);
        routes.put("/v1/user/getShareUserId", call -> Envelope.ok(user(call).shareUserId));

        routes.put("/v1/user/createCusScenceInfo", this::createScene);
        routes.put("/v1/user/getCusScenceInfo", this::scenes);
        routes.put("/v1/user/updateCusScenceInfo", this::renameScene);
        routes.put("/v1/user/delCusScenceAndServices", call -> {
            User user = user(call);
            user.scenes.remove(scene(user, call.param("scenarioId")));
            return Envelope.ok(null);
        });
        routes.put("/v1/user/updateScenarioOrder", this::orderScenes);
        routes.put("/v1/user/mergeUserScenceService", this::replaceSceneApps);
        routes.put("/v1/user/createCusScenceService", this::addSceneApp);

        routes.put("/v1/message/getMessageInfo", this::messages);
        routes.put("/v1/message/readMessage", call -> {
            message(user(call), call.param("id")).msgStatus = MSG_READ;
            return Envelope.ok(true);
        });
        routes.put("/v1/message/removeMessage", call -> {
            User user = user(call);
            user.messages.remove(message(user, call.param("id")));
            return Envelope.ok(true);
        });
        routes.put("/v1/message/removeAllMessage", call -> {
            user(call).messages.clear();
            return Envelope.ok(true);
        });
    }

    /** the owner of a share id, for the visiting-card page; null when unknown */
    User byShareUserId(String shareUserId) {
        return usersByPhone.values().stream()
                .filter(user -> user.shareUserId.equals(shareUserId))
                .findFirst().orElse(null);
    }

    // ---- auth ----

    private JsonObject login(Call call) throws ApiException {
        User user = usersByPhone.get(call.param("phone"));
        if (user == null || !user.password.equals(call.param("password"))) {
            throw new ApiException("手机号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        phoneByToken.put(token, user.phone);
        JsonObject result = Envelope.GSON.toJsonTree(user).getAsJsonObject();
        result.addProperty("token", token);
        return Envelope.ok(result);
    }

    private JsonObject registerUser(Call call) throws ApiException {
        String phone = call.param("phone");
        String password = call.param("password");
        checkPhone(phone);
        if (usersByPhone.containsKey(phone)) {
            throw new ApiException("该手机号已注册");
        }
        checkPassword(password);
        consumeCode(phone, "1", call.param("verifycode"));
        User user = new User();
        user.phone = phone;
        user.citysiteId = call.param("citysiteId");
        return Envelope.ok(add(user, password));
    }

    /** a new account with its share id and welcome messages */
    private User add(User user, String password) {
        user.userId = nextId("u");
        user.password = password;
        user.shareUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        long now = System.currentTimeMillis();
        List<Seed.MessageTemplate> templates = catalog.seed.welcomeMessages;
        for (int i = 0; i < templates.size(); i++) {
            Message message = new Message();
            message.id = nextId("m");
            message.msgTitle = templates.get(i).msgTitle;
            message.msgContent = templates.get(i).msgContent;
            message.msgStatus = MSG_UNREAD;
            message.createdAt = now - i * HOUR_MS;
            user.messages.add(message);
        }
        usersByPhone.put(user.phone, user);
        return user;
    }

    /** type "1" = register (phone must be new), "2" = reset password / real-name check (phone must exist) */
    private JsonObject sendCode(Call call) throws ApiException {
        String phone = call.param("phone");
        String type = call.param("type");
        checkPhone(phone);
        if (!type.equals("1") && !type.equals("2")) {
            throw new ApiException("验证码类型错误");
        }
        if (type.equals("1") && usersByPhone.containsKey(phone)) {
            throw new ApiException("该手机号已注册");
        }
        if (type.equals("2") && !usersByPhone.containsKey(phone)) {
            throw new ApiException("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "/" + type, new VerifyCode(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        System.out.println("stubserver: SMS to " + phone + ": " + code);
        return Envelope.ok(code);
    }

    private JsonObject resetPassword(Call call) throws ApiException {
        String phone = call.param("phone");
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw new ApiException("该手机号未注册");
        }
        checkPassword(call.param("password"));
        consumeCode(phone, "2", call.param("verifycode"));
        user.password = call.param("password");
        phoneByToken.values().removeIf(phone::equals);
        return Envelope.ok(true);
    }

    private static void checkPhone(String phone) throws ApiException {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiException("请输入正确的手机号");
        }
    }

    private static void checkPassword(String password) throws ApiException {
        if (password.length() < 6 || password.length() > 16) {
            throw new ApiException("密码长度为6-16位");
        }
    }

    private void checkCode(String phone, String type, String code) throws ApiException {
        VerifyCode issued = codes.get(phone + "/" + type);
        if (issued == null || issued.expiresAt() < System.currentTimeMillis() || !issued.code().equals(code.trim())) {
            throw new ApiException("验证码错误或已过期");
        }
    }

    private void consumeCode(String phone, String type, String code) throws ApiException {
        checkCode(phone, type, code);
        codes.remove(phone + "/" + type);
    }

    // ---- profile ----

    /** the user of the request's token; a missing or unknown token is refused with code 401 */
    private User user(Call call) throws ApiException {
        String phone = phoneByToken.get(call.token());
        if (phone == null) {
            throw new ApiException("401", "token已失效");
        }
        return usersByPhone.get(phone);
    }

    /** the 11 positional fields, named like the User's; only non-empty ones are applied */
    private JsonObject completeProfile(Call call) throws ApiException {
        User user = user(call);
        String gender = call.param("gender");
        if (!gender.isEmpty() && !gender.equals("M") && !gender.equals("F")) {
            throw new ApiException("性别参数错误");
        }
        String birthday = call.param("birthday");
        long birthdayMs = birthday.isEmpty() ? user.birthday : birthdayMs(birthday);
        user.nickname = orKeep(call.param("nickname"), user.nickname);
        user.description = orKeep(call.param("description"), user.description);
        user.gender = orKeep(gender, user.gender);
        user.birthday = birthdayMs;
        user.address = orKeep(call.param("address"), user.address);
        user.industry = orKeep(call.param("industry"), user.industry);
        user.position = orKeep(call.param("position"), user.position);
        user.email = orKeep(call.param("email"), user.email);
        user.imageUrl = orKeep(call.param("imageUrl"), user.imageUrl);
        user.realName = orKeep(call.param("realName"), user.realName);
        user.idNo = orKeep(call.param("idNo"), user.idNo);
        return Envelope.ok(null);
    }

    /** gender "0" = 男, "1" = 女; birthday yyyy-MM-dd; checks and uses up the type-2 code of the user's phone */
    private JsonObject identify(Call call) throws ApiException {
        User user = user(call);
        String realName = call.param("realName").trim();
        String idNo = call.param("idNo").trim();
        if (realName.isEmpty() || idNo.isEmpty()) {
            throw new ApiException("请填写真实姓名和身份证号");
        }
        String birthday = call.param("birthday");
        long birthdayMs = birthday.isEmpty() ? user.birthday : birthdayMs(birthday);
        consumeCode(user.phone, "2", call.param("verifycode"));
        user.realName = realName;
        user.idNo = idNo;
        user.birthday = birthdayMs;
        user.gender = switch (call.param("gender")) {
            case "0", "M" -> "M";
            case "1", "F" -> "F";
            default -> user.gender;
        };
        user.idCardExpire = orKeep(call.param("idCardExpire"), user.idCardExpire);
        user.filefront = orKeep(call.param("filefront"), user.filefront);
        user.fileback = orKeep(call.param("fileback"), user.fileback);
        user.realNameAuthed = 1;
        return Envelope.ok(null);
    }

    private JsonObject changePassword(Call call) throws ApiException {
        User user = user(call);
        if (!user.phone.equals(call.param("phone"))) {
            throw new ApiException("手机号与当前账号不符");
        }
        if (!user.password.equals(call.param("oldPassword"))) {
            throw new ApiException("原密码错误");
        }
        checkPassword(call.param("newPassword"));
        user.password = call.param("newPassword");
        JsonObject result = new JsonObject();
        result.addProperty("conditionKey", user.phone);
        result.addProperty("userId", user.userId);
        result.add("sysType", JsonNull.INSTANCE);
        result.addProperty("nickname", user.nickname);
        result.add("componentName", JsonNull.INSTANCE);
        result.add("appName", JsonNull.INSTANCE);
        result.addProperty("operateDate", LocalDateTime.now().format(OPERATE_DATE));
        result.add("channelName", JsonNull.INSTANCE);
        result.add("cityName", JsonNull.INSTANCE);
        return Envelope.ok(result);
    }

    private String store(Call call, String part) throws ApiException {
        Call.Upload upload = call.upload(part);
        if (upload == null || upload.bytes().length == 0) {
            throw new ApiException("请选择要上传的图片");
        }
        try {
            return files.save(upload, call.baseUrl());
        } catch (IOException e) {
            throw new ApiException("上传失败");
        }
    }

    /** "yyyy" (Jan 1) or "yyyy-MM-dd", at local midnight, in ms */
    private static long birthdayMs(String text) throws ApiException {
        try {
            LocalDate date = text.matches("\\d{4}")
                    ? LocalDate.of(Integer.parseInt(text), 1, 1)
                    : LocalDate.parse(text);
            return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeException e) {
            throw new ApiException("日期格式不正确");
        }
    }

    private static String orKeep(String value, String current) {
        return value.isEmpty() ? current : value;
    }

    // ---- custom scenes ----

    private JsonObject createScene(Call call) throws ApiException {
        User user = user(call);
        String name = call.param("cusname").trim();
        if (name.isEmpty()) {
            throw new ApiException("请输入场景名称");
        }
        Scene scene = new Scene(nextId("s"), name);
        user.scenes.add(scene);
        return Envelope.ok(sceneView(scene));
    }

    /** all scenes in the user's order, or the one named by scenarioId */
    private JsonObject scenes(Call call) throws ApiException {
        User user = user(call);
        String id = call.param("scenarioId");
        List<JsonObject> views = new ArrayList<>();
        for (Scene scene : id.isEmpty() ? user.scenes : List.of(scene(user, id))) {
            views.add(sceneView(scene));
        }
        return Envelope.ok(views);
    }

    private JsonObject renameScene(Call call) throws ApiException {
        Scene scene = scene(user(call), call.param("scenarioId"));
        String name = call.param("cusname").trim();
        if (name.isEmpty()) {
            throw new ApiException("请输入场景名称");
        }
        scene.cusname = name;
        return Envelope.ok(null);
    }

    /** scenarioIds = the new order, comma-separated; unknown ids are skipped, unlisted scenes keep their order after */
    private JsonObject orderScenes(Call call) throws ApiException {
        User user = user(call);
        List<Scene> ordered = new ArrayList<>();
        for (String id : call.param("scenarioIds").split(",")) {
            user.scenes.stream()
                    .filter(scene -> scene.scenarioId.equals(id.trim()) && !ordered.contains(scene))
                    .findFirst().ifPresent(ordered::add);
        }
        user.scenes.stream().filter(scene -> !ordered.contains(scene)).forEach(ordered::add);
        user.scenes.clear();
        user.scenes.addAll(ordered);
        return Envelope.ok(null);
    }

    /** appIds "id1!id2…" replaces the scene's apps (duplicates dropped); "''" or "" = no apps */
    private JsonObject replaceSceneApps(Call call) throws ApiException {
        Scene scene = scene(user(call), call.param("scenarioId"));
        Set<String> ids = new LinkedHashSet<>();
        String appIds = call.param("appIds").trim();
        if (!appIds.equals("''")) {
            for (String id : appIds.split("!")) {
                if (!id.isBlank()) {
                    ids.add(catalog.app(id.trim()).appId);
                }
            }
        }
        scene.appIds.clear();
        scene.appIds.addAll(ids);
        return Envelope.ok(null);
    }

    private JsonObject addSceneApp(Call call) throws ApiException {
        Scene scene = scene(user(call), call.param("scenarioId"));
        String appId = catalog.app(call.param("appId")).appId;
        if (scene.appIds.contains(appId)) {
            throw new ApiException("已添加");
        }
        scene.appIds.add(appId);
        return Envelope.ok(null);
    }

    private static Scene scene(User user, String scenarioId) throws ApiException {
        for (Scene scene : user.scenes) {
            if (scene.scenarioId.equals(scenarioId)) {
                return scene;
            }
        }
        throw new ApiException("场景不存在");
    }

    private JsonObject sceneView(Scene scene) throws ApiException {
        List<Seed.App> apps = new ArrayList<>();
        for (String appId : scene.appIds) {
            apps.add(catalog.app(appId));
        }
        JsonObject view = new JsonObject();
        view.addProperty("scenarioId", scene.scenarioId);
        view.addProperty("cusname", scene.cusname);
        view.add("application", Envelope.GSON.toJsonTree(apps));
        return view;
    }

    // ---- messages ----

    /** newest first, 1-based pageNum, pageSize default 10 */
    private JsonObject messages(Call call) throws ApiException {
        List<Message> sorted = new ArrayList<>(user(call).messages);
        sorted.sort(Comparator.comparingLong((Message m) -> m.createdAt).reversed());
        return Envelope.page(sorted, call.param("pageNum"), call.param("pageSize"));
    }

    private static Message message(User user, String id) throws ApiException {
        for (Message message : user.messages) {
            if (message.id.equals(id)) {
                return message;
            }
        }
        throw new ApiException("消息不存在");
    }

    private String nextId(String prefix) {
        return prefix + (++lastId);
    }
}
