// Stand-in for the platform's backend server: the welfare routes (coupons, gift cards and their codes, game activities, VIP levels).
package platformserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Welfare. The seed's "coupons" belong to a game each: a "game_coupon" is listed on the welfare
 * page and with the game's coupons, a "shop_goods" one only with the game's recharge cards (claims of
 * coupons are kept by the app). The seed's "cards" are gift cards with their "codes": a logged-in
 * user receives the first code nobody has, once per card; "card_claims" holds the codes handed out.
 * "activities" are a game's news and rebates. "vip" holds the "levels" (growth each needs, privilege)
 * and each user's "growth". Game names, icons and genres come from the seed's "games".
 */
class WelfareRoutes {
    static class Coupon {
        int coupon_id;
        int gameid;
        String coupon_type;
        String amount;
        String condition;
        String expiry;
        String end_time;
        int status;
    }

    static class Card {
        int card_id;
        int gameid;
        String cardname;
        String content;
        List<String> codes;
    }

    static class CardClaim {
        int uid;
        int card_id;
        String card;
        long gettime;
    }

    static class Activity {
        int gameid;
        String title;
        long create_time;
        long begin_time;
        long end_time;
        boolean is_newest;
        int rebate_apply_type;
        String news_status;
        String url;
        String rebate_url;
    }

    static class Level {
        int level;
        int need;
        String privilege;
    }

    static class Growth {
        int uid;
        int growth;
    }

    private final PlatformServer server;
    private final List<Coupon> coupons;
    private final List<Card> cards;
    private final List<CardClaim> claims;
    private final List<Activity> activities;
    private final List<Level> levels;
    private final List<Growth> growth;

    WelfareRoutes(PlatformServer server, JsonObject seed) {
        this.server = server;
        coupons = PlatformServer.list(seed, "coupons", Coupon.class);
        cards = PlatformServer.list(seed, "cards", Card.class);
        claims = PlatformServer.list(seed, "card_claims", CardClaim.class);
        activities = PlatformServer.list(seed, "activities", Activity.class);
        JsonObject vip = seed.has("vip") ? seed.getAsJsonObject("vip") : new JsonObject();
        levels = PlatformServer.list(vip, "levels", Level.class);
        growth = PlatformServer.list(vip, "growth", Growth.class);
        server.route("welfare/coupons", this::coupons);
        server.route("welfare/couponNavigation", this::couponNavigation);
        server.route("welfare/cards", this::cards);
        server.route("welfare/receiveCard", this::receiveCard);
        server.route("welfare/myCards", this::myCards);
        server.route("welfare/gameCoupons", this::gameCoupons);
        server.route("welfare/activities", this::activities);
        server.route("welfare/vip", this::vip);
    }

