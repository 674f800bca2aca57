package com.zalnotix.android.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's API server (which can't be had): the endpoints of ServerApiService that
 * the app's jobs call, answered from this server's own state in the {code, success, msg, data}
 * envelope. Users sign in (POST users) with a JSON "data" part and get a token, which every other
 * request sends in the "token" header: an unknown token is answered with code 10007, one whose
 * user signed out with 10006. Start: java ... ApiServer [port], on 127.0.0.1 (0 takes a free port).
 */
public class ApiServer {
    public static final int HEART_MATCH_LIMIT = 20;
    public static final int HEART_UNLOCK_LIMIT = 5;
    public static final int DREAM_LOVER_UNLOCK_LIMIT = 3;
    public static final int PAGE_SIZE = 10;
    public static final long DISCOUNT_TIME = 30 * 60 * 1000L;
    public static final long VIP_TIME = 30 * 24 * 3600 * 1000L;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private long nextId = 10001;
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Set<String> signedOut = new LinkedHashSet<>();
    private final Set<String> bannedDevices = new HashSet<>();
    private final Map<Long, JsonObject> pushSettings = new HashMap<>();
    private final Map<Long, Set<Long>> blackLists = new HashMap<>();
    /** friends.get(a).get(b): a's side of the relation to b: type, collect, onlineNotification. */
    private final Map<Long, Map<Long, JsonObject>> friends = new HashMap<>();
    /** heartLikes.get(a): the users a has liked in heartbeat matching. */
    private final Map<Long, Set<Long>> heartLikes = new HashMap<>();
    private final Map<Long, List<Long>> heartSeen = new HashMap<>();
    private final Map<Long, Set<Long>> heartUnlocked = new HashMap<>();
    private final Map<Long, Integer> dreamLoverUnlocks = new HashMap<>();
    private final Map<Long, JsonObject> awards = new HashMap<>();
    public final List<JsonObject> reports = new ArrayList<>();
    public final List<JsonObject> evaluations = new ArrayList<>();
    public final List<JsonObject> pushTokens = new ArrayList<>();
    /** The anchor ids whose fairy board videos were shown, in order. */
    public final List<String> exposures = new ArrayList<>();
    /** Prices by commodity type (0 gender, 1 video call, 3 dream lover, 4 heart unlock, 5 charge chat; 2 gifts). */
    private final JsonArray commodities = new JsonArray();
    private final JsonArray products = new JsonArray();
    private final JsonArray vipProducts = new JsonArray();
    /** The limited offer, and when each user's offer ends (it starts at the user's first look and ends when bought). */
    private final JsonObject discount;
    private final Map<Long, Long> discountEnds = new HashMap<>();
    private final Set<String> usedPurchaseTokens = new HashSet<>();
    private final Map<Long, JsonObject> vips = new HashMap<>();
    /** The user config every user gets (store and offer styles, the translation allowance). */
    private final JsonObject userConfig = new JsonObject();

