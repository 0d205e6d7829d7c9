// Stand-in for the platform's backend server: the game screens' routes (filtered lists, ranks, new games and appointments, selection, H5, a game's coupons, played games, coupon usage).
package platformserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The game screens over the seed's "games" (GameInfoVo fields; besides those the lists filter on
 * "genre_ids", "rebate_type", "game_mode", "data_exchange", "cloud" and "refund", and a reservable
 * game has "is_reserve_status", "online_time" in epoch seconds and "online_text"). Own seed keys:
 * "game_rank_covers" (rank type -> cover banner), "new_game_tabs" ({type, label, gameids}),
 * "game_selection" ({cover, gameids}), "game_h5" ({cover: [banners], selection: [gameids], new:
 * [gameids]}), "game_coupons" ({coupon_id, gameid, coupon_type "game_coupon" | "recharge_card",
 * amount, condition, expiry, total, vip_only}), "coupon_claims" and "game_appointments" ({uid,
 * coupon_id | gameid}), "played_games" ({uid, gameid, play_time}) and "coupon_records" ({uid, id,
 * title, amount, time}: the uses of the user's coupon id).
 */
class CoreGameRoutes {
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("order", "page", "page_count", "uid", "token"));
    private static final long DAYS_30 = 30L * 24 * 3600;

    private final PlatformServer server;
    private final JsonObject seed;
    private final List<JsonObject> coupons;
    private final List<JsonObject> played;
    private final List<JsonObject> records;
    /** uid -> claimed coupon ids. */
    private final Map<Integer, Set<Integer>> claims = new HashMap<>();
    /** uid -> reserved gameids, the latest last. */
    private final Map<Integer, List<Integer>> appointments = new HashMap<>();

    CoreGameRoutes(PlatformServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed;
        coupons = PlatformServer.list(seed, "game_coupons", JsonObject.class);
        played = PlatformServer.list(seed, "played_games", JsonObject.class);
        records = PlatformServer.list(seed, "coupon_records", JsonObject.class);
        for (JsonObject c : PlatformServer.list(seed, "coupon_claims", JsonObject.class)) {
            claims.computeIfAbsent(c.get("uid").getAsInt(), k -> new HashSet<>()).add(c.get("coupon_id").getAsInt());
        }
        for (JsonObject a : PlatformServer.list(seed, "game_appointments", JsonObject.class)) {
            appointments.computeIfAbsent(a.get("uid").getAsInt(), k -> new ArrayList<>()).add(a.get("gameid").getAsInt());
        }
        server.route("game/filterList", this::filterList);
        server.route("game/rank", this::rank);
        server.route("game/newList", this::newList);
        server.route("game/appointment", this::appointment);
        server.route("game/myAppointments", this::myAppointments);
        server.route("game/selection", this::selection);
        server.route("game/h5List", this::h5List);
        server.route("game/partCoupon", this::partCoupon);
        server.route("game/getCoupon", form -> claim(form, "game_coupon"));
        server.route("game/getCard", form -> claim(form, "recharge_card"));
        server.route("game/playingList", this::playingList);
        server.route("coupon/detail", this::couponDetail);
    }

    /**
     * One page of the games that match every filter field of the form (genre_ids: one of the
     * game's genres; accelerate: its accelerate_status), the most played first for order=hot.
     */
    private PlatformServer.Reply filterList(Map<String, String> form) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject game : server.games) {
            boolean match = true;
            for (Map.Entry<String, String> f : form.entrySet()) {
                if (NOT_FILTERS.contains(f.getKey())) {
                    continue;
                }
                if ("genre_ids".equals(f.getKey())) {
                    match &= game.has("genre_ids") && game.getAsJsonArray("genre_ids").contains(new JsonPrimitive(PlatformServer.number(form, "genre_ids", -1)));
                } else {
                    String key = "accelerate".equals(f.getKey()) ? "accelerate_status" : f.getKey();
                    match &= f.getValue().equals(PlatformServer.text(game, key));
                }
            }
            if (match) {
                found.add(shown(game, form));
            }
        }
        if ("hot".equals(form.get("order"))) {
            found.sort(Comparator.comparingDouble(g -> -PlatformServer.num(g, "play_count")));
        }
        return PlatformServer.ok("", PlatformServer.page(found, form, 12));
    }

    /** A rank with its cover: hot by play count, new (first releases) by launch, discount by rate. */
    private PlatformServer.Reply rank(Map<String, String> form) {
        String type = PlatformServer.field(form, "type");
        if (!Arrays.asList("hot", "new", "discount").contains(type)) {
            return PlatformServer.error("没有这个榜单");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject game : server.games) {
            double discount = PlatformServer.num(game, "discount");
            if ("hot".equals(type) || "new".equals(type) && PlatformServer.num(game, "is_first") == 1
                    || "discount".equals(type) && discount > 0 && discount < 10) {
                list.add(shown(game, form));
            }
        }
        String key = "hot".equals(type) ? "play_count" : "new".equals(type) ? "online_time" : "discount";
        list.sort(Comparator.comparingDouble(g -> "discount".equals(type) ? PlatformServer.num(g, key) : -PlatformServer.num(g, key)));
        Map<String, Object> data = new LinkedHashMap<>();
        JsonObject covers = seed.has("game_rank_covers") ? seed.getAsJsonObject("game_rank_covers") : new JsonObject();
        data.put("cover", covers.get(type));
        data.put("list", list);
        return PlatformServer.ok("", data);
    }

    /** The new-game tabs and the games of the asked tab, or of the first. */
    private PlatformServer.Reply newList(Map<String, String> form) {
        JsonArray tabs = seed.has("new_game_tabs") ? seed.getAsJsonArray("new_game_tabs") : new JsonArray();
        JsonObject tab = null;
        List<Map<String, String>> labels = new ArrayList<>();
        for (JsonElement e : tabs) {
            JsonObject t = e.getAsJsonObject();
            if (tab == null && (!form.containsKey("type") || PlatformServer.text(t, "type").equals(form.get("type")))) {
                tab = t;
            }
            Map<String, String> label = new LinkedHashMap<>();
            label.put("type", PlatformServer.text(t, "type"));
            label.put("label", PlatformServer.text(t, "label"));
            labels.add(label);
        }
        if (tab == null) {
            return PlatformServer.error("没有这个分类");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", PlatformServer.text(tab, "type"));
        data.put("tabs", labels);
        data.put("list", byIds(tab.getAsJsonArray("gameids"), form));
        return PlatformServer.ok("", data);
    }

    /** Reserves a game that has not launched, or cancels the user's reservation of it. */
    private PlatformServer.Reply appointment(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        JsonObject game = server.game(PlatformServer.field(form, "gameid"));
        if (game == null) {
            return PlatformServer.error("游戏不存在");
        }
        if (!game.has("is_reserve_status") || !game.get("is_reserve_status").getAsBoolean()) {
            return PlatformServer.error("该游戏已上线，无需预约");
        }
        List<Integer> mine = appointments.computeIfAbsent(user.uid, k -> new ArrayList<>());
        boolean cancel = mine.remove(Integer.valueOf(game.get("gameid").getAsInt()));
        if (!cancel) {
            mine.add(game.get("gameid").getAsInt());
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("op", cancel ? "cancel" : "reserve");
        return PlatformServer.ok(cancel ? "已取消预约" : "预约成功，游戏上线前会提醒您", data);
    }

    private PlatformServer.Reply myAppointments(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        List<JsonObject> found = new ArrayList<>();
        for (Integer gameid : appointments.getOrDefault(user.uid, new ArrayList<>())) {
            found.add(0, shown(server.game(String.valueOf(gameid)), form));
        }
        return PlatformServer.ok("", found);
    }

    private PlatformServer.Reply selection(Map<String, String> form) {
        JsonObject page = seed.has("game_selection") ? seed.getAsJsonObject("game_selection") : new JsonObject();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cover", page.get("cover"));
        data.put("list", byIds(page.getAsJsonArray("gameids"), form));
        return PlatformServer.ok("", data);
    }

    private PlatformServer.Reply h5List(Map<String, String> form) {
        JsonObject page = seed.has("game_h5") ? seed.getAsJsonObject("game_h5") : new JsonObject();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cover", page.has("cover") ? page.get("cover") : new JsonArray());
        data.put("selection_list", byIds(page.getAsJsonArray("selection"), form));
        data.put("new_list", byIds(page.getAsJsonArray("new"), form));
        return PlatformServer.ok("", data);
    }

    /**
     * A game's coupons and recharge cards (10 when the user claimed one, -1 when none is left) and
     * the user's VIP level, which a vip_only one needs at 1 or above.
     */
    private PlatformServer.Reply partCoupon(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        List<JsonObject> gameCoupons = new ArrayList<>();
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject c : coupons) {
            if (!PlatformServer.text(c, "gameid").equals(PlatformServer.field(form, "gameid"))) {
                continue;
            }
            JsonObject row = c.deepCopy();
            int id = c.get("coupon_id").getAsInt();
            row.addProperty("status", user != null && claims.getOrDefault(user.uid, new HashSet<>()).contains(id) ? 10 : left(c) > 0 ? 1 : -1);
            ("recharge_card".equals(PlatformServer.text(c, "coupon_type")) ? cards : gameCoupons).add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("game_coupon", gameCoupons);
        data.put("recharge_card_list", cards);
        data.put("vip_level", user == null ? 0 : server.welfare.vipLevel(user));
        return PlatformServer.ok("", data);
    }

    private PlatformServer.Reply claim(Map<String, String> form, String type) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        JsonObject coupon = null;
        for (JsonObject c : coupons) {
            if (PlatformServer.text(c, "coupon_id").equals(PlatformServer.field(form, "coupon_id"))
                    && type.equals(PlatformServer.text(c, "coupon_type"))) {
                coupon = c;
            }
        }
        if (coupon == null) {
            return PlatformServer.error("优惠券不存在");
        }
        Set<Integer> mine = claims.computeIfAbsent(user.uid, k -> new HashSet<>());
        if (mine.contains(coupon.get("coupon_id").getAsInt())) {
            return PlatformServer.error("您已领取过了");
        }
        if (coupon.has("vip_only") && coupon.get("vip_only").getAsBoolean() && server.welfare.vipLevel(user) < 1) {
            return PlatformServer.error("开通VIP后才能领取");
        }
        if (left(coupon) <= 0) {
            return PlatformServer.error("已领完");
        }
        mine.add(coupon.get("coupon_id").getAsInt());
        return PlatformServer.ok("领取成功", null);
    }

    /** One page of the games the user played in the last 30 days, the latest first; null when empty. */
    private PlatformServer.Reply playingList(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        long since = System.currentTimeMillis() / 1000 - DAYS_30;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : played) {
            if (p.get("uid").getAsInt() == user.uid && PlatformServer.num(p, "play_time") >= since) {
                mine.add(p);
            }
        }
        mine.sort(Comparator.comparingDouble(p -> -PlatformServer.num(p, "play_time")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : mine) {
            found.add(shown(server.game(PlatformServer.text(p, "gameid")), form));
        }
        List<JsonObject> page = PlatformServer.page(found, form, 12);
        return PlatformServer.ok("", page.isEmpty() ? null : page);
    }

    /** One page of the uses of the user's coupon "id", the latest first. */
    private PlatformServer.Reply couponDetail(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : records) {
            if (r.get("uid").getAsInt() == user.uid && PlatformServer.text(r, "id").equals(PlatformServer.field(form, "id"))) {
                found.add(r);
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> PlatformServer.text(r, "time")).reversed());
        return PlatformServer.ok("", PlatformServer.page(found, form, 12));
    }

    private int left(JsonObject coupon) {
        int taken = 0;
        for (Set<Integer> mine : claims.values()) {
            taken += mine.contains(coupon.get("coupon_id").getAsInt()) ? 1 : 0;
        }
        return (int) PlatformServer.num(coupon, "total") - taken;
    }

    private List<JsonObject> byIds(JsonArray gameids, Map<String, String> form) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : gameids == null ? new JsonArray() : gameids) {
            JsonObject game = server.game(id.getAsString());
            if (game != null) {
                found.add(shown(game, form));
            }
        }
        return found;
    }

    /**
     * A copy of the game with its reservation count; a reservable game also carries its
     * appointment row for the request's user.
     */
    private JsonObject shown(JsonObject game, Map<String, String> form) {
        JsonObject copy = game.deepCopy();
        int gameid = game.get("gameid").getAsInt();
        int count = (int) PlatformServer.num(game, "appointment_count");
        for (List<Integer> mine : appointments.values()) {
            count += mine.contains(gameid) ? 1 : 0;
        }
        copy.addProperty("appointment_count", count);
        if (game.has("is_reserve_status") && game.get("is_reserve_status").getAsBoolean()) {
            PlatformServer.User user = server.userOf(form);
            JsonObject row = new JsonObject();
            for (String key : Arrays.asList("gameid", "gamename", "gameicon", "genre_str", "online_time", "online_text")) {
                if (game.has(key)) {
                    row.add(key, game.get(key));
                }
            }
            row.addProperty("appointment_count", count);
            row.addProperty("is_appointment", user != null && appointments.getOrDefault(user.uid, new ArrayList<>()).contains(gameid));
            copy.add("gameAppointmentVo", row);
        }
        return copy;
    }
}