    /** One page of the game coupons, those of the games of "genre" when it is given. */
    private PlatformServer.Reply coupons(Map<String, String> form) {
        String genre = PlatformServer.field(form, "genre");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Coupon c : coupons) {
            JsonObject game = server.game(String.valueOf(c.gameid));
            if ("game_coupon".equals(c.coupon_type) && game != null && (genre.isEmpty() || genres(game).contains(genre))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("gameid", c.gameid);
                row.put("gamename", PlatformServer.text(game, "gamename"));
                row.put("coupon_amount", c.amount);
                row.put("genre_str", PlatformServer.text(game, "genre_str"));
                found.add(row);
            }
        }
        return PlatformServer.ok("", PlatformServer.page(found, form, 10));
    }

    /** "全部", then the genres of the games that have game coupons. */
    private PlatformServer.Reply couponNavigation(Map<String, String> form) {
        Set<String> names = new LinkedHashSet<>();
        names.add("全部");
        for (Coupon c : coupons) {
            JsonObject game = server.game(String.valueOf(c.gameid));
            if ("game_coupon".equals(c.coupon_type) && game != null) {
                names.addAll(genres(game));
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (String name : names) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", name);
            data.add(row);
        }
        return PlatformServer.ok("", data);
    }

    /** Every card of the game "gameid", or one page of all the cards. */
    private PlatformServer.Reply cards(Map<String, String> form) {
        String gameid = PlatformServer.field(form, "gameid");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Card c : cards) {
            if (gameid.isEmpty() || gameid.equals(String.valueOf(c.gameid))) {
                Map<String, Object> row = cardRow(c);
                row.put("card_id", c.card_id);
                row.put("content", c.content);
                found.add(row);
            }
        }
        return PlatformServer.ok("", gameid.isEmpty() ? PlatformServer.page(found, form, 10) : found);
    }

    /** Hands the user the card's first free code. */
    private PlatformServer.Reply receiveCard(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        Card card = null;
        for (Card c : cards) {
            if (PlatformServer.field(form, "card_id").equals(String.valueOf(c.card_id))) {
                card = c;
            }
        }
        if (card == null) {
            return PlatformServer.error("礼包不存在");
        }
        Set<String> given = new LinkedHashSet<>();
        for (CardClaim claim : claims) {
            if (claim.card_id == card.card_id) {
                if (claim.uid == user.uid) {
                    return PlatformServer.error("您已领取过该礼包");
                }
                given.add(claim.card);
            }
        }
        for (String code : card.codes == null ? new ArrayList<String>() : card.codes) {
            if (!given.contains(code)) {
                CardClaim claim = new CardClaim();
                claim.uid = user.uid;
                claim.card_id = card.card_id;
                claim.card = code;
                claim.gettime = System.currentTimeMillis() / 1000;
                claims.add(claim);
                return PlatformServer.ok("领取成功，礼包码：" + code, null);
            }
        }
        return PlatformServer.error("礼包已领完");
    }

    /** One page of the cards the user received, the latest first. */
    private PlatformServer.Reply myCards(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (CardClaim claim : claims) {
            for (Card c : cards) {
                if (claim.uid == user.uid && claim.card_id == c.card_id) {
                    Map<String, Object> row = cardRow(c);
                    row.put("gettime", String.valueOf(claim.gettime));
                    row.put("card", claim.card);
                    found.add(0, row);
                }
            }
        }
        return PlatformServer.ok("", PlatformServer.page(found, form, 10));
    }

    private Map<String, Object> cardRow(Card c) {
        JsonObject game = server.game(String.valueOf(c.gameid));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("gameid", c.gameid);
        row.put("gamename", PlatformServer.text(game, "gamename"));
        row.put("gameicon", PlatformServer.text(game, "gameicon"));
        row.put("cardname", c.cardname);
        return row;
    }

    /** The game's coupons: game coupons, and the recharge cards of the shop. */
    private PlatformServer.Reply gameCoupons(Map<String, String> form) {
        int gameid = PlatformServer.number(form, "gameid", 0);
        if (server.game(String.valueOf(gameid)) == null) {
            return PlatformServer.error("游戏不存在");
        }
        List<Coupon> gameCoupons = new ArrayList<>();
        List<Coupon> rechargeCards = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.gameid == gameid) {
                ("game_coupon".equals(c.coupon_type) ? gameCoupons : rechargeCards).add(c);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("game_coupon", gameCoupons);
        data.put("recharge_card_list", rechargeCards);
        return PlatformServer.ok("", data);
    }

    /** The game's activities, the latest first. */
    private PlatformServer.Reply activities(Map<String, String> form) {
        List<Activity> found = new ArrayList<>();
        for (Activity a : activities) {
            if (PlatformServer.field(form, "gameid").equals(String.valueOf(a.gameid))) {
                found.add(a);
            }
        }
        found.sort((a, b) -> Long.compare(b.create_time, a.create_time));
        return PlatformServer.ok("", found);
    }

    /** The user's growth, the highest level it reaches (0 for none) and every level. */
    private PlatformServer.Reply vip(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("level", vipLevel(user));
        data.put("growth", growthOf(user));
        data.put("levels", levels);
        return PlatformServer.ok("", data);
    }

    private int growthOf(PlatformServer.User user) {
        int points = 0;
        for (Growth g : growth) {
            if (g.uid == user.uid) {
                points = g.growth;
            }
        }
        return points;
    }

    /** The highest VIP level the user's growth reaches, 0 for none. */
    int vipLevel(PlatformServer.User user) {
        int points = growthOf(user);
        int level = 0;
        for (Level l : levels) {
            if (l.need <= points) {
                level = Math.max(level, l.level);
            }
        }
        return level;
    }

    private static List<String> genres(JsonObject game) {
        List<String> names = new ArrayList<>();
        if (game.has("genre_data")) {
            for (JsonElement genre : game.getAsJsonArray("genre_data")) {
                names.add(genre.getAsJsonObject().get("name").getAsString());
            }
        }
        return names;
    }
}