    public ApiServer(int port) throws IOException {
        int[][] prices = {{0, 10}, {1, 60}, {3, 30}, {4, 20}, {5, 5}, {2, 10}, {2, 99}};
        for (int[] price : prices) {
            JsonObject item = new JsonObject();
            item.addProperty("type", price[0]);
            item.addProperty("value", price[1]);
            commodities.add(item);
        }
        int[][] packages = {{100, 99}, {550, 499}, {1200, 999}};
        for (int i = 0; i < packages.length; i++) {
            JsonObject product = new JsonObject();
            product.addProperty("packageId", String.valueOf(i + 1));
            product.addProperty("gold", packages[i][0]);
            product.addProperty("price", packages[i][1] / 100.0);
            product.addProperty("currencySymbol", "$");
            product.addProperty("isHot", i == 1 ? 1 : 0);
            JsonArray channels = new JsonArray();
            channels.add(channel("diamond_" + packages[i][0], packages[i][0], packages[i][1]));
            product.add("productChannels", channels);
            products.add(product);
        }
        discount = new JsonObject();
        discount.addProperty("packageId", "offer");
        discount.addProperty("gold", 300);
        discount.addProperty("price", 0.99);
        discount.addProperty("originalPrice", 2.99);
        discount.addProperty("currencySymbol", "$");
        JsonArray offerChannels = new JsonArray();
        offerChannels.add(channel("diamond_offer", 300, 99));
        discount.add("productChannels", offerChannels);
        JsonObject vip = new JsonObject();
        vip.addProperty("packageId", "vip_month");
        vip.addProperty("price", 9.99);
        vip.addProperty("currencySymbol", "$");
        JsonArray vipChannels = new JsonArray();
        vipChannels.add(channel("vip_month", 0, 999));
        vip.add("productChannels", vipChannels);
        vipProducts.add(vip);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private static JsonObject channel(String productId, int gold, int cents) {
        JsonObject item = new JsonObject();
        item.addProperty("channel", 0);
        item.addProperty("channelName", "Google Play");
        item.addProperty("platformProductId", productId);
        item.addProperty("gold", gold);
        item.addProperty("price", cents / 100.0);
        item.addProperty("currencySymbol", "$");
        return item;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + server.url() + " (run the app with -Dapi.url=" + server.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static class Reply extends RuntimeException {
        final int code;

        Reply(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "").replaceFirst("/app/[^/]+/", "/app/V/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Long uid = null;
            if (!(method.equals("POST") && path.equals("api/user/app/V/users"))) {
                uid = signedIn(exchange.getRequestHeaders().getFirst("token"));
            }
            JsonElement data = route(method, path, query, body, contentType, uid);
            envelope.addProperty("code", 0);
            envelope.addProperty("success", true);
            envelope.addProperty("msg", "ok");
            envelope.add("data", data);
        } catch (Reply reply) {
            if (reply.code == 404) {
                status = 404;
            }
            envelope.addProperty("code", reply.code);
            envelope.addProperty("success", false);
            envelope.addProperty("msg", reply.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            envelope.addProperty("code", 400);
            envelope.addProperty("msg", String.valueOf(e));
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private long signedIn(String token) {
        if (token != null && signedOut.contains(token)) {
            throw new Reply(10006, "token expired");
        }
        Long uid = token == null ? null : tokens.get(token);
        if (uid == null) {
            throw new Reply(10007, "token invalid");
        }
        return uid;
    }

    private JsonElement route(String method, String path, Map<String, String> query, byte[] body, String contentType, Long uid) {
        Matcher m;
        String route = method + " " + path;
        if (route.equals("POST api/user/app/V/users")) {
            return signIn(json(part(body, contentType, "data")));
        } else if (route.equals("PATCH api/user/app/V/users")) {
            return self(uid);
        } else if (route.equals("DELETE api/user/app/V/users")) {
            JsonObject user = self(uid);
            tokens.remove(user.get("token").getAsString());
            signedOut.add(user.get("token").getAsString());
            return user;
        } else if (route.equals("GET api/user/app/V/users")) {
            long other = Long.parseLong(query.get("uid"));
            return other == uid ? self(uid) : publicUser(other);
        } else if (route.equals("PUT api/user/app/V/users")) {
            return updateUser(uid, json(part(body, contentType, "data")));
        } else if (route.equals("GET api/user/app/V/user/config")) {
            return userConfig;
        } else if (route.equals("POST api/user/app/evaluation")) {
            JsonObject evaluation = json(body);
            evaluation.addProperty("from", uid);
            evaluations.add(evaluation);
            return JsonNull.INSTANCE;
        } else if (route.equals("POST api/push/app/token")) {
            JsonObject pushToken = json(body);
            pushToken.addProperty("from", uid);
            pushTokens.add(pushToken);
            return JsonNull.INSTANCE;
        } else if (route.equals("GET api/push/app/V/setting")) {
            return pushSettings.getOrDefault(uid, pushSetting(new JsonObject()));
        } else if (route.equals("POST api/push/app/V/setting")) {
            JsonObject setting = pushSetting(json(body));
            pushSettings.put(uid, setting);
            return setting;
        } else if (route.equals("GET api/friend/app/V/blacklist")) {
            List<JsonElement> list = new ArrayList<>();
            for (long blocked : blackLists.getOrDefault(uid, Set.of())) {
                list.add(publicUser(blocked));
            }
            return page("list", list, Integer.parseInt(query.get("page")), Integer.parseInt(query.get("size")));
        } else if (route.equals("POST api/friend/app/V/blacklist")) {
            long other = json(body).get("uid").getAsLong();
            publicUser(other);
            blackLists.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(other);
            return new JsonObject();
        } else if ((m = match("DELETE api/friend/app/V/blacklist/(\\d+)", route)) != null) {
            blackLists.getOrDefault(uid, new LinkedHashSet<>()).remove(Long.parseLong(m.group(1)));
            return JsonNull.INSTANCE;
        } else if (route.equals("POST api/friend/app/V/friend")) {
            JsonObject request = json(body);
            return postFriend(uid, request.get("friendUid").getAsLong(), request.get("action").getAsInt());
        } else if ((m = match("GET api/friend/app/V/friend/(\\d+)", route)) != null) {
            return relation(uid, Long.parseLong(m.group(1)));
        } else if (route.equals("PUT api/friend/app/V/friend")) {
            JsonObject request = json(body);
            JsonObject relation = relation(uid, request.get("friendUid").getAsLong());
            for (String flag : new String[]{"collect", "onlineNotification"}) {
                if (request.has(flag)) {
                    relation.add(flag, request.get(flag));
                }
            }
            return relation;
        } else if ((m = match("DELETE api/friend/app/V/friend/(\\d+)", route)) != null) {
            long other = Long.parseLong(m.group(1));
            friends.getOrDefault(uid, new HashMap<>()).remove(other);
            friends.getOrDefault(other, new HashMap<>()).remove(uid);
            return JsonNull.INSTANCE;
        } else if (route.equals("GET api/asset/app/V/user/gold")) {
            JsonObject gold = new JsonObject();
            gold.add("gold", self(uid).get("gold"));
            return gold;
        } else if (route.equals("GET api/asset/app/V/commodity")) {
            JsonArray result = new JsonArray();
            List<String> types = List.of(query.get("types").split(","));
            for (JsonElement item : commodities) {
                if (types.contains(item.getAsJsonObject().get("type").getAsString())) {
                    result.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("result", result);
            return data;
        } else if (route.equals("GET api/payment/app/V/product")) {
            JsonObject data = new JsonObject();
            if ("1".equals(query.get("type"))) {
                data.add("list", vipProducts);
                return data;
            }
            data.add("list", products);
            long left = discountEnds.computeIfAbsent(uid, k -> System.currentTimeMillis() + DISCOUNT_TIME) - System.currentTimeMillis();
            if (left > 0) {
                data.add("discount", discount);
                data.addProperty("discountLeftTime", left);
            }
            return data;
        } else if (route.equals("POST api/payment/app/V/google/order/product")) {
            JsonObject request = json(body);
            JsonObject product = purchased(products, request);
            if (product == null && productId(discount).equals(request.get("productId").getAsString())) {
                product = discount;
                discountEnds.put(uid, 0L);
            }
            if (product == null) {
                throw new Reply(30010, "no such product");
            }
            JsonObject user = self(uid);
            user.addProperty("gold", user.get("gold").getAsInt() + product.get("gold").getAsInt());
            JsonObject gold = new JsonObject();
            gold.add("gold", user.get("gold"));
            return gold;
        } else if (route.equals("POST api/payment/app/V/google/order/subscription")) {
            if (purchased(vipProducts, json(body)) == null) {
                throw new Reply(30010, "no such product");
            }
            JsonObject period = new JsonObject();
            long now = System.currentTimeMillis();
            period.addProperty("startTime", now);
            period.addProperty("expireTime", now + VIP_TIME);
            vips.put(uid, period);
            self(uid).addProperty("isVip", 1);
            return period;
        } else if (route.equals("GET api/asset/app/V/user/vip")) {
            return vips.getOrDefault(uid, new JsonObject());
        } else if (path.equals("api/asset/app/V/user/award")) {
            return award(method, uid, method.equals("GET") ? null : json(body));
        } else if (route.equals("GET api/match/app/V/heat/beat/match")) {
            return heartMatch(uid);
        } else if (route.equals("GET api/match/app/V/heat/beat/count")) {
            JsonObject count = new JsonObject();
            count.addProperty("count", HEART_MATCH_LIMIT - heartSeen.getOrDefault(uid, List.of()).size());
            return count;
        } else if (route.equals("POST api/match/app/V/heat/beat/like")) {
            JsonObject request = json(body);
            long other = request.get("uid").getAsLong();
            if (request.get("likeType").getAsInt() != 0) {
                heartLikes.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(other);
            }
            boolean mine = heartLikes.getOrDefault(uid, Set.of()).contains(other);
            boolean theirs = heartLikes.getOrDefault(other, Set.of()).contains(uid);
            JsonObject like = new JsonObject();
            like.addProperty("friendType", mine && theirs ? 1 : mine ? 0 : theirs ? 2 : -1);
            return like;
        } else if (route.equals("POST api/match/app/V/heat/beat/unlock")) {
            Set<Long> unlocked = heartUnlocked.computeIfAbsent(uid, k -> new LinkedHashSet<>());
            if (unlocked.size() >= HEART_UNLOCK_LIMIT) {
                throw new Reply(20000, "heartbeat unlock limit");
            }
            pay(uid, 4);
            unlocked.add(json(body).get("matchedUid").getAsLong());
            return JsonNull.INSTANCE;
        } else if (route.equals("POST api/feed/app/V/dream/lover")) {
            int unlocks = dreamLoverUnlocks.getOrDefault(uid, 0);
            if (unlocks >= DREAM_LOVER_UNLOCK_LIMIT) {
                throw new Reply(30001, "dream lover unlock limit");
            }
            publicUser(json(body).get("uid").getAsLong());
            pay(uid, 3);
            dreamLoverUnlocks.put(uid, unlocks + 1);
            return JsonNull.INSTANCE;
        } else if (route.equals("POST api/video/app/V/report")) {
            JsonObject report = json(part(body, contentType, "data"));
            report.addProperty("from", uid);
            report.addProperty("image", part(body, contentType, "image") != null);
            reports.add(report);
            return JsonNull.INSTANCE;
        } else if (route.equals("GET api/feed/app/V/recommend/fb/hot") || route.equals("GET api/feed/app/V/recommend/fb/language")) {
            List<JsonElement> videos = new ArrayList<>();
            for (JsonObject user : users.values()) {
                if (user.has("video") && !user.get("uid").getAsString().equals(String.valueOf(uid))) {
                    JsonObject video = new JsonObject();
                    video.add("uid", user.get("uid"));
                    video.add("name", user.get("name"));
                    video.add("videoUrl", user.get("video"));
                    videos.add(video);
                }
            }
            return page("records", videos, Integer.parseInt(query.get("page")), PAGE_SIZE);
        } else if (route.equals("POST api/feed/app/V/recommend/fb/exposure")) {
            exposures.addAll(List.of(query.get("anchorIds").split(",")));
            return JsonNull.INSTANCE;
        }
        throw new Reply(404, "no such endpoint: " + route);
    }

    private static String productId(JsonObject product) {
        return product.getAsJsonArray("productChannels").get(0).getAsJsonObject().get("platformProductId").getAsString();
    }

    /**
     * The product a store purchase buys; a purchase token is taken once only.
     */
    private JsonObject purchased(JsonArray list, JsonObject request) {
        String token = request.get("purchaseToken").getAsString();
        if (!usedPurchaseTokens.add(token)) {
            throw new Reply(30011, "purchase already used");
        }
        for (JsonElement product : list) {
            if (productId(product.getAsJsonObject()).equals(request.get("productId").getAsString())) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * This user's limited offer has run out.
     */
    public synchronized void expireDiscount(long uid) {
        discountEnds.put(uid, 0L);
    }

    /**
     * The shop sells nothing from now on.
     */
    public synchronized void clearProducts() {
        while (products.size() > 0) {
            products.remove(0);
        }
    }

    /**
     * Refuses every later sign-in from this device.
     */
    public synchronized void ban(String deviceId) {
        bannedDevices.add(deviceId);
    }

    /**
     * Sets a field of the user config, e.g. "bigStorePageDisplayTest" to "2" or "translateMaxCount" to "30".
     */
    public synchronized void setUserConfig(String name, String value) {
        userConfig.addProperty(name, value);
    }

    private JsonObject signIn(JsonObject data) {
        if (!data.has("deviceId") || data.get("deviceId").isJsonNull() || bannedDevices.contains(data.get("deviceId").getAsString())) {
            throw new Reply(10008, "device not allowed");
        }
        JsonObject user = null;
        for (JsonObject known : users.values()) {
            if (data.has("deviceId") && data.get("deviceId").equals(known.get("deviceId"))) {
                user = known;
            }
        }
        if (user == null) {
            user = data.deepCopy();
            user.addProperty("uid", nextId++);
            user.addProperty("gold", 0);
            user.addProperty("isVip", 0);
            user.addProperty("userType", 0);
            users.put(user.get("uid").getAsLong(), user);
        }
        String token = java.util.UUID.randomUUID().toString();
        user.addProperty("token", token);
        tokens.put(token, user.get("uid").getAsLong());
        return user;
    }

    private JsonObject self(long uid) {
        return users.get(uid);
    }

    private JsonObject publicUser(long uid) {
        JsonObject user = users.get(uid);
        if (user == null) {
            throw new Reply(404, "no such user: " + uid);
        }
        JsonObject copy = user.deepCopy();
        copy.remove("token");
        copy.remove("deviceId");
        copy.remove("gold");
        return copy;
    }

    private JsonObject updateUser(long uid, JsonObject request) {
        JsonObject user = self(uid);
        if (request.has("language")) {
            user.add("language", request.get("language"));
        }
        if (request.has("translateLanguage")) {
            JsonObject language = new JsonObject();
            language.add("code", request.get("translateLanguage"));
            user.add("translateLanguage", language);
        }
        if (request.has("adeptLanguage")) {
            JsonArray languages = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonElement code : request.getAsJsonArray("adeptLanguage")) {
                JsonObject language = new JsonObject();
                language.add("code", code);
                languages.add(language);
                names.add(Locale.forLanguageTag(code.getAsString()).getDisplayName(Locale.ENGLISH));
            }
            user.add("adeptLanguages", languages);
            user.addProperty("speakLanguage", String.join(", ", names));
        }
        return user;
    }

    private static JsonObject pushSetting(JsonObject request) {
        JsonObject setting = new JsonObject();
        for (String name : new String[]{"messageNotice", "callNotice", "friendOnlineNotice", "likeNotice"}) {
            setting.addProperty(name, request.has(name) ? request.get(name).getAsInt() : 1);
        }
        return setting;
    }

    /**
     * a's side of the relation to b; type -1 none, 0 a asked, 1 friends, 2 b asked.
     */
    private JsonObject relation(long a, long b) {
        publicUser(b);
        return friends.computeIfAbsent(a, k -> new HashMap<>()).computeIfAbsent(b, k -> {
            JsonObject relation = new JsonObject();
            relation.addProperty("friendUid", b);
            relation.addProperty("type", -1);
            relation.addProperty("collect", 0);
            relation.addProperty("onlineNotification", 0);
            return relation;
        });
    }

    private JsonObject postFriend(long uid, long other, int action) {
        JsonObject mine = relation(uid, other);
        JsonObject theirs = relation(other, uid);
        if (mine.get("type").getAsInt() == 2) {
            mine.addProperty("type", 1);
            theirs.addProperty("type", 1);
        } else if (action == 0 && mine.get("type").getAsInt() != 1) {
            mine.addProperty("type", 0);
            theirs.addProperty("type", 2);
        }
        return mine;
    }

    /**
     * One award a user: GET shows it while open, POST marks it shown, PUT takes its gold once.
     */
    private JsonElement award(String method, long uid, JsonObject request) {
        JsonObject award = awards.computeIfAbsent(uid, k -> {
            JsonObject open = new JsonObject();
            open.addProperty("code", "free_diamond");
            open.addProperty("id", uid);
            open.addProperty("gold", 20);
            open.addProperty("expireTime", 60);
            open.addProperty("state", "open");
            return open;
        });
        String state = award.get("state").getAsString();
        if (method.equals("GET")) {
            return state.equals("open") ? award : JsonNull.INSTANCE;
        }
        if (!award.get("code").equals(request.get("code")) || award.get("id").getAsLong() != request.get("id").getAsLong()) {
            throw new Reply(20005, "no such award");
        }
        if (!state.equals("open")) {
            throw new Reply(20006, "award already " + state);
        }
        JsonObject result = new JsonObject();
        if (method.equals("PUT")) {
            JsonObject user = self(uid);
            user.addProperty("gold", user.get("gold").getAsInt() + award.get("gold").getAsInt());
            award.addProperty("state", "taken");
            result.add("gold", user.get("gold"));
        } else {
            award.addProperty("shown", System.currentTimeMillis());
        }
        return result;
    }

    private JsonElement heartMatch(long uid) {
        List<Long> seen = heartSeen.computeIfAbsent(uid, k -> new ArrayList<>());
        if (seen.size() >= HEART_MATCH_LIMIT) {
            throw new Reply(40004, "heart match limit");
        }
        for (long other : users.keySet()) {
            if (other != uid && !seen.contains(other) && !blackLists.getOrDefault(uid, Set.of()).contains(other)) {
                seen.add(other);
                JsonObject match = publicUser(other);
                match.add("matchedUid", match.remove("uid"));
                match.addProperty("ratio", 100 - seen.size() % 50);
                match.addProperty("time", 15);
                // The first match is free; later ones stay locked until unlocked.
                match.addProperty("lock", seen.size() > 1 && !heartUnlocked.getOrDefault(uid, Set.of()).contains(other));
                return match;
            }
        }
        return JsonNull.INSTANCE;
    }

    private void pay(long uid, int commodityType) {
        JsonObject user = self(uid);
        int price = 0;
        for (JsonElement item : commodities) {
            if (item.getAsJsonObject().get("type").getAsInt() == commodityType) {
                price = item.getAsJsonObject().get("value").getAsInt();
            }
        }
        if (user.get("gold").getAsInt() < price) {
            throw new Reply(20001, "not enough diamonds");
        }
        user.addProperty("gold", user.get("gold").getAsInt() - price);
    }

    private static JsonObject page(String name, List<JsonElement> all, int page, int size) {
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            items.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(name, items);
        data.addProperty("current", page);
        data.addProperty("pages", (all.size() + size - 1) / size);
        return data;
    }

    private static Matcher match(String pattern, String route) {
        Matcher m = Pattern.compile(pattern).matcher(route);
        return m.matches() ? m : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JsonObject json(byte[] body) {
        return body == null || body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * The content of the form part with this name, or null.
     */
    private static byte[] part(byte[] body, String contentType, String name) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) {
            return null;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split > 0 && part.substring(0, split).contains("name=\"" + name + "\"")) {
                String content = part.substring(split + 4);
                return content.substring(0, content.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }
}
