// Stand-in for the platform's backend server: the market routes (market pages, news, auto-login, game search).
package platformserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The market pages the home tabs show and the news of the front page. Seed keys: "market_pages"
 * ({page_id, modules: [{type, title, description, c_type, more, data: [items]}]}; an item naming
 * a "gameid" of the seed's "games" gets the fields of that game it does not set itself), "news"
 * ({title, url, pic, time in epoch seconds, zhiding 1 for a pinned one}) and "games", which the
 * search looks through by name.
 */
class MarketRoutes {
    private static final int NEWS_PAGE_COUNT = 10;
    private final PlatformServer server;
    private final Map<String, JsonArray> pages = new HashMap<>();
    private final List<JsonObject> news = new ArrayList<>();

    MarketRoutes(PlatformServer server, JsonObject seed) {
        this.server = server;
        for (JsonObject page : PlatformServer.list(seed, "market_pages", JsonObject.class)) {
            pages.put(page.get("page_id").getAsString(), page.getAsJsonArray("modules"));
        }
        news.addAll(PlatformServer.list(seed, "news", JsonObject.class));
        server.route("market/page", this::page);
        server.route("market/news", this::news);
        server.route("user/autoLogin", this::autoLogin);
        server.route("game/search", this::search);
    }

    /** The modules of the page "page_id", their items filled in from the games they name. */
    private PlatformServer.Reply page(Map<String, String> form) {
        JsonArray modules = pages.get(PlatformServer.field(form, "page_id"));
        if (modules == null) {
            return PlatformServer.error("页面不存在");
        }
        JsonArray shown = modules.deepCopy();
        for (JsonElement module : shown) {
            JsonArray items = module.getAsJsonObject().getAsJsonArray("data");
            for (int i = 0; items != null && i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                JsonObject game = item.has("gameid") ? server.game(item.get("gameid").getAsString()) : null;
                if (game != null) {
                    for (Map.Entry<String, JsonElement> field : game.entrySet()) {
                        if (!item.has(field.getKey())) {
                            item.add(field.getKey(), field.getValue());
                        }
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("modules", shown);
        return PlatformServer.ok("", data);
    }

    /**
     * One page of the news, the newest first ("zhiding" 1 puts the pinned ones before the rest).
     * A page past the end has null data.
     */
    private PlatformServer.Reply news(Map<String, String> form) {
        boolean pinnedFirst = "1".equals(form.get("zhiding"));
        List<JsonObject> rows = new ArrayList<>(news);
        rows.sort(Comparator.comparingDouble((JsonObject n) -> pinnedFirst ? -PlatformServer.num(n, "zhiding") : 0)
                .thenComparingDouble(n -> -PlatformServer.num(n, "time")));
        List<JsonObject> page = PlatformServer.page(rows, form, NEWS_PAGE_COUNT);
        return PlatformServer.ok("", page.isEmpty() ? null : page);
    }

    /** The logged-in user as the server has it now, while the session lives. */
    private PlatformServer.Reply autoLogin(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("登录已过期，请重新登录");
        }
        return PlatformServer.ok("", PlatformServer.userData(user, form.get("token")));
    }

    /** One page of the games whose name holds the "keyword". */
    private PlatformServer.Reply search(Map<String, String> form) {
        String keyword = PlatformServer.field(form, "keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject game : server.games) {
            if (game.get("gamename").getAsString().contains(keyword)) {
                found.add(game);
            }
        }
        return PlatformServer.ok("", PlatformServer.page(found, form, 12));
    }
}
