// Stands in for the app center's servers on loopback: the API of MainApiService, the account server (api/access_token, user_info, refresh_token, logout) and the event log /log/v1/event.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * One HTTP server that answers every path from the data file AppServerData.json, which it loads
 * fresh on each start (so each start begins from the same state). POST bodies are the app's
 * RequestBody JSON ({"logRecord": {...}, "queries": {...}}); answers are {"code", "message", "data"}.
 * GETs (impression and click URLs, images, files) are answered and recorded in {@link #fetched}.
 */
public final class AppServer {
    static final int GIFT_ALREADY_BOUND = 1000113;
    static final int GIFT_NO_CODES_LEFT = 1000114;
    static final int GIFT_ENDED = 1000115;
    static final int GIFT_UNKNOWN = 1004;
    static final int BAD_SIGN = 1005;
    static final int ALREADY_SIGNED_IN = 1100002;
    static final int OFFER_ALREADY_ACCEPTED = 1100003;
    static final int OUT_OF_STOCK = 1100009;
    static final int NOT_ENOUGH_POINTS = 1100010;
    static final int GOODS_DELISTED = 1100012;
    static final int BAD_TOKEN = 1001;

    /** Bodies that reached the event log, in arrival order. */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    /** Path and query of every GET received, in arrival order. */
    public final List<String> fetched = new CopyOnWriteArrayList<>();

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final JsonObject user;
    private int orderCount;
    private final Map<String, byte[]> uploads = new HashMap<>();

    /** Serves on loopback at the port of the given base URL (the setting api_base_url) until stop(). */
    public static AppServer start(String baseUrl) throws IOException {
        return new AppServer(URI.create(baseUrl));
    }

    private AppServer(URI uri) throws IOException {
        base = uri.getScheme() + "://" + uri.getAuthority();
        String text;
        try (InputStream in = AppServer.class.getResourceAsStream("AppServerData.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        data = JsonParser.parseString(text.replace("{server}", base)).getAsJsonObject();
        user = data.getAsJsonObject("user");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The live list of one kind in the data (games, videos, preregistrations...), for a test that makes its own data. */
    public JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    /** Requests are handled one at a time on the server's thread, so the state needs no lock. */
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                fetched.add(ex.getRequestURI().toString());
                // a downloadable game's click URL is its tracked download link: it leads on to the apk
                JsonObject clicked = path.startsWith("/track/click/") ? find(arr("games"), Long.parseLong(path.substring(13))) : null;
                if (clicked != null && clicked.get("gameType").getAsInt() == 1) {
                    ex.getResponseHeaders().set("Location", clicked.get("downloadUrl").getAsString());
                    ex.sendResponseHeaders(302, -1);
                    ex.close();
                    return;
                }
                // a Play Store game's click URL leads on to its store page, by a redirect in the page as offer links do
                String page = clicked != null ? "<html><head><meta http-equiv=\"refresh\" content=\"0;url=https://play.google.com/store/apps/details?id="
                        + clicked.get("packageName").getAsString() + "\"></head></html>" : path.endsWith(".html") ? HELP_PAGE : null;
                out = page != null ? page.getBytes(StandardCharsets.UTF_8) : uploads.containsKey(path) ? uploads.get(path) : path.endsWith(".png") ? png(path)
                        : path.startsWith("/apk/") ? apk(path) : path.startsWith("/video/") ? wav() : path.startsWith("/patch/") ? file(path) : new byte[0];
                type = page != null ? "text/html; charset=utf-8" : path.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else {
                JsonObject answer = answer(path, body);
                out = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
        } else if (path.startsWith("/apk/") && "GET".equals(ex.getRequestMethod())) {
            sendFile(ex, out);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    /**
     * An apk as a download server sends it: the part a "Range: bytes=from-[to]" header asks for (206), and at a
     * network's pace (4 KiB every 10 ms), so a download takes time to run, and can be paused and continued.
     */
    private static void sendFile(HttpExchange ex, byte[] file) throws IOException {
        java.util.regex.Matcher range = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)")
                .matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        int from = 0;
        int to = file.length - 1;
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range.matches() && Integer.parseInt(range.group(1)) < file.length) {
            from = Integer.parseInt(range.group(1));
            to = range.group(2).isEmpty() ? to : Math.min(to, Integer.parseInt(range.group(2)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
            ex.sendResponseHeaders(206, to - from + 1);
        } else {
            ex.sendResponseHeaders(200, file.length);
        }
        try (OutputStream body = ex.getResponseBody()) {
            for (int at = from; at <= to; at += 4096) {
                body.write(file, at, Math.min(4096, to + 1 - at));
                body.flush();
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            // the client stopped reading (a paused or cancelled download)
        }
    }

    private JsonObject answer(String path, String body) {
        switch (path) {
            case "/log/v1/event":
                events.add(JsonParser.parseString(body).getAsJsonObject());
                return ok(null);
            case "/api/access_token": // the server auth code Google's sign-in gave the app for the user
                return user.get("serverAuthCode").getAsString().equals(form(body).get("code")) ? tokens() : result(BAD_TOKEN, null);
            case "/api/refresh_token":
                return refreshToken(form(body).get("refresh_token"));
            case "/api/user_info":
                return userInfo(form(body));
            case "/api/logout":
                return logout(form(body));
        }
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject q = request.has("queries") && request.get("queries").isJsonObject()
                ? request.getAsJsonObject("queries") : new JsonObject();
        JsonObject log = request.has("logRecord") && request.get("logRecord").isJsonObject()
                ? request.getAsJsonObject("logRecord") : new JsonObject();
        JsonObject home = data.getAsJsonObject("home");
        JsonObject offers = data.getAsJsonObject("offers");
        switch (path) {
            case "/game/v2.5/detail": return found(gameDetail(num(q, "id", 0)));
            case "/update/v2.5/list": return ok(list(appsUpdate(q.getAsJsonObject("apps"))));
            case "/activity/v2.5/detail": return found(withGames(find(arr("activities"), num(q, "id", 0))));
            case "/activity/v2.5/list": return ok(page(arr("activities"), q));
            case "/category/v2.5/list": return ok(categories());
            case "/category/v2.5/detail": return ok(page(distinct(where(arr("games"), "categoryId", num(q, "id", 0))), q));
            case "/category/v2.5/hot": return ok(list(where(arr("categories"), "hot", 1)));
            case "/recommend/v2.5/detail": return found(withGames(find(arr("editors"), num(q, "id", 0))));
            case "/recommend/v2.5/list": return ok(page(withGames(arr("editors")), q));
            case "/home/v2.5/recommend": return ok(list(pick(arr("editors"), home.getAsJsonArray("editors"))));
            case "/gift/v2.5/detail": return found(gift(find(arr("gifts"), num(q, "id", 0))));
            case "/gift/v2.5/list": return ok(page(gifts(arr("gifts")), q));
            case "/home/v2.5/hot": return ok(list(pick(arr("games"), home.getAsJsonArray("hot"))));
            case "/hot/v2.5/list": return ok(page(pick(arr("games"), offers.getAsJsonArray("hot")), q));
            case "/popular/application/v2.5/list": return ok(list(pick(arr("games"), home.getAsJsonArray("applications"))));
            case "/popular/banner/v2.5/list": return ok(list(arr("banners")));
            case "/popular/videos/v2.5/list": return ok(list(arr("videos")));
            case "/welfare/v2.5/home/list": return ok(list(arr("welfare")));
            case "/shortcut/v2.5/home/list": return ok(list(arr("shortcuts")));
            case "/cross/v2.5home/list": return ok(list(pick(arr("games"), home.getAsJsonArray("cross"))));
            case "/cross/v2.5/list": return ok(page(pick(arr("games"), offers.getAsJsonArray("cross")), q));
            case "/recharge/v2.5/home/list": return ok(list(pick(arr("games"), home.getAsJsonArray("recharge"))));
            case "/recharge/v2.5/list": return ok(page(pick(arr("games"), offers.getAsJsonArray("recharge")), q));
            case "/rank/v2.5/detail": return ok(page(ranking((int) num(q, "rankType", 1)), q));
            case "/popular/top/v2.5/list": return ok(list(pick(arr("games"), home.getAsJsonArray("topCharts"))));
            case "/search/v2.5/rank/list": return ok(list(pick(arr("games"), arr("searchRanks"))));
            case "/search/v2.5/recommend/list": return ok(list(pick(arr("games"), arr("searchRecommends"))));
            case "/search/v2.5/result/list": return ok(search(str(q, "keyword"), q));
            case "/config/v2.5/info": return ok(data.get("config"));
            case "/preregistration/v2.5/list": return ok(page(arr("preregistrations"), q));
            case "/app/v2.5/update": return ok(appUpdate(num(q, "versionCode", 0)));
            case "/rom/v2.5/check": return ok(romCheck(str(q, "packageName"), str(log, "osVersion")));
            case "/cas/user/v2.5/info": return ok(userBase());
            case "/cas/user/v2.5/detail": return ok(userDetail());
            case "/cas/user/v2.5/update": return updateUser(q);
            case "/cas/user/v2.5/update/avatar": return uploadAvatar(str(q, "avatar"));
            case "/cas/point/v2.5/list": return ok(page(arr("points"), q));
            case "/cas/ware/v2.5/list": return ok(page(goods(false), q));
            case "/cas/ware/v2.5/home/list": return ok(list(goods(true)));
            case "/cas/ware/v2.5/buy": return buy(num(q, "id", 0));
            case "/cas/mission/v2.5/list": return ok(list(missions()));
            case "/cas/mission/v2.5/signIn/list": return ok(signInList());
            case "/cas/mission/v2.5/signIn": return signIn();
            case "/cas/notify/v2.5/list": return ok(page(arr("messages"), q));
            case "/cas/user/v2.5/valid/gift": return ok(page(userGifts(true), q));
            case "/cas/user/v2.5/invalid/gift": return ok(page(userGifts(false), q));
            case "/cas/user/v2.5/del/gift": return removeInvalidGifts();
            case "/cas/user/v2.5/bind/gift": return bindGift(num(q, "giftId", 0), str(q, "sign"), log);
            case "/cas/mission/v2.5/offer/list": return ok(dailyOffers(q.getAsJsonArray("packageNames")));
            case "/cas/mission/v2.5/accept/offer": return acceptOffer(num(q, "missionId", 0));
            case "/cas/order/v2.5/list": return ok(page(arr("orders"), q));
            case "/cas/order/v2.5/detail": return found(findBy(arr("orders"), "orderNo", str(q, "orderNo")));
            default: return null;
        }
    }

    // ---- games, lists and pages

    private JsonObject gameDetail(long id) {
        JsonObject game = find(arr("games"), id);
        if (game == null) return null;
        JsonObject detail = game.deepCopy();
        JsonArray channels = new JsonArray();
        for (JsonObject g : objects(where(arr("games"), "packageName", game.get("packageName").getAsString()))) {
            JsonObject c = new JsonObject();
            c.add("gameId", g.get("id"));
            c.add("typeId", g.get("apkTypeId"));
            c.add("typeCode", g.get("apkTypeCode"));
            c.add("typeTitle", g.get("apkTypeTitle"));
            c.add("icon", g.get("apkTypeIcon"));
            channels.add(c);
        }
        // a game of the Play Store (gameType 2) also lists the store as channel 0, which hands off through its clickUrl
        if (game.get("gameType").getAsInt() == 2) {
            JsonObject c = new JsonObject();
            c.addProperty("gameId", id);
            c.addProperty("typeId", 0);
            c.addProperty("typeCode", "GooglePlay");
            c.addProperty("typeTitle", "Google Play");
            c.addProperty("icon", base + "/img/channel-google-play.png");
            channels.add(c);
        }
        detail.add("apkTypeList", channels);
        return detail;
    }

    /** apps maps each installed package to its channel id; answers that channel's game. */
    private JsonArray appsUpdate(JsonObject apps) {
        JsonArray out = new JsonArray();
        for (JsonObject g : objects(arr("games"))) {
            JsonElement channel = apps.get(g.get("packageName").getAsString());
            if (channel != null && channel.getAsLong() == g.get("apkTypeId").getAsLong()) out.add(g);
        }
        return out;
    }

    private JsonObject categories() {
        JsonObject out = new JsonObject();
        out.add("gameList", where(arr("categories"), "type", 1));
        out.add("applicationList", where(arr("categories"), "type", 2));
        return out;
    }

    /** Games of the ranking's category type (1 games, 2 apps), highest value of its orderBy first. */
    private JsonArray ranking(int rankType) {
        JsonObject rule = findBy(arr("rankings"), "rankType", rankType);
        if (rule == null) return new JsonArray();
        String orderBy = rule.get("orderBy").getAsString();
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : objects(distinct(arr("games")))) {
            JsonObject category = find(arr("categories"), g.get("categoryId").getAsLong());
            if (category.get("type").getAsInt() == rule.get("categoryType").getAsInt()) games.add(g);
        }
        games.sort((a, b) -> Long.compare(b.get(orderBy).getAsLong(), a.get(orderBy).getAsLong()));
        JsonArray out = new JsonArray();
        games.forEach(out::add);
        return out;
    }

    /** Titles containing the keyword (any case), paged; related are other games of their categories. */
    private JsonObject search(String keyword, JsonObject q) {
        JsonArray result = new JsonArray();
        Set<JsonObject> found = new HashSet<>();
        Set<Long> categories = new HashSet<>();
        if (keyword != null && !keyword.trim().isEmpty()) {
            for (JsonObject g : objects(distinct(arr("games")))) {
                if (g.get("title").getAsString().toLowerCase().contains(keyword.trim().toLowerCase())) {
                    result.add(withGifts(g));
                    found.add(g);
                    categories.add(g.get("categoryId").getAsLong());
                }
            }
        }
        JsonArray related = new JsonArray();
        for (JsonObject g : objects(distinct(arr("games")))) {
            if (categories.contains(g.get("categoryId").getAsLong()) && !found.contains(g)) related.add(g);
        }
        JsonObject out = page(result, q);
        out.add("resultList", out.remove("list"));
        out.add("relatedList", related);
        return out;
    }

    /** A found game carries its gifts (peripheralVoList), each shown with the gift detail's label. */
    private JsonObject withGifts(JsonObject game) {
        JsonObject out = game.deepCopy();
        JsonArray gifts = new JsonArray();
        for (JsonObject gift : objects(where(arr("gifts"), "gameId", game.get("id").getAsLong()))) {
            JsonObject vo = new JsonObject();
            for (String key : new String[] {"id", "title", "description", "icon", "image"}) vo.add(key, gift.get(key));
            vo.addProperty("code", "giftDetail");
            gifts.add(vo);
        }
        out.add("peripheralVoList", gifts);
        return out;
    }

    /** A newer version than the caller's, with the size and md5 of the file served at its downloadUrl (a patch, updateType 2: at its path); else no data. */
    private JsonObject appUpdate(long versionCode) {
        JsonObject update = data.getAsJsonObject("appUpdate").deepCopy();
        if (versionCode >= update.get("versionCode").getAsLong()) return null;
        String url = update.get(update.get("updateType").getAsInt() == 2 ? "path" : "downloadUrl").getAsString();
        byte[] apk = file(URI.create(url).getPath());
        update.addProperty("size", apk.length);
        update.addProperty("md5", md5(apk));
        return update;
    }

    /** A game whose minimum ROM version's major number is above the device's OS version needs a ROM upgrade to it. */
    private JsonObject romCheck(String packageName, String osVersion) {
        JsonObject out = data.getAsJsonObject("rom").deepCopy();
        JsonObject game = findBy(arr("games"), "packageName", packageName);
        if (game != null) {
            out.add("appName", game.get("title"));
            out.add("icon", game.get("icon"));
            int needed = major(game.get("minRomVersion").getAsString());
            out.addProperty("needRomUp", needed > major(osVersion) ? 1 : 0);
            out.addProperty("romVersion", needed);
        }
        return out;
    }

    private static int major(String version) {
        java.util.regex.Matcher digits = java.util.regex.Pattern.compile("\\d+").matcher(String.valueOf(version));
        return digits.find() ? Integer.parseInt(digits.group()) : 0;
    }

    /** Page numbers start at 1; the answer carries the page and the page map. */
    private static JsonObject page(JsonArray all, JsonObject q) {
        int page = (int) Math.max(1, num(q, "page", 1));
        int size = (int) Math.max(1, num(q, "size", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject out = list(list);
        out.addProperty("totalPage", (all.size() + size - 1) / size);
        out.addProperty("totalSize", all.size());
        out.addProperty("pageNum", page);
        out.addProperty("pageSize", size);
        return out;
    }

    private static JsonObject list(JsonArray list) {
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** relatedGameInfo holds game ids in the data file; the answer holds the games. */
    private JsonObject withGames(JsonObject item) {
        if (item == null) return null;
        JsonObject out = item.deepCopy();
        out.add("relatedGameInfo", pick(arr("games"), item.getAsJsonArray("relatedGameInfo")));
        return out;
    }

    private JsonArray withGames(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonObject item : objects(items)) out.add(withGames(item));
        return out;
    }

    // ---- gifts

    private JsonObject gift(JsonObject gift) {
        if (gift == null) return null;
        JsonObject out = gift.deepCopy();
        out.remove("codes");
        out.add("relatedGameInfo", find(arr("games"), gift.get("gameId").getAsLong()));
        out.addProperty("surplusTimesPercent", gift.getAsJsonArray("codes").size() * 100 / gift.get("total").getAsInt());
        JsonObject bound = findBy(user.getAsJsonArray("gifts"), "giftId", gift.get("id").getAsLong());
        out.addProperty("isBind", bound == null ? 0 : 1);
        if (bound != null) out.add("invitationCode", bound.get("invitationCode"));
        return out;
    }

    private JsonArray gifts(JsonArray gifts) {
        JsonArray out = new JsonArray();
        for (JsonObject g : objects(gifts)) out.add(gift(g));
        return out;
    }

    /** The sign is md5(client package + IMSI + login token + gift id + client version), as the app makes it. */
    private JsonObject bindGift(long giftId, String sign, JsonObject log) {
        JsonObject gift = find(arr("gifts"), giftId);
        if (gift == null) return result(GIFT_UNKNOWN, null);
        String expected = md5(data.get("clientPackage").getAsString() + str(log, "imsi")
                + user.get("accessToken").getAsString() + giftId + str(log, "clientVersion"));
        if (!expected.equals(sign)) return result(BAD_SIGN, null);
        if (findBy(user.getAsJsonArray("gifts"), "giftId", giftId) != null) return result(GIFT_ALREADY_BOUND, null);
        if (gift.get("endTime").getAsLong() < System.currentTimeMillis()) return result(GIFT_ENDED, null);
        JsonArray codes = gift.getAsJsonArray("codes");
        if (codes.size() == 0) return result(GIFT_NO_CODES_LEFT, null);
        JsonObject bound = new JsonObject();
        bound.addProperty("giftId", giftId);
        bound.add("invitationCode", codes.remove(0));
        user.getAsJsonArray("gifts").add(bound);
        return ok(bound);
    }

    /** The user's bound gifts that are still running (valid) or have ended (invalid). */
    private JsonArray userGifts(boolean valid) {
        JsonArray out = new JsonArray();
        for (JsonObject bound : objects(user.getAsJsonArray("gifts"))) {
            JsonObject gift = gift(find(arr("gifts"), bound.get("giftId").getAsLong()));
            if ((gift.get("endTime").getAsLong() >= System.currentTimeMillis()) == valid) out.add(gift);
        }
        return out;
    }

    private JsonObject removeInvalidGifts() {
        JsonArray kept = new JsonArray();
        for (JsonObject bound : objects(user.getAsJsonArray("gifts"))) {
            if (find(arr("gifts"), bound.get("giftId").getAsLong()).get("endTime").getAsLong() >= System.currentTimeMillis()) kept.add(bound);
        }
        user.add("gifts", kept);
        return ok(null);
    }

    // ---- user, levels, check-in, missions

    /** The account server's token answer is flat: access_token, refresh_token, openid, expires_in. */
    private JsonObject tokens() {
        JsonObject out = new JsonObject();
        out.add("access_token", user.get("accessToken"));
        out.add("refresh_token", user.get("refreshToken"));
        out.add("openid", user.get("openId"));
        out.add("expires_in", user.get("expiresIn"));
        return out;
    }

    /** A known refresh token gets a new access token; the old one stops working. */
    private JsonObject refreshToken(String refreshToken) {
        if (!user.get("refreshToken").getAsString().equals(refreshToken)) return result(BAD_TOKEN, null);
        user.addProperty("accessToken", "tk-" + user.get("uid").getAsString() + "-" + System.nanoTime());
        return tokens();
    }

    /** The app sends its AccountManager.getUid(), which is the unionid the user info gave it. */
    private JsonObject logout(Map<String, String> form) {
        boolean known = user.get("unionid").getAsString().equals(form.get("uid"))
                && user.get("accessToken").getAsString().equals(form.get("access_token"));
        return known ? ok(null) : result(BAD_TOKEN, null);
    }

    private JsonObject userInfo(Map<String, String> form) {
        if (!user.get("accessToken").getAsString().equals(form.get("access_token"))
                || !user.get("openId").getAsString().equals(form.get("openid"))) return result(BAD_TOKEN, null);
        JsonObject out = new JsonObject();
        out.add("nickName", user.get("nickName"));
        out.add("unionid", user.get("unionid"));
        out.add("gender", user.get("gender"));
        out.add("avatar", user.get("avatar"));
        return ok(out);
    }

    private JsonObject level(long experience) {
        JsonObject level = null;
        for (JsonObject l : objects(arr("levels"))) if (l.get("experience").getAsLong() <= experience) level = l;
        return level;
    }

    private JsonObject userBase() {
        long experience = user.get("experience").getAsLong();
        JsonObject level = level(experience);
        JsonObject next = findBy(arr("levels"), "level", level.get("level").getAsInt() + 1);
        JsonObject out = new JsonObject();
        for (String key : new String[] {"uid", "email", "nickName", "avatar", "experience", "point"}) out.add(key, user.get(key));
        out.add("level", level.get("level"));
        out.add("levelTitle", level.get("levelTitle"));
        out.add("levelUpExperience", (next == null ? level : next).get("experience"));
        out.addProperty("isSignIn", today().equals(user.get("lastSignIn").getAsString()) ? 1 : 0);
        return out;
    }

    private JsonObject userDetail() {
        JsonObject out = new JsonObject();
        for (String key : new String[] {"avatar", "nickName", "gender", "memo", "interest", "birthday"}) out.add(key, user.get(key));
        return out;
    }

    /** The picture arrives in Base64; it is kept and served at the user's new avatar URL. */
    private JsonObject uploadAvatar(String base64) {
        String url = base + "/img/avatar-" + user.get("uid").getAsString() + "-" + uploads.size() + ".png";
        uploads.put(URI.create(url).getPath(), Base64.getDecoder().decode(base64));
        user.addProperty("avatar", url);
        return ok(profileReward());
    }

    /** Only the fields sent change; a gender of -1 means the gender stays (the app sends one field per call). */
    private JsonObject updateUser(JsonObject q) {
        for (String key : new String[] {"nickName", "gender", "birthday", "memo", "interest"}) {
            if (q.has(key) && !(key.equals("gender") && q.get(key).getAsInt() == -1)) user.add(key, q.get(key));
        }
        return ok(profileReward());
    }

    /** The profile mission pays once, when avatar, nickname, gender, birthday, memo and interests are all set. */
    private JsonObject profileReward() {
        boolean complete = user.get("gender").getAsInt() > 0 && user.getAsJsonArray("interest").size() > 0;
        for (String key : new String[] {"avatar", "nickName", "birthday", "memo"}) complete &= !user.get(key).getAsString().isEmpty();
        if (!complete || user.get("profileRewarded").getAsInt() == 1) return reward(0, 0, null);
        user.addProperty("profileRewarded", 1);
        JsonObject mission = findBy(arr("missions"), "missionType", 2);
        JsonObject vo = mission.getAsJsonObject("rewardVo");
        return reward(vo.get("point").getAsLong(), vo.get("exp").getAsLong(), mission.get("title").getAsString());
    }

    /** Adds points and experience, writes the points ledger when points are earned, and tells the level. */
    private JsonObject reward(long point, long exp, String title) {
        long before = level(user.get("experience").getAsLong()).get("level").getAsLong();
        user.addProperty("point", user.get("point").getAsLong() + point);
        user.addProperty("experience", user.get("experience").getAsLong() + exp);
        JsonObject level = level(user.get("experience").getAsLong());
        if (point > 0) ledger(1, title, point);
        JsonObject out = new JsonObject();
        out.addProperty("isReward", point > 0 || exp > 0 ? 1 : 0);
        out.addProperty("isLevelUp", level.get("level").getAsLong() > before ? 1 : 0);
        out.add("level", level.get("level"));
        out.add("levelTitle", level.get("levelTitle"));
        out.addProperty("experience", exp);
        out.addProperty("point", point);
        return out;
    }

    private void ledger(int type, String title, long point) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.addProperty("title", title);
        entry.addProperty("createDate", today());
        entry.addProperty("point", point);
        entry.addProperty("description", title);
        prepend("points", entry);
    }

    /** Lists that grow keep the newest entry first. */
    private void prepend(String name, JsonObject item) {
        JsonArray out = new JsonArray();
        out.add(item);
        out.addAll(arr(name));
        data.add(name, out);
    }

    /** Days signed in a row, counting only a streak that reaches today or yesterday. */
    private int streak() {
        String last = user.get("lastSignIn").getAsString();
        boolean alive = last.equals(today()) || last.equals(LocalDate.now().minusDays(1).toString());
        return alive ? user.get("continueDays").getAsInt() : 0;
    }

    private JsonObject signIn() {
        if (today().equals(user.get("lastSignIn").getAsString())) return result(ALREADY_SIGNED_IN, null);
        int days = streak() % 7 + 1;
        user.addProperty("continueDays", days);
        user.addProperty("lastSignIn", today());
        JsonObject day = findBy(arr("signInDays"), "days", days);
        return ok(reward(day.get("point").getAsLong(), day.get("exp").getAsLong(), day.get("title").getAsString()));
    }

    private JsonObject signInList() {
        int streak = streak();
        JsonArray days = new JsonArray();
        for (JsonObject d : objects(arr("signInDays"))) {
            JsonObject day = d.deepCopy();
            day.addProperty("isSigned", d.get("days").getAsInt() <= streak ? 1 : 0);
            days.add(day);
        }
        JsonObject out = new JsonObject();
        out.addProperty("continueDays", streak);
        out.add("missionList", days);
        return out;
    }

    /** Status 1 is done; progress comes from the user's sign-ins, profile and accepted offers. */
    private JsonArray missions() {
        JsonArray out = new JsonArray();
        for (JsonObject m : objects(arr("missions"))) {
            JsonObject mission = m.deepCopy();
            int type = m.get("missionType").getAsInt();
            long progress = type == 1 ? (today().equals(user.get("lastSignIn").getAsString()) ? 1 : 0)
                    : type == 2 ? user.get("profileRewarded").getAsInt()
                    : type == 3 ? user.getAsJsonArray("acceptedOffers").size()
                    : streak();
            progress = Math.min(progress, m.get("totalProgress").getAsLong());
            mission.addProperty("currentProgress", progress);
            mission.addProperty("status", progress >= m.get("totalProgress").getAsLong() ? 1 : 0);
            out.add(mission);
        }
        return out;
    }

    /** Status 1 to accept, 2 accepted, 5 accepted and its game installed (among the packages sent). */
    private JsonObject dailyOffers(JsonArray installed) {
        JsonObject offers = data.getAsJsonObject("dailyOffers");
        JsonArray list = new JsonArray();
        for (JsonObject offer : objects(offers.getAsJsonArray("offers"))) {
            JsonObject item = find(arr("games"), offer.get("gameId").getAsLong()).deepCopy();
            item.add("id", offer.get("id"));
            boolean accepted = user.getAsJsonArray("acceptedOffers").contains(offer.get("id"));
            boolean isInstalled = installed != null && installed.contains(item.get("packageName"));
            item.addProperty("status", !accepted ? 1 : isInstalled ? 5 : 2);
            list.add(item);
        }
        JsonObject out = list(list);
        out.add("rule", offers.get("rule"));
        return out;
    }

    private JsonObject acceptOffer(long id) {
        JsonObject offer = find(data.getAsJsonObject("dailyOffers").getAsJsonArray("offers"), id);
        if (offer == null) return result(-1, null);
        JsonArray accepted = user.getAsJsonArray("acceptedOffers");
        if (accepted.contains(offer.get("id"))) return result(OFFER_ALREADY_ACCEPTED, null);
        accepted.add(offer.get("id"));
        return ok(null);
    }

    // ---- goods and orders

    private JsonArray goods(boolean onSaleOnly) {
        JsonArray out = new JsonArray();
        for (JsonObject g : objects(arr("goods"))) {
            if (onSaleOnly && g.get("status").getAsInt() != 1) continue;
            JsonObject item = g.deepCopy();
            item.remove("codes");
            out.add(item);
        }
        return out;
    }

    /** Takes the price from the user's points and one code from the goods' stock into a new order. */
    private JsonObject buy(long id) {
        JsonObject goods = find(arr("goods"), id);
        if (goods == null || goods.get("status").getAsInt() != 1) return result(GOODS_DELISTED, null);
        if (goods.get("stock").getAsInt() <= 0) return result(OUT_OF_STOCK, null);
        long price = goods.get("price").getAsLong();
        if (user.get("point").getAsLong() < price) return result(NOT_ENOUGH_POINTS, null);
        goods.addProperty("stock", goods.get("stock").getAsInt() - 1);
        user.addProperty("point", user.get("point").getAsLong() - price);
        LocalDateTime now = LocalDateTime.now();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "O" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++orderCount));
        for (String key : new String[] {"title", "icon", "description", "wareType"}) order.add(key, goods.get(key));
        order.addProperty("point", price);
        order.addProperty("status", 2);
        order.addProperty("orderTime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        for (String key : new String[] {"cardNumber", "password", "invitationCode", "reason"}) order.addProperty(key, "");
        JsonArray codes = goods.getAsJsonArray("codes");
        if (codes.size() > 0) {
            JsonObject code = codes.remove(0).getAsJsonObject();
            for (String key : code.keySet()) order.add(key, code.get(key));
        }
        prepend("orders", order);
        ledger(2, goods.get("title").getAsString(), price);
        JsonObject out = new JsonObject();
        out.add("orderNo", order.get("orderNo"));
        out.addProperty("point", price);
        return ok(out);
    }

    // ---- small helpers

    private JsonArray arr(String name) {
        return data.getAsJsonArray(name);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(JsonArray array, long id) {
        return findBy(array, "id", id);
    }

    private static JsonObject findBy(JsonArray array, String key, Object value) {
        for (JsonObject o : objects(array)) {
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    private static JsonArray where(JsonArray array, String key, Object value) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objects(array)) {
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) out.add(o);
        }
        return out;
    }

    /** The items with the given ids, in the order of the ids. */
    private static JsonArray pick(JsonArray array, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = find(array, id.getAsLong());
            if (o != null) out.add(o);
        }
        return out;
    }

    /** One entry per package: the first channel listed stands for the game in lists. */
    private static JsonArray distinct(JsonArray games) {
        Set<String> seen = new HashSet<>();
        JsonArray out = new JsonArray();
        for (JsonObject g : objects(games)) if (seen.add(g.get("packageName").getAsString())) out.add(g);
        return out;
    }

    private static long num(JsonObject o, String key, long fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : fallback;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static JsonObject ok(JsonElement data) {
        return result(0, data);
    }

    /** A detail that the data doesn't hold is not found (404). */
    private static JsonObject found(JsonElement data) {
        return data == null ? null : ok(data);
    }

    private static JsonObject result(int code, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", code == 0 ? "success" : "error " + code);
        if (data != null) out.add("data", data);
        return out;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> out = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String md5(String text) {
        return md5(text.getBytes());
    }

    private static String md5(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A game's apk is the file made from its path, beginning with the lines "package=..." and "versionCode=..." of the
     * game (what the package installer stand-in reads); the self-update apk is the plain file; any other apk is missing.
     */
    private byte[] apk(String path) {
        for (JsonObject g : objects(arr("games"))) {
            if (g.has("downloadUrl") && path.equals(URI.create(g.get("downloadUrl").getAsString()).getPath())) {
                byte[] out = file(path);
                byte[] head = ("package=" + g.get("packageName").getAsString() + "\nversionCode="
                        + g.get("versionCode").getAsLong() + "\n").getBytes(StandardCharsets.UTF_8);
                System.arraycopy(head, 0, out, 0, head.length);
                return out;
            }
        }
        return path.equals(URI.create(data.getAsJsonObject("appUpdate").get("downloadUrl").getAsString()).getPath())
                ? file(path) : null;
    }

    /** The help centre's page: it shows the topic named by the address's #/detail/<id>, and its back link calls the app's bridge. */
    private static final String HELP_PAGE = "<html><body><h1>Help</h1><p id=\"topic\"></p>"
            + "<a href=\"javascript:Android.onBackPressed()\">Back</a>"
            + "<script>document.getElementById('topic').textContent = location.hash;</script></body></html>";

    /** Files (apks, patches, videos) are made from their path: 64 KiB, the same bytes for the same path. */
    private static byte[] file(String path) {
        byte[] seed = path.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[64 * 1024];
        for (int i = 0; i < out.length; i++) out[i] = seed[i % seed.length];
        return out;
    }

    /** A video is served as ten seconds of sound (8 kHz, 16-bit mono WAV): media a player can open, time and seek. */
    private static byte[] wav() {
        int rate = 8000, size = rate * 2 * 10;
        ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        return b.array();
    }

    /** A 48x48 image in one colour taken from the path, so each picture looks different. */
    private static byte[] png(String path) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x305070 ^ (path.hashCode() & 0x7f7f7f);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
