// Stand-in for the platform's backend server: a small in-memory HTTP server the app's view models talk to.
package platformserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The platform's backend as the app sees it: every call is a form POST to {@code <base>/<path>}, every
 * reply is {@code {"state":"ok"|"error","msg":...,"data":...}} computed from the in-memory state, which
 * is loaded from a JSON seed at start. A route is one method taking the form and returning a reply,
 * registered with {@link #route}; each part of the platform keeps its routes and state in its own class
 * of this package, built in the constructor from the seed's keys.
 */
public class PlatformServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    static final String MSG_PASSWORD = "密码需为6-20位";

    /** A route: the request's form fields in, the reply out. */
    interface Route {
        Reply handle(Map<String, String> form);
    }

    /** The JSON reply body. */
    static class Reply {
        final String state;
        final String msg;
        final Object data;

        Reply(String state, String msg, Object data) {
            this.state = state;
            this.msg = msg;
            this.data = data;
        }
    }

    /** An account, as in the seed file. */
    static class User {
        int uid;
        String username;
        String password;
        String mobile;
        String user_nickname;
        String user_icon;
        String real_name;
        String id_card;
        String adult;
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    final List<User> users;
    /** The seed's games (key "games"), each as the app reads it; the route classes only read them. */
    final List<JsonObject> games;
    private final JsonElement template;
    /** The uid the next new account gets: above every uid handed out, cancelled accounts' too. */
    private int nextUid = 1;
    /** Live sessions: token -> uid. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** Orders and rentals; tests pay an order through it. */
    public final OrderRoutes orders;
    /** Welfare, whose VIP levels the game coupons' claims read. */
    final WelfareRoutes welfare;

    private PlatformServer(HttpServer http, JsonObject seed) {
        this.http = http;
        users = list(seed, "users", User.class);
        for (User u : users) {
            nextUid = Math.max(nextUid, u.uid + 1);
        }
        games = list(seed, "games", JsonObject.class);
        this.template = seed.get("template");
        route("user/login", this::login);
        route("user/register", this::register);
        route("user/resetPassword", this::resetPassword);
        route("market/template", this::marketTemplate);
        new AccountRoutes(this, seed);
        orders = new OrderRoutes(this, seed);
        new GameRoutes(this, seed);
        new TradeRoutes(this, seed);
        welfare = new WelfareRoutes(this, seed);
        new MarketRoutes(this, seed);
        new CoreGameRoutes(this, seed);
        http.createContext("/", this::serve);
    }

    void route(String path, Route handler) {
        routes.put(path, handler);
    }

    /**
     * Starts a server on 127.0.0.1 with the state of the given seed JSON; port 0 picks a free port.
     */
    public static PlatformServer start(int port, String seedJson) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            PlatformServer server = new PlatformServer(http, GSON.fromJson(seedJson, JsonObject.class));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server on port " + port, e);
        }
    }

    /** The base address, "http://127.0.0.1:<port>/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server until killed. Arguments: port (default 8080), seed file (default stubs/server/seed.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seedPath = args.length > 1 ? args[1] : "stubs/server/seed.json";
        String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        System.out.println("platform server at " + start(port, seed).url());
    }

    // ---- routes ----

    private Reply login(Map<String, String> form) {
        User user = findUser(form.get("username"));
        if (user == null || !field(form, "password").equals(user.password)) {
            return error("账号或密码错误");
        }
        return ok("登录成功", userData(user, newSession(user.uid)));
    }

    private Reply register(Map<String, String> form) {
        return addUser(field(form, "username"), field(form, "password"), field(form, "mobile"), "注册成功");
    }

    /** Adds an account, or says why not; a null mobile is not checked and binds no phone. */
    Reply addUser(String username, String password, String mobile, String msg) {
        if (!username.matches("[A-Za-z0-9_]{4,20}")) {
            return error("账号需为4-20位字母、数字或下划线");
        }
        if (findUser(username) != null) {
            return error("该账号已被注册");
        }
        if (mobile != null && !mobile.matches("1[0-9]{10}")) {
            return error("请输入正确的手机号");
        }
        if (!passwordOk(password)) {
            return error(MSG_PASSWORD);
        }
        User user = new User();
        user.uid = nextUid++;
        user.username = username;
        user.password = password;
        user.mobile = orEmpty(mobile);
        user.user_nickname = username;
        user.user_icon = "";
        user.real_name = "";
        user.id_card = "";
        user.adult = "yes";
        users.add(user);
        return ok(msg, null);
    }

    private Reply resetPassword(Map<String, String> form) {
        User user = findUser(form.get("username"));
        if (user == null || !field(form, "mobile").equals(user.mobile)) {
            return error("账号与绑定手机号不匹配");
        }
        String password = field(form, "password");
        if (!passwordOk(password)) {
            return error(MSG_PASSWORD);
        }
        user.password = password;
        sessions.values().removeIf(uid -> uid == user.uid);
        return ok("密码已重置", null);
    }

    private Reply marketTemplate(Map<String, String> form) {
        return ok("", template);
    }

    // ---- state helpers ----

    /** The seed's array under the key, each element read as the type; empty when the seed has none. */
    static <T> List<T> list(JsonObject seed, String key, Class<T> type) {
        return seed.has(key) ? GSON.fromJson(seed.get(key), TypeToken.getParameterized(List.class, type).getType())
                : new ArrayList<>();
    }

    /** The uid of a live session token, or null. */
    Integer uidOf(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** The logged-in user a request's token names, or null. */
    User userOf(Map<String, String> form) {
        Integer uid = uidOf(form.get("token"));
        if (uid == null) {
            return null;
        }
        for (User u : users) {
            if (u.uid == uid) {
                return u;
            }
        }
        return null;
    }

    User findUser(String username) {
        for (User u : users) {
            if (u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    /** The seed's game of the gameid, or null. */
    JsonObject game(String gameid) {
        for (JsonObject game : games) {
            if (text(game, "gameid").equals(gameid)) {
                return game;
            }
        }
        return null;
    }

    private String newSession(int uid) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), uid);
        return token.toString();
    }

    /** The user object of login replies. */
    static Map<String, Object> userData(User u, String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", u.uid);
        data.put("token", token);
        data.put("username", u.username);
        data.put("user_nickname", orEmpty(u.user_nickname));
        data.put("user_icon", orEmpty(u.user_icon));
        data.put("mobile", orEmpty(u.mobile));
        data.put("real_name", orEmpty(u.real_name));
        data.put("id_card", orEmpty(u.id_card));
        data.put("adult", orEmpty(u.adult));
        return data;
    }

    /** The page "page" (from 1) of "page_count" items, or of count items when the form names none. */
    static <T> List<T> page(List<T> all, Map<String, String> form, int count) {
        return page(all, form, "page_count", count);
    }

    /** The page "page" (from 1) of as many items as the form's countKey names, or count. */
    static <T> List<T> page(List<T> all, Map<String, String> form, String countKey, int count) {
        int size = Math.max(1, number(form, countKey, count));
        int from = Math.min(all.size(), (Math.max(1, number(form, "page", 1)) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static int number(Map<String, String> form, String name, int fallback) {
        try {
            return Integer.parseInt(field(form, name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The value under the key as text; "" when the object or the value is missing or null. */
    static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The value under the key as a number; 0 when it is missing or no number. */
    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean passwordOk(String password) {
        return password.length() >= 6 && password.length() <= 20;
    }

    static String field(Map<String, String> form, String name) {
        return orEmpty(form.get(name));
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    static Reply ok(String msg, Object data) {
        return new Reply("ok", msg, data);
    }

    static Reply error(String msg) {
        return new Reply("error", msg, null);
    }

    // ---- HTTP ----

    private synchronized void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            Reply reply = route != null ? route.handle(parseForm(exchange.getRequestBody()))
                    : error("未知接口: " + path);
            byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(route != null ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return form;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }
}
