// Stand-in for the platform's backend server: the trading routes (trade goods, main trade goods, collections, trade records).
package platformserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The trade market. Seed keys: "trade_goods" (the fields of OYTradeGoodDetailInfoVo.DataBean, with
 * "show_time" in epoch seconds for the newest order), "main_goods" (the fields of
 * TradeMainGoodInfoVo1, with "gameid" and "show_time"), "trade_collections" ({uid, gid}: the trade
 * goods a user collected) and "trade_records" ({uid, gid} with the record's own fields of
 * TradeGoodInfoVo: goods_status, is_seller, end_time, show_time, fail_reason).
 */
class TradeRoutes {
    private final PlatformServer server;
    private final List<JsonObject> goods;
    private final List<JsonObject> mainGoods;
    private final Map<Integer, Set<String>> collections = new HashMap<>();
    private final List<JsonObject> records;

    TradeRoutes(PlatformServer server, JsonObject seed) {
        this.server = server;
        goods = PlatformServer.list(seed, "trade_goods", JsonObject.class);
        mainGoods = PlatformServer.list(seed, "main_goods", JsonObject.class);
        records = PlatformServer.list(seed, "trade_records", JsonObject.class);
        for (JsonObject c : PlatformServer.list(seed, "trade_collections", JsonObject.class)) {
            collectedBy(c.get("uid").getAsInt()).add(c.get("gid").getAsString());
        }
        server.route("trade/goodsList", form -> list(goods, form, "goods_price", "play_count", true));
        server.route("trade/mainGoodsList", form -> list(mainGoods, form, "price", "sortHot", false));
        server.route("trade/goodDetail", this::goodDetail);
        server.route("trade/collect", this::collect);
        server.route("trade/mainFind", this::mainFind);
        server.route("trade/records", this::records);
        server.route("trade/deleteRecord", this::deleteRecord);
    }

    /**
     * One page of goods of the game "gameid" (all games without it), ordered by "orderby"
     * (price_up, price_down, else the newest first) or, in the "trends" scene, the most popular
     * first. A page past the end has null data.
     */
    private PlatformServer.Reply list(List<JsonObject> all, Map<String, String> form, String price, String heat, boolean picList) {
        String gameid = PlatformServer.field(form, "gameid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : all) {
            if (gameid.isEmpty() || gameid.equals(PlatformServer.text(g, "gameid"))) {
                JsonObject row = g.deepCopy();
                if (picList) {
                    row.add("pic", g.has("pic_list") ? g.get("pic_list") : new JsonArray());
                }
                rows.add(row);
            }
        }
        String orderby = PlatformServer.field(form, "orderby");
        if ("trends".equals(form.get("scene"))) {
            rows.sort(Comparator.comparingDouble(g -> -PlatformServer.num(g, heat)));
        } else if ("price_up".equals(orderby)) {
            rows.sort(Comparator.comparingDouble(g -> PlatformServer.num(g, price)));
        } else if ("price_down".equals(orderby)) {
            rows.sort(Comparator.comparingDouble(g -> -PlatformServer.num(g, price)));
        } else {
            rows.sort(Comparator.comparingDouble(g -> -PlatformServer.num(g, "show_time")));
        }
        return page(rows, form, "pagecount");
    }

    private PlatformServer.Reply goodDetail(Map<String, String> form) {
        JsonObject good = find(goods, "gid", PlatformServer.field(form, "gid"));
        if (good == null) {
            return PlatformServer.error("商品不存在");
        }
        PlatformServer.User user = server.userOf(form);
        JsonObject data = good.deepCopy();
        data.addProperty("is_favorite", user != null && collectedBy(user.uid).contains(PlatformServer.text(good, "gid")) ? 1 : 0);
        return PlatformServer.ok("", data);
    }

    /** Collects the good for the user, or uncollects it when it is collected already. */
    private PlatformServer.Reply collect(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        String gid = PlatformServer.field(form, "gid");
        if (find(goods, "gid", gid) == null) {
            return PlatformServer.error("商品不存在");
        }
        Set<String> mine = collectedBy(user.uid);
        if (mine.remove(gid)) {
            return PlatformServer.ok("取消收藏成功", null);
        }
        mine.add(gid);
        return PlatformServer.ok("收藏成功", null);
    }

    private PlatformServer.Reply mainFind(Map<String, String> form) {
        JsonObject good = find(mainGoods, "tradeId", PlatformServer.field(form, "trade_id"));
        return good == null ? PlatformServer.error("商品不存在") : PlatformServer.ok("", good);
    }

    /**
     * One page of the user's records: type 1 the goods they collected, as the goods stand; type 2
     * their trades, each the good with the record's own fields over it. An unpaid trade (status
     * 4) lapses at its end time.
     */
    private PlatformServer.Reply records(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        if ("1".equals(form.get("type"))) {
            for (String gid : collectedBy(user.uid)) {
                rows.add(find(goods, "gid", gid).deepCopy());
            }
        } else {
            long now = System.currentTimeMillis() / 1000;
            records.removeIf(r -> PlatformServer.num(r, "goods_status") == 4 && PlatformServer.num(r, "end_time") <= now);
            for (JsonObject r : records) {
                JsonObject good = find(goods, "gid", PlatformServer.text(r, "gid"));
                if (PlatformServer.num(r, "uid") == user.uid && good != null) {
                    JsonObject row = good.deepCopy();
                    r.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                    rows.add(row);
                }
            }
        }
        return page(rows, form, "page_count");
    }

    /** Deletes the user's record of the good (type 2) or uncollects it (type 1). */
    private PlatformServer.Reply deleteRecord(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        String gid = PlatformServer.field(form, "gid");
        boolean removed = "1".equals(form.get("type")) ? collectedBy(user.uid).remove(gid)
                : records.removeIf(r -> PlatformServer.num(r, "uid") == user.uid && gid.equals(PlatformServer.text(r, "gid")));
        return removed ? PlatformServer.ok("删除成功", null) : PlatformServer.error("记录不存在");
    }

    private Set<String> collectedBy(int uid) {
        return collections.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** The rows of "page" (from 1), "countKey" rows a page; null data past the end. */
    private static PlatformServer.Reply page(List<JsonObject> rows, Map<String, String> form, String countKey) {
        List<JsonObject> page = PlatformServer.page(rows, form, countKey, 12);
        return PlatformServer.ok("", page.isEmpty() ? null : page);
    }

    private static JsonObject find(List<JsonObject> all, String key, String value) {
        for (JsonObject o : all) {
            if (value.equals(PlatformServer.text(o, key))) {
                return o;
            }
        }
        return null;
    }
}
