// Stand-in for the app's backend (not reachable here): a loopback HTTP server for every endpoint
// of app/api/endpoint and the article page, serving data.json plus per-user state kept in memory.
package standin.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Answers are the app's envelope {"code":0,"message":"success","result":...}; a failure has a
 * non-zero code (4001 = login needed or token unknown) and a message, with HTTP 200. Lists are
 * {"items":[...],"total":n}, paged by the start (offset) and take (count) query parameters. The
 * user is the one whose login token arrives in the "accesskey" header (or query parameter).
 */
public class ApiServer {
    /** Paid articles a reader who is not a member may open for free. */
    static final int FREE_READS = 3;


    private final HttpServer server;
    private final ExecutorService pool;
    private final String base;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    private final Map<String, JsonObject> stores = new LinkedHashMap<>();
    private final Map<String, JsonObject> columns = new LinkedHashMap<>();
    private final Map<String, JsonObject> issues = new LinkedHashMap<>();
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    private final Map<String, JsonObject> cards = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private JsonArray modules;
    private JsonArray recommends;

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> asked = new HashMap<>();
    // per user: follows, dislikes, favorites, bought resource ids, visits ("articleId time")
    private final Map<String, Map<String, List<String>>> lists = new HashMap<>();
    private int nextId = 1;

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public static void main(String[] args) throws Exception {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in at " + api.baseUrl());
        Thread.currentThread().join();
    }

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        load();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-standin");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** How many requests for the path (such as "/api/store/v3/s1") have arrived. */
    public synchronized int requests(String path) {
        return asked.getOrDefault(path, 0);
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * Pays an unpaid order: a member card extends the user's membership by its days, any other
     * resource becomes bought. Returns false for an unknown or already paid order.
     */
    public synchronized boolean markPaid(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null || order.get("status").getAsInt() != 0) {
            return false;
        }
        order.addProperty("status", 1);
        JsonObject user = users.get(str(order, "userId"));
        JsonObject card = cards.get(str(order, "resourceId"));
        if (card == null) {
            list(user, "bought").add(str(order, "resourceId"));
            return true;
        }
        Calendar c = Calendar.getInstance();
        if (member(user)) {
            c.setTime(parseDay(str(user, "validTime")));
        }
        c.add(Calendar.DAY_OF_MONTH, card.get("days").getAsInt());
        user.addProperty("validTime", day(c.getTime()));
        user.addProperty("payType", card.get("type").getAsInt());
        user.addProperty("payItem", str(card, "name"));
        return true;
    }

    // ---- data ----

    private void load() throws IOException {
        byte[] bytes;
        try (InputStream in = ApiServer.class.getResourceAsStream("/standin/api/data.json")) {
            bytes = readAll(in);
        }
        String text = new String(bytes, StandardCharsets.UTF_8).replace("@/", base);
        JsonObject data = JsonParser.parseString(text).getAsJsonObject();
        index(data, "stores", "storeId", stores);
        index(data, "issues", "resourceId", issues);
        index(data, "articles", "articleId", articles);
        index(data, "memberCards", "resourceId", cards);
        index(data, "users", "userId", users);
        modules = data.getAsJsonArray("modules");
        recommends = data.getAsJsonArray("recommends");
        for (JsonObject s : stores.values()) {
            for (JsonElement c : s.getAsJsonArray("columns")) {
                JsonObject column = c.getAsJsonObject();
                column.addProperty("storeId", str(s, "storeId"));
                columns.put(str(column, "columnId"), column);
            }
        }
        for (JsonObject u : users.values()) {
            for (String key : new String[]{"follows", "dislikes", "favorites"}) {
                if (u.has(key)) {
                    for (JsonElement e : u.remove(key).getAsJsonArray()) {
                        list(u, key).add(e.getAsString());
                    }
                }
            }
        }
    }

