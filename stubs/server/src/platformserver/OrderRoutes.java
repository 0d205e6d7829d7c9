// Stand-in for the platform's order and billing service: orders, their pay pages and the rent lists.
package platformserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Orders and rentals. A game is rented by the hour at its need_rmb (hire_hour 5 stands for 10 hours
 * and 10 for a day); a trade good is rented the same way at its goods_price; a main good is rented at its
 * rent_price per hour when the template's app_type is 2, else bought at its price.
 * <p>
 * Billing is a stand-in: an order starts unpaid and its pay page ({@code pay/<order_no>}) says so;
 * only {@link #markPaid}, a Java call a test makes, pays it. A paid order gets the first of the seed's
 * "game_accounts" that belongs to its item and that no live order holds, and from then on shows in the
 * user's lists: type 1 while it runs (a purchase never ends), type 2 once it has expired.
 * Seed keys: "games", "trade_goods", "main_goods", "game_accounts", "orders".
 */
public class OrderRoutes {
    static class Game {
        int gameid;
        String gamename;
        String gameicon;
        float need_rmb;
    }

    static class TradeGood {
        String gid;
        String gamename;
        String gameicon;
        float goods_price;
    }

    static class MainGood {
        Integer tradeId;
        String gamename;
        String gameicon;
        float price;
        float rent_price;
    }

    /** A game account handed over on payment; it belongs to one game, trade good or main good. */
    static class GameAccount {
        Integer gameid;
        String gid;
        Integer tradeId;
        String account;
        String password;
    }

    static class Order {
        String order_no;
        int uid;
        Integer gameid;
        String gid;
        Integer tradeId;
        String gamename;
        String gameicon;
        int hire_hour;
        /** Hours the rental runs once paid; 0 for a purchase. */
        int hours;
        float total;
        int pay_type;
        boolean paid;
        /** Epoch seconds; 0 until a rental is paid, and always for a purchase. */
        long expire_time;
        String account;
        String password;
    }

    private final PlatformServer server;
    private final boolean rentMode;
    private final List<Game> games;
    private final List<TradeGood> tradeGoods;
    private final List<MainGood> mainGoods;
    private final List<GameAccount> accounts;
    private final List<Order> orders;

    OrderRoutes(PlatformServer server, JsonObject seed) {
        this.server = server;
        JsonObject template = seed.getAsJsonObject("template");
        rentMode = template != null && template.has("app_type") && template.get("app_type").getAsInt() == 2;
        games = PlatformServer.list(seed, "games", Game.class);
        tradeGoods = PlatformServer.list(seed, "trade_goods", TradeGood.class);
        mainGoods = PlatformServer.list(seed, "main_goods", MainGood.class);
        accounts = PlatformServer.list(seed, "game_accounts", GameAccount.class);
        orders = PlatformServer.list(seed, "orders", Order.class);
        for (Order o : orders) {
            addPayPage(o);
        }
        server.route("order/rentGame", this::rentGame);
        server.route("order/buyGood", this::buyGood);
        server.route("order/mainGood", this::mainGood);
        server.route("order/rentList", form -> list(form, false));
        server.route("order/list", form -> list(form, true));
    }

    /**
     * The billing stand-in's only way to pay: marks the order paid, starts its rental and hands it an
     * account. Returns false when there is no such unpaid order.
     */
    public boolean markPaid(String orderNo) {
        synchronized (server) {
            Order order = find(orderNo);
            if (order == null || order.paid) {
                return false;
            }
            long now = now();
            for (GameAccount a : accounts) {
                if (Objects.equals(a.gameid, order.gameid) && Objects.equals(a.gid, order.gid)
                        && Objects.equals(a.tradeId, order.tradeId) && !held(a.account, now)) {
                    order.account = a.account;
                    order.password = a.password;
                    break;
                }
            }
            order.paid = true;
            order.expire_time = order.hours > 0 ? now + order.hours * 3600L : 0;
            return true;
        }
    }

    // ---- routes ----

    private PlatformServer.Reply rentGame(Map<String, String> form) {
        int gameid = PlatformServer.number(form, "gameid", 0);
        for (Game g : games) {
            if (g.gameid == gameid) {
                int hireHour = PlatformServer.number(form, "hire_hour", 0);
                if (hireHour < 1) {
                    return PlatformServer.error("租用时长有误");
                }
                Order o = newOrder(form, g.gamename, g.gameicon, hireHour, g.need_rmb * hireHour, rentHours(hireHour));
                if (o != null) {
                    o.gameid = gameid;
                }
                return payReply(o, "pay_url");
            }
        }
        return PlatformServer.error("游戏不存在");
    }

    private PlatformServer.Reply buyGood(Map<String, String> form) {
        String gid = PlatformServer.field(form, "gid");
        for (TradeGood g : tradeGoods) {
            if (gid.equals(g.gid)) {
                int hireHour = PlatformServer.number(form, "hire_hour", 0);
                if (hireHour < 1) {
                    return PlatformServer.error("租用时长有误");
                }
                Order o = newOrder(form, g.gamename, g.gameicon, hireHour, g.goods_price * hireHour, rentHours(hireHour));
                if (o != null) {
                    o.gid = gid;
                }
                return payReply(o, "pay_url");
            }
        }
        return PlatformServer.error("商品不存在");
    }

    private PlatformServer.Reply mainGood(Map<String, String> form) {
        int tradeId = PlatformServer.number(form, "trade_id", 0);
        for (MainGood g : mainGoods) {
            if (g.tradeId != null && g.tradeId == tradeId) {
                int hireHour = PlatformServer.number(form, "hire_hour", 0);
                float total = hireHour * (rentMode ? g.rent_price : g.price);
                if (hireHour < 1 || Math.abs(total - decimal(form, "amount")) > 0.001f) {
                    return PlatformServer.error("订单金额有误");
                }
                Order o = newOrder(form, g.gamename, g.gameicon, hireHour, total, rentMode ? rentHours(hireHour) : 0);
                if (o != null) {
                    o.tradeId = tradeId;
                }
                return payReply(o, "payUrl");
            }
        }
        return PlatformServer.error("商品不存在");
    }

    /** One page of the user's paid orders, as rented accounts or as orders. */
    private PlatformServer.Reply list(Map<String, String> form, boolean asOrders) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        boolean history = PlatformServer.number(form, "type", 0) == 2;
        long now = now();
        List<Object> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            boolean expired = o.expire_time != 0 && o.expire_time <= now;
            if (o.uid == user.uid && o.paid && expired == history) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("gameicon", o.gameicon);
                info.put("gamename", o.gamename);
                info.put("account", PlatformServer.orEmpty(o.account));
                info.put("password", PlatformServer.orEmpty(o.password));
                info.put("expire_time", o.expire_time);
                info.put("hire_hour", o.hire_hour);
                if (asOrders) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("trade_info", info);
                    row.put("total", o.total);
                    rows.add(row);
                } else {
                    rows.add(info);
                }
            }
        }
        return PlatformServer.ok("", PlatformServer.page(rows, form, 1));
    }

    // ---- state helpers ----

    /** A new unpaid order of the logged-in user, or null when nobody is logged in. */
    private Order newOrder(Map<String, String> form, String gamename, String gameicon, int hireHour, float total, int hours) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return null;
        }
        Order o = new Order();
        int n = orders.size() + 1;
        while (find(String.valueOf(n)) != null) {
            n++;
        }
        o.order_no = String.valueOf(n);
        o.uid = user.uid;
        o.gamename = gamename;
        o.gameicon = gameicon;
        o.hire_hour = hireHour;
        o.hours = hours;
        o.total = total;
        o.pay_type = PlatformServer.number(form, "pay_type", 0);
        orders.add(o);
        addPayPage(o);
        return o;
    }

    private PlatformServer.Reply payReply(Order o, String urlKey) {
        if (o == null) {
            return PlatformServer.error("请先登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_no", o.order_no);
        data.put(urlKey, server.url() + "pay/" + o.order_no);
        return PlatformServer.ok("下单成功", data);
    }

    /** The order's pay page: what it costs and whether it is paid. It takes no payment. */
    private void addPayPage(Order o) {
        server.route("pay/" + o.order_no, form -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_no", o.order_no);
            data.put("gamename", o.gamename);
            data.put("hire_hour", o.hire_hour);
            data.put("total", o.total);
            data.put("pay_type", o.pay_type);
            data.put("paid", o.paid);
            return PlatformServer.ok(o.paid ? "订单已支付" : "订单未支付", data);
        });
    }

    /** Hours a rental runs: the 5 tier is 10 hours and the 10 tier a day. */
    private static int rentHours(int hireHour) {
        return hireHour == 10 ? 24 : hireHour == 5 ? 10 : hireHour;
    }

    /** Whether a paid order still holds the account. */
    private boolean held(String account, long now) {
        for (Order o : orders) {
            if (o.paid && account.equals(o.account) && (o.expire_time == 0 || o.expire_time > now)) {
                return true;
            }
        }
        return false;
    }

    private Order find(String orderNo) {
        for (Order o : orders) {
            if (o.order_no.equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static float decimal(Map<String, String> form, String name) {
        try {
            return Float.parseFloat(PlatformServer.field(form, name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
