package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1
 * (port of the base_url setting) answering each action the app posts (POST /<action>, JSON body)
 * in the {code, msg, data} envelope, built from the data files in stubs/server/data and from the
 * request. Files it serves (GET /files/<name>) are plain placeholders from stubs/server/files.
 * Login is a sign-in stand-in (a session for the posted user), and so is WeChat's sign-in API
 * (form POSTs to sns/oauth2/access_token and sns/userinfo, answered in WeChat's own shapes: a token
 * and openid worked out from the code, then that openid's profile); orders are billing: a user is
 * never paid unless a test's own call marks it paid (setPaid).
 */
public class BackendServer {

    public static final int PORT = 18631;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";

    private static HttpServer server;
    private static final Set<String> paidUsers = ConcurrentHashMap.newKeySet();
    private static final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** WeChat access tokens handed out, to the openid each stands for. */
    private static final Map<String, String> wxTokens = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();

    /**
     * Starts the server unless it runs already. Another run on this machine may hold the port for a
     * while: waits up to two minutes for it.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    throw new IOException(ie);
                }
            }
        }
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        paidUsers.clear();
        sessions.clear();
        wxTokens.clear();
        overrides.clear();
    }

    /** A test's own call: the user's orders count as paid from now on. */
    public static void setPaid(String userId, boolean paid) {
        if (paid) {
            paidUsers.add(userId);
        } else {
            paidUsers.remove(userId);
        }
    }

    /** data/apk_update.json's versionCode, so a test can set "no update" or "update". */
    public static void setUpdateVersion(int versionCode) throws IOException {
        JsonObject o = readData("apk_update").getAsJsonObject();
        o.addProperty("versionCode", versionCode);
        overrides.put("apk_update", o);
    }

    private static final Map<String, JsonElement> overrides = new ConcurrentHashMap<>();

    static File dataDir() {
        return new File(System.getProperty("backend.dir", "stubs/server"));
    }

    static JsonElement readData(String name) throws IOException {
        JsonElement o = overrides.get(name);
        if (o != null) {
            return o.deepCopy();
        }
        File f = new File(new File(dataDir(), "data"), name + ".json");
        if (!f.isFile()) {
            return null;
        }
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            String action = path.substring(1);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject req = body.isEmpty() ? new JsonObject()
                    : type != null && type.startsWith("application/x-www-form-urlencoded") ? form(body)
                    : JsonParser.parseString(body).getAsJsonObject();
            JsonObject answer = answer(action, req);
            // data files name the served files as {base}files/<name>
            String json = gson.toJson(answer).replace("{base}", BASE);
            send(ex, 200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    static JsonObject answer(String action, JsonObject req) throws IOException {
        switch (action) {
            case "login":
                return login(req);
            case "sns/oauth2/access_token":
                return wxAccessToken(str(req, "code"));
            case "sns/userinfo":
                return wxUserInfo(req);
            case "diregister":
                sessions.remove(str(req, "objectId"));
                paidUsers.remove(str(req, "objectId"));
                return ok(new JsonObject());
            case "queryOrder":
                return ok(userState(str(req, "userId")));
            case "getOrderStr_wx":
            case "getOrderStr_ali":
                return order(action, req);
            case "apk_update":
                return ok(readData("apk_update"));
        }
        JsonElement data = readData(action);
        if (data == null) {
            return error(404, "unknown action " + action);
        }
        if (data.isJsonObject() && data.getAsJsonObject().has("itemsOf")) {
            // the same items as another list, without its categories
            JsonObject all = readData(data.getAsJsonObject().get("itemsOf").getAsString()).getAsJsonObject();
            all.remove("parentKey");
            all.add("pageSize", data.getAsJsonObject().get("pageSize"));
            data = all;
        }
        if (data.isJsonObject() && data.getAsJsonObject().has("items")) {
            JsonArray items = page(data.getAsJsonObject(), req);
            // lists the app pages through until a request fails: a page past the end answers the
            // data file's endCode
            if (items.size() == 0 && data.getAsJsonObject().has("endCode")) {
                return error(data.getAsJsonObject().get("endCode").getAsInt(), "no more data");
            }
            return ok(items);
        }
        return ok(data);
    }

    /** A session for the posted user: its objectId is derived from the openId it signs in with. */
    static JsonObject login(JsonObject req) {
        String openId = str(req, "openId");
        if (openId == null || openId.isEmpty()) {
            return error(400, "no openId");
        }
        String userId = idOf("user:" + openId).substring(0, 10);
        JsonObject user = userState(userId);
        user.addProperty("nickname", str(req, "nickname"));
        user.addProperty("openId", openId);
        sessions.put(userId, user);
        return ok(user);
    }

    /** WeChat's code exchange: a new token for the openid the code stands for; no code, WeChat's error. */
    static JsonObject wxAccessToken(String code) {
        if (code == null || code.isEmpty()) {
            return wxError(40029, "invalid code");
        }
        String openId = "o" + idOf("code:" + code).substring(0, 27);
        String token = UUID.randomUUID().toString().replace("-", "");
        wxTokens.put(token, openId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        o.addProperty("openid", openId);
        o.addProperty("scope", "snsapi_userinfo");
        return o;
    }

    /** The WeChat profile of the openid the request's token was handed out for. */
    static JsonObject wxUserInfo(JsonObject req) {
        String openId = str(req, "openid");
        if (openId == null || !openId.equals(wxTokens.get(str(req, "access_token")))) {
            return wxError(40001, "invalid credential");
        }
        JsonObject u = new JsonObject();
        u.addProperty("openid", openId);
        u.addProperty("nickname", "wx_" + openId.substring(1, 7));
        u.addProperty("sex", 0);
        u.addProperty("country", "");
        u.addProperty("province", "");
        u.addProperty("city", "");
        u.addProperty("headimgurl", "{base}files/sample.png?openid=" + openId);
        return u;
    }

    static JsonObject wxError(int errcode, String errmsg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        return o;
    }

    static String idOf(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /** A form body's fields, as a JSON body gives them. */
    static JsonObject form(String body) {
        JsonObject o = new JsonObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return o;
    }

    static JsonObject userState(String userId) {
        boolean paid = userId != null && paidUsers.contains(userId);
        JsonObject u = new JsonObject();
        u.addProperty("objectId", userId);
        u.addProperty("vip", paid);
        u.addProperty("svip", false);
        u.addProperty("vipExpired", false);
        u.addProperty("months", paid ? 1 : 0);
        u.addProperty("expireDate", paid ? "2099-12-31" : "");
        return u;
    }

    /**
     * An order of the signed-in user: the Alipay order string, or the fields of WeChat's PayReq.
     * Paying it is up to the billing stand-ins: queryOrder still answers unpaid.
     */
    static JsonObject order(String action, JsonObject req) throws IOException {
        String userId = str(req, "userId");
        if (userId == null || userId.isEmpty()) {
            return error(401, "not signed in");
        }
        String orderNo = userId + "_" + System.nanoTime();
        JsonObject o = new JsonObject();
        if (action.equals("getOrderStr_ali")) {
            o.addProperty("orderString", "app_id=local&out_trade_no=" + orderNo + "&total_amount=" + str(req, "price")
                    + "&subject=" + str(req, "tradeName") + "&months=" + str(req, "months"));
        } else {
            o.addProperty("appId", str(readData("get_wx_config").getAsJsonObject(), "wxappid"));
            o.addProperty("partnerId", "local");
            o.addProperty("prepayId", "prepay_" + orderNo);
            o.addProperty("packageValue", "Sign=WXPay");
            o.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("sign", Integer.toHexString((orderNo + str(req, "priceFen")).hashCode()));
        }
        return ok(o);
    }

    /**
     * A list: items of the category the request's objectId names (when the data sets parentKey),
     * page by page from the request's page (from 1) and size (default the data's pageSize).
     */
    static JsonArray page(JsonObject data, JsonObject req) {
        JsonArray items = data.getAsJsonArray("items");
        String parentKey = data.has("parentKey") ? data.get("parentKey").getAsString() : null;
        String parent = str(req, "objectId");
        JsonArray picked = new JsonArray();
        for (JsonElement e : items) {
            if (parentKey == null || parent == null
                    || parent.equals(str(e.getAsJsonObject(), parentKey))) {
                picked.add(e);
            }
        }
        int size = req.has("size") ? req.get("size").getAsInt()
                : data.has("pageSize") ? data.get("pageSize").getAsInt() : picked.size();
        int page = req.has("page") && !req.get("page").isJsonNull() ? req.get("page").getAsInt() : 1;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(picked.size(), page * size); i++) {
            out.add(picked.get(i));
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o;
    }

    static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        File dir = new File(dataDir(), "files");
        File f = new File(dir, name);
        if (name.contains("/") || name.contains("..") || !f.isFile()) {
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        send(ex, 200, Files.readAllBytes(f.toPath()), "application/octet-stream");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (bytes.length > 0) {
                os.write(bytes);
            }
        }
    }
}