    private static void index(JsonObject data, String key, String id, Map<String, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            into.put(str(e.getAsJsonObject(), id), e.getAsJsonObject());
        }
    }

    private List<String> list(JsonObject user, String name) {
        return lists.computeIfAbsent(str(user, "userId"), k -> new HashMap<>())
                .computeIfAbsent(name, k -> new ArrayList<>());
    }

    private boolean listed(JsonObject user, String name, String id) {
        return user != null && list(user, name).contains(id);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static Date parseDay(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text);
        } catch (java.text.ParseException e) {
            return new Date();
        }
    }

    private static boolean member(JsonObject user) {
        String valid = str(user, "validTime");
        return !valid.isEmpty() && valid.compareTo(day(new Date())) >= 0;
    }

    // ---- JSON shapes ----

    /** SimplePublisher / SupportPublisher: resourceId and resourceName repeat storeId and storeName. */
    private JsonObject storeJson(JsonObject s, JsonObject user) {
        JsonObject o = s.deepCopy();
        String id = str(s, "storeId");
        o.addProperty("resourceId", id);
        o.addProperty("resourceName", str(s, "storeName"));
        o.addProperty("isFollow", listed(user, "follows", id) ? 1 : 0);
        o.addProperty("isDislike", listed(user, "dislikes", id) ? 1 : 0);
        return o;
    }

    /** SimpleResource for one magazine issue (resourceType 1). */
    private JsonObject issueJson(JsonObject i, JsonObject user) {
        JsonObject o = i.deepCopy();
        JsonObject store = storeJson(stores.get(str(i, "storeId")), user);
        o.addProperty("id", str(i, "resourceId"));
        o.addProperty("resourceType", 1);
        o.addProperty("mainColor", str(store, "mainColor"));
        o.addProperty("isFollow", num(store, "isFollow"));
        o.addProperty("isDislike", num(store, "isDislike"));
        o.add("store", store);
        o.add("publisher", store);
        return o;
    }

    /** MagazineResource: the issue with its articles grouped by column. */
    private JsonObject magazineJson(JsonObject i, JsonObject user) {
        JsonObject o = issueJson(i, user);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        List<JsonObject> all = siblings(str(i, "resourceId"));
        for (JsonObject a : all) {
            groups.computeIfAbsent(str(a, "column"), k -> new JsonArray()).add(articleJson(a, user));
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("column", g.getKey());
            item.add("articles", g.getValue());
            items.add(item);
        }
        o.add("items", items);
        o.addProperty("count", all.size());
        return o;
    }

    /** 1 = magazine issue, 2 = column, 3 = topic store. */
    private int containerType(String id) {
        return issues.containsKey(id) ? 1 : columns.containsKey(id) ? 2 : 3;
    }

    private String containerName(String id) {
        JsonObject c = issues.containsKey(id) ? issues.get(id) : columns.get(id);
        return c != null ? str(c, c.has("columnName") ? "columnName" : "resourceName")
                : str(stores.get(id), "storeName");
    }

    /** The articles of an issue, a column (also a magazine's column) or a topic, in data order. */
    private List<JsonObject> siblings(String containerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles.values()) {
            if (str(a, "resourceId").equals(containerId) || str(a, "columnId").equals(containerId)) {
                out.add(a);
            }
        }
        return out;
    }

    private boolean canRead(JsonObject a, JsonObject user) {
        return num(a, "isFree") == 1 || member(user) || listed(user, "bought", str(a, "resourceId"))
                || listed(user, "bought", str(a, "articleId"));
    }

    /** SupportResourceItem for one article; resourceId/resourceType name its issue, column or topic. */
    private JsonObject articleJson(JsonObject a, JsonObject user) {
        JsonObject o = a.deepCopy();
        o.remove("content");
        String id = str(a, "articleId");
        String container = str(a, "resourceId");
        JsonObject store = storeJson(stores.get(str(a, "storeId")), user);
        boolean cover = !str(a, "coverImage").isEmpty();
        o.addProperty("id", id);
        o.addProperty("resourceType", containerType(container));
        o.addProperty("resourceName", containerName(container));
        o.addProperty("coverImage", str(a, "coverImage"));
        o.addProperty("width", cover ? 750 : 0);
        o.addProperty("height", cover ? 420 : 0);
        o.addProperty("column", str(a, "column"));
        o.addProperty("columnId", str(a, "columnId"));
        o.addProperty("intro", str(a, "summary"));
        o.addProperty("subTitle", str(a, "summary"));
        o.addProperty("articlePubDate", str(a, "pubDate"));
        o.addProperty("mainColor", str(store, "mainColor"));
        o.addProperty("isBuy", listed(user, "bought", container) || listed(user, "bought", id) ? 1 : 0);
        o.addProperty("userRight", member(user) ? 1 : 0);
        o.add("store", store);
        return o;
    }

    /** ArticleResource: the article with its publisher, issue (magazines only) and siblings. */
    private JsonObject articleDetail(JsonObject a, JsonObject user) {
        JsonObject o = articleJson(a, user);
        String container = str(a, "resourceId");
        JsonArray list = new JsonArray();
        for (JsonObject s : siblings(container)) {
            list.add(articleJson(s, user));
        }
        // freeCount: the paid articles this reader may still open for free, FREE_READS in all,
        // less the other paid articles already read.
        int free = FREE_READS;
        for (String v : user == null ? new ArrayList<String>() : list(user, "visits")) {
            String read = v.substring(0, v.indexOf(' '));
            if (!read.equals(str(a, "articleId")) && articles.containsKey(read) && num(articles.get(read), "isFree") != 1) {
                free--;
            }
        }
        o.add("publisher", o.get("store"));
        o.add("resource", issues.containsKey(container) ? magazineJson(issues.get(container), user) : null);
        o.add("articles", list);
        o.addProperty("freeCount", Math.max(free, 0));
        return o;
    }

    private JsonObject userJson(JsonObject u, String token) {
        JsonObject o = u.deepCopy();
        o.addProperty("isValid", member(u) ? 1 : 0);
        o.addProperty("followStoresCount", list(u, "follows").size());
        o.addProperty("visitCount", list(u, "visits").size());
        if (token != null) {
            o.addProperty("token", token);
        }
        return o;
    }

    private String visitOf(JsonObject user, String articleId) {
        for (String v : list(user, "visits")) {
            if (v.startsWith(articleId + " ")) {
                return v;
            }
        }
        return null;
    }

    private void visit(JsonObject user, String articleId) {
        if (user != null) {
            List<String> visits = list(user, "visits");
            visits.remove(visitOf(user, articleId));
            visits.add(0, articleId + " " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        }
    }

    private JsonObject page(List<JsonObject> all, Req r) {
        int start = Math.max(0, r.integer("start", 0));
        int take = Math.max(0, r.integer("take", 10));
        JsonArray items = new JsonArray();
        for (int i = start; i < all.size() && i < start + take; i++) {
            items.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("total", all.size());
        return o;
    }

    // ---- HTTP ----

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        JsonObject env = new JsonObject();
        try {
            Req r = new Req(ex);
            Object result;
            synchronized (this) {
                asked.merge(r.path, 1, Integer::sum);
                result = route(r);
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = r.replyType;
            } else if (result == null) {
                status = 404;
                out = new byte[0];
            } else {
                env.addProperty("code", 0);
                env.addProperty("message", "success");
                env.add("result", result instanceof JsonElement ? (JsonElement) result : null);
                out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError | IllegalArgumentException | JsonParseException | IllegalStateException e) {
            env.addProperty("code", e instanceof ApiError ? ((ApiError) e).code : 4000);
            env.addProperty("message", e.getMessage());
            out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject user(Req r) {
        return users.get(tokens.get(r.token));
    }

    private JsonObject needUser(Req r) {
        JsonObject user = user(r);
        if (user == null) {
            throw new ApiError(4001, "登录已失效，请重新登录");
        }
        return user;
    }

    private static <T> T found(T value, String what) {
        if (value == null) {
            throw new ApiError(4004, what + "不存在");
        }
        return value;
    }

    private Object route(Req r) throws IOException {
        String p = r.path;
        String id = p.substring(p.lastIndexOf('/') + 1);
        JsonObject user = user(r);
        switch (r.method + " " + p) {
            case "GET /api/recommend/list/v3": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : recommends) {
                    if (num(e.getAsJsonObject(), "type") == r.integer("type", 0)) {
                        all.add(e.getAsJsonObject());
                    }
                }
                return page(all, r);
            }
            case "GET /api/page/articles":
            case "GET /api/page/resources":
            case "GET /api/page/modules/resources": {
                boolean byPage = p.endsWith("modules/resources");
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : modules) {
                    JsonObject m = e.getAsJsonObject();
                    if (!str(m, byPage ? "pageId" : "moduleId").equals(r.q(byPage ? "pageId" : "moduleId"))) {
                        continue;
                    }
                    boolean arts = p.endsWith("articles");
                    JsonArray refs = m.getAsJsonArray(arts ? "articles" : "resources");
                    for (JsonElement ref : refs == null ? new JsonArray() : refs) {
                        all.add(arts ? articleJson(articles.get(ref.getAsString()), user)
                                : issueJson(issues.get(ref.getAsString()), user));
                    }
                }
                return page(all, r);
            }
            case "GET /api/article/timeline/home": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject s : stores.values()) {
                    if (!listed(user, "dislikes", str(s, "storeId"))) {
                        all.add(columnJson(s, user));
                    }
                }
                int at = -1;
                for (int i = 0; i < all.size(); i++) {
                    if (str(all.get(i), "startId").equals(r.q("startId"))) {
                        at = i;
                    }
                }
                if (at >= 0) {
                    all = "up".equals(r.q("pullType")) ? all.subList(0, at) : all.subList(at + 1, all.size());
                }
                return page(all, r);
            }
            case "GET /api/resource/detail/v3":
                return magazineJson(latestIssue(r.q("resourceId")), user);
            case "GET /api/resource/magazine/all/list": {
                JsonObject latest = latestIssue(r.q("resourceId"));
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject i : issues.values()) {
                    if (str(i, "storeId").equals(str(latest, "storeId"))) {
                        all.add(issueJson(i, user));
                    }
                }
                return page(all, r);
            }
            case "GET /api/store/list/follow/v3": {
                List<JsonObject> all = new ArrayList<>();
                for (String s : list(needUser(r), "follows")) {
                    if (num(stores.get(s), "resourceType") == 9) {
                        all.add(issueJson(latestIssue(s), user));
                    }
                }
                return page(all, r);
            }
            case "GET /api/store/list/follow":
            case "GET /api/store/list/dislike": {
                needUser(r);
                JsonObject owner = found(users.get(r.q("userId").isEmpty() ? str(user, "userId") : r.q("userId")), "用户");
                List<JsonObject> all = new ArrayList<>();
                for (String s : list(owner, p.endsWith("follow") ? "follows" : "dislikes")) {
                    all.add(storeJson(stores.get(s), user));
                }
                return page(all, r);
            }
            case "GET /api/article/visit/list":
            case "GET /api/article/resource/fav/list": {
                boolean visits = p.contains("visit");
                List<JsonObject> all = new ArrayList<>();
                for (String v : list(needUser(r), visits ? "visits" : "favorites")) {
                    String[] parts = v.split(" ");
                    JsonObject o = articleJson(articles.get(parts[0]), user);
                    if (visits) {
                        o.addProperty("visitDay", parts[1]);
                        o.addProperty("visitTime", parts[2]);
                    }
                    all.add(o);
                }
                return page(all, r);
            }
            case "POST /api/store/follow":
            case "POST /api/store/dislike": {
                needUser(r);
                String storeId = found(stores.get(r.q("storeId")), "出版者").get("storeId").getAsString();
                boolean follow = p.endsWith("follow");
                List<String> add = list(user, follow ? "follows" : "dislikes");
                if (!add.contains(storeId)) {
                    add.add(0, storeId);
                }
                list(user, follow ? "dislikes" : "follows").remove(storeId);
                return storeJson(stores.get(storeId), user);
            }
            case "GET /api/store/topic/articles":
            case "GET /api/store/column/articles": {
                String container = r.q(p.contains("topic") ? "storeId" : "columnId");
                found(p.contains("topic") ? stores.get(container) : columns.get(container), "栏目");
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject a : siblings(container)) {
                    all.add(articleJson(a, user));
                }
                return page(all, r);
            }
            case "GET /api/search/stores":
            case "GET /api/search/stores/":
                return page(searchStores(r, user), r);
            case "GET /api/search/articles":
                return page(searchArticles(r, user), r);
            case "GET /api/search/stores/v2": {
                JsonObject found = page(searchStores(r, user), r);
                JsonObject arts = page(searchArticles(r, user), r);
                JsonObject o = new JsonObject();
                o.add("total", found.get("total"));
                o.add("stores", found.get("items"));
                o.add("articleTotal", arts.get("total"));
                o.add("articles", arts.get("items"));
                return o;
            }
            case "GET /api/pay/member/services":
                return page(new ArrayList<>(cards.values()), r);
            case "POST /api/pay/wxorder":
            case "POST /api/pay/order":
            case "POST /api/pay/hworder":
                return createOrder(r, needUser(r), id);
            case "POST /api/user/send/sms": {
                String mobile = mobile(r.json("mobile"));
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile, code.substring(0, 4 + random.nextInt(3)));
                return new JsonObject();
            }
            case "POST /api/user/login/bysms": {
                String mobile = checkSms(r.json("mobile"), r.json("code"));
                JsonObject u = findUser("userMobile", mobile);
                if (u == null) {
                    u = newUser("用户" + mobile.substring(7), 2);
                    u.addProperty("userMobile", mobile);
                    u.addProperty("isBindMobile", 1);
                }
                return login(u);
            }
            case "POST /api/user/thirdlogin": {
                String union = r.json("unionId").isEmpty() ? r.json("uid") : r.json("unionId");
                if (union.isEmpty()) {
                    throw new ApiError(4000, "授权信息缺失");
                }
                JsonObject u = findUser("unionId", union);
                if (u == null) {
                    u = newUser(r.json("nickName"), 1);
                    u.addProperty("displayImage", r.json("headImg"));
                    u.addProperty("isSnsUser", 1);
                    u.addProperty("snsId", r.integer("snsId", 3));
                    bindSns(u, r);
                }
                return login(u);
            }
            case "PUT /api/user/bindmobile/sms": {
                needUser(r);
                String mobile = checkSms(r.q("mobile"), r.q("code"));
                JsonObject other = findUser("userMobile", mobile);
                if (other != null && other != user) {
                    throw new ApiError(4003, "该手机号已绑定其他账号");
                }
                user.addProperty("userMobile", mobile);
                user.addProperty("isBindMobile", 1);
                return userJson(user, null);
            }
            case "PUT /api/user/bindsns": {
                needUser(r);
                JsonObject other = findUser("unionId", r.json("unionId").isEmpty() ? r.json("uid") : r.json("unionId"));
                if (other != null && other != user) {
                    throw new ApiError(4003, "该账号已绑定其他用户");
                }
                bindSns(user, r);
                return userJson(user, null);
            }
            case "PUT /api/user/unbindsns": {
                needUser(r);
                int sns = r.integer("snsId", 0);
                String flag = snsFlag(sns);
                if (num(user, flag) != 1) {
                    throw new ApiError(4000, "尚未绑定该账号");
                }
                if (num(user, "isSnsUser") == 1 && num(user, "snsId") == sns) {
                    throw new ApiError(4003, "主账号不能解绑");
                }
                user.addProperty(flag, 0);
                if (sns == 3) {
                    user.remove("unionId");
                }
                return userJson(user, null);
            }
            case "PUT /api/user": {
                needUser(r);
                for (String key : new String[]{"username", "intro", "gender", "dateBirth", "place", "email", "note"}) {
                    if (r.json != null && r.json.has(key)) {
                        if (key.equals("username") && r.json(key).trim().isEmpty()) {
                            throw new ApiError(4000, "昵称不能为空");
                        }
                        user.addProperty(key, r.json(key));
                    }
                }
                return userJson(user, null);
            }
            case "POST /api/user/displayimage":
                needUser(r).addProperty("displayImage", saveUpload(r, 0));
                return userJson(user, r.token);
            case "POST /api/resource/coverImage": {
                needUser(r);
                String url = saveUpload(r, 0);
                BufferedImage image = ImageIO.read(new ByteArrayInputStream(uploads.get(url)));
                JsonObject o = new JsonObject();
                o.addProperty("url", url);
                o.addProperty("width", r.integer("width", image == null ? 0 : image.getWidth()));
                o.addProperty("height", r.integer("height", image == null ? 0 : image.getHeight()));
                return o;
            }
            case "POST /manage/product/upload/images": {
                needUser(r);
                JsonArray urls = new JsonArray();
                for (int i = 0; i < r.files.size(); i++) {
                    urls.add(saveUpload(r, i));
                }
                return urls;
            }
        }
        if (r.method.equals("GET") && p.startsWith("/api/store/v3/")) {
            JsonObject o = storeJson(found(stores.get(id), "出版者"), user);
            o.addProperty("showIntro", 1);
            o.add("resource", num(o, "resourceType") == 9 ? issueJson(latestIssue(id), user) : null);
            return o;
        }
        if (r.method.equals("GET") && p.startsWith("/api/article/resource/app/v3/")) {
            JsonObject a = found(articles.get(id), "文章");
            visit(user, id);
            return articleDetail(a, user);
        }
        if (r.method.equals("DELETE") && (p.startsWith("/api/store/follow/") || p.startsWith("/api/store/dislike/"))) {
            List<String> from = list(needUser(r), p.startsWith("/api/store/follow/") ? "follows" : "dislikes");
            if (!from.remove(id)) {
                throw new ApiError(4000, "未关注或未屏蔽该出版者");
            }
            return storeJson(found(stores.get(id), "出版者"), user);
        }
        if (r.method.equals("GET") && p.startsWith("/api/user/")) {
            JsonObject u = found(users.get(id), "用户");
            return userJson(u, u == needUser(r) ? r.token : null);
        }
        if (r.method.equals("GET") && (p.startsWith("/app/article/") || p.startsWith("/article/"))) {
            return articlePage(r, articles.get(id), user);
        }
        if (r.method.equals("GET") && p.startsWith("/static/")) {
            return image(r, p);
        }
        return null;
    }

    private JsonObject columnJson(JsonObject s, JsonObject user) {
        JsonObject store = storeJson(s, user);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"resourceId", "resourceName", "resourceType", "mainColor", "isFollow", "isDislike"}) {
            o.add(key, store.get(key));
        }
        o.addProperty("id", str(s, "storeId"));
        o.addProperty("startId", str(s, "storeId"));
        o.addProperty("subTitle", str(s, "intro"));
        o.addProperty("templateType", 101);
        JsonArray items = new JsonArray();
        for (JsonObject a : articles.values()) {
            if (str(a, "storeId").equals(str(s, "storeId")) && items.size() < 3) {
                items.add(articleJson(a, user));
            }
        }
        o.add("resources", items);
        return o;
    }

    /** An issue id gives that issue; a magazine store id gives its newest issue. */
    private JsonObject latestIssue(String id) {
        if (issues.containsKey(id)) {
            return issues.get(id);
        }
        for (JsonObject i : issues.values()) {
            if (str(i, "storeId").equals(id)) {
                return i;
            }
        }
        throw new ApiError(4004, "期刊不存在");
    }

    private String keyword(Req r) {
        String name = r.q("name").trim().toLowerCase();
        if (name.isEmpty()) {
            throw new ApiError(4000, "请输入搜索关键字");
        }
        return name;
    }

    private List<JsonObject> searchStores(Req r, JsonObject user) {
        String name = keyword(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject s : stores.values()) {
            if (str(s, "storeName").toLowerCase().contains(name)) {
                all.add(storeJson(s, user));
            }
        }
        return all;
    }

    /** SearchResourceItem: resourceId is the article id, resourceListId its issue, column or topic. */
    private List<JsonObject> searchArticles(Req r, JsonObject user) {
        String name = keyword(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : articles.values()) {
            if (str(a, "title").toLowerCase().contains(name)) {
                JsonObject o = articleJson(a, user);
                o.addProperty("resourceListId", str(a, "resourceId"));
                o.addProperty("resourceId", str(a, "articleId"));
                o.addProperty("resourceName", str(a, "title"));
                // search hits carry no display template: the app picks its own
                o.remove("templateType");
                all.add(o);
            }
        }
        return all;
    }

    private static String mobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(4000, "手机号格式不正确");
        }
        return mobile;
    }

    private String checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile(mobile)))) {
            throw new ApiError(4000, "验证码错误");
        }
        smsCodes.remove(mobile);
        return mobile;
    }

    private JsonObject findUser(String key, String value) {
        for (JsonObject u : users.values()) {
            if (!value.isEmpty() && str(u, key).equals(value)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject newUser(String name, int loginType) {
        JsonObject u = new JsonObject();
        String id = "u" + (users.size() + 1);
        u.addProperty("userId", id);
        u.addProperty("username", name);
        u.addProperty("createdAt", day(new Date()));
        u.addProperty("loginType", loginType);
        u.addProperty("isNew", true);
        users.put(id, u);
        return u;
    }

    private JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "userId"));
        JsonObject o = userJson(u, token);
        u.addProperty("isNew", false);
        return o;
    }

    private static String snsFlag(int sns) {
        switch (sns) {
            case 1: return "isBindQQ";
            case 2: return "isBindSina";
            case 3: return "isBindWx";
            case 4: return "isBindHuawei";
            default: throw new ApiError(4000, "不支持的第三方平台");
        }
    }

    private static void bindSns(JsonObject u, Req r) {
        u.addProperty(snsFlag(r.integer("snsId", 3)), 1);
        u.addProperty("openId", r.json("uid"));
        u.addProperty("unionId", r.json("unionId").isEmpty() ? r.json("uid") : r.json("unionId"));
    }

    /** The order is created unpaid; only markPaid pays it. */
    private JsonObject createOrder(Req r, JsonObject user, String channel) {
        String resourceId = r.json("resourceId");
        JsonObject item = cards.containsKey(resourceId) ? cards.get(resourceId)
                : issues.containsKey(resourceId) ? issues.get(resourceId) : articles.get(resourceId);
        if (item == null) {
            throw new ApiError(4004, "商品不存在");
        }
        JsonObject o = new JsonObject();
        String orderId = "o" + nextId++;
        o.addProperty("orderId", orderId);
        o.addProperty("userId", str(user, "userId"));
        o.addProperty("resourceId", resourceId);
        o.addProperty("resourceName", item.has("name") ? str(item, "name")
                : str(item, item.has("title") ? "title" : "resourceName"));
        o.addProperty("price", str(item, "price").isEmpty() ? "2.00" : str(item, "price"));
        o.addProperty("payType", r.integer("payType", 0));
        o.addProperty("channel", channel);
        o.addProperty("status", 0);
        o.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        orders.put(orderId, o);
        return o;
    }

    private String saveUpload(Req r, int index) {
        if (r.files.size() <= index) {
            throw new ApiError(4000, "请选择图片");
        }
        String url = base + "static/uploads/" + nextId++ + "-" + r.fileNames.get(index);
        uploads.put(url, r.files.get(index));
        return url;
    }

    private Object image(Req r, String path) throws IOException {
        byte[] upload = uploads.get(base + path.substring(1));
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        r.replyType = ext.equals("png") ? "image/png" : ext.matches("jpe?g") ? "image/jpeg" : "application/octet-stream";
        if (upload != null) {
            return upload;
        }
        if (path.startsWith("/static/uploads/") || !ext.equals("png")) {
            return null;
        }
        // Any other .png is drawn on the fly: a small square in a colour taken from its name.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0xffffff;
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The page ArticleUrls points the reader at: full text when the user may read it. */
    private Object articlePage(Req r, JsonObject a, JsonObject user) {
        if (a == null) {
            return null;
        }
        visit(user, str(a, "articleId"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(str(a, "title"))).append("</title></head><body><h1>").append(esc(str(a, "title")))
                .append("</h1><p class=\"author\">").append(esc(str(a, "author"))).append("</p>");
        if (canRead(a, user)) {
            for (String line : str(a, "content").split("\n")) {
                html.append("<p>").append(esc(line)).append("</p>");
            }
        } else {
            html.append("<p>").append(esc(str(a, "summary"))).append("</p><p class=\"locked\">开通会员后阅读全文</p>");
        }
        r.replyType = "text/html;charset=UTF-8";
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: query and form fields, a JSON body, uploaded files, the login token. */
    private static class Req {
        final String method;
        final String path;
        final String token;
        final Map<String, String> fields = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        final List<String> fileNames = new ArrayList<>();
        JsonObject json;
        String replyType;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            parse(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            byte[] body = readAll(ex.getRequestBody());
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("application/json") && body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : null;
            } else if (type.startsWith("multipart/")) {
                multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (type.startsWith("image/")) {
                files.add(body);
                fileNames.add("image." + type.substring(6).replace("*", "png"));
            }
            String header = ex.getRequestHeaders().getFirst("accesskey");
            token = header != null ? header : q("accesskey");
        }

        private void parse(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        private void multipart(byte[] body, String contentType) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || name.start() > split) {
                    continue;
                }
                String head = part.substring(0, split);
                String data = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    files.add(bytes);
                    fileNames.add(file.group(1).replaceAll("[^A-Za-z0-9._-]", "_"));
                } else {
                    fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        String q(String key) {
            String v = fields.get(key);
            return v == null ? json(key) : v;
        }

        String json(String key) {
            JsonElement e = json == null ? null : json.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        int integer(String key, int fallback) {
            String v = q(key);
            return v.isEmpty() ? fallback : Integer.parseInt(v.trim());
        }
    }
}
