// Stand-in for the platform's backend server: the game routes (game lists, detail, favourites) and the account claim.
package platformserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seed's games (key "games", each a game as the app reads it), listed page by page, shown one
 * by one with whether the logged-in user favourites it, favourited and un-favourited per user; and
 * the account claim, which hands out a free account name and registers it with a password.
 */
class GameRoutes {
    private final PlatformServer server;
    /** uid -> the gameids the user favourites, the latest last. */
    private final Map<Integer, List<Integer>> favourites = new HashMap<>();

    GameRoutes(PlatformServer server, JsonObject seed) {
        this.server = server;
        server.route("game/list", this::list);
        server.route("game/info", this::info);
        server.route("game/favorite", this::favorite);
        server.route("game/favouriteList", this::favouriteList);
        server.route("user/getAccount", this::getAccount);
        server.route("user/nameRegister", this::nameRegister);
    }

    /** One page of the games: type 1 only the recommended ones (selected_game 1). */
    private PlatformServer.Reply list(Map<String, String> form) {
        boolean recommended = "1".equals(form.get("type"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject game : server.games) {
            if (!recommended || game.has("selected_game") && game.get("selected_game").getAsInt() == 1) {
                found.add(shown(game, form));
            }
        }
        return PlatformServer.ok("", PlatformServer.page(found, form, 12));
    }

    private PlatformServer.Reply info(Map<String, String> form) {
        JsonObject game = server.game(PlatformServer.field(form, "gameid"));
        return game == null ? PlatformServer.error("游戏不存在") : PlatformServer.ok("", shown(game, form));
    }

    /** Favourites the game, or un-favourites it when the user already does. */
    private PlatformServer.Reply favorite(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        JsonObject game = server.game(PlatformServer.field(form, "gameid"));
        if (game == null) {
            return PlatformServer.error("游戏不存在");
        }
        List<Integer> mine = favourites.computeIfAbsent(user.uid, uid -> new ArrayList<>());
        Integer gameid = game.get("gameid").getAsInt();
        boolean cancel = mine.remove(gameid);
        if (!cancel) {
            mine.add(gameid);
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("action", cancel ? "cancel" : "favorite");
        return PlatformServer.ok(cancel ? "已取消收藏" : "已收藏", data);
    }

    /** One page of the user's favourite games, the latest first. */
    private PlatformServer.Reply favouriteList(Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        if (user == null) {
            return PlatformServer.error("请先登录");
        }
        List<JsonObject> found = new ArrayList<>();
        for (Integer gameid : favourites.getOrDefault(user.uid, new ArrayList<>())) {
            found.add(0, shown(server.game(String.valueOf(gameid)), form));
        }
        return PlatformServer.ok("", PlatformServer.page(found, form, 12));
    }

    /** The first account name of the form "sy" + number that nobody has. */
    private PlatformServer.Reply getAccount(Map<String, String> form) {
        int n = 10001;
        while (server.findUser("sy" + n) != null) {
            n++;
        }
        return PlatformServer.ok("", "sy" + n);
    }

    /** Registers the claimed name with its password; no phone is bound. */
    private PlatformServer.Reply nameRegister(Map<String, String> form) {
        return server.addUser(PlatformServer.field(form, "username"), PlatformServer.field(form, "password"), null, "领号成功");
    }

    /** A copy of the game with is_favorite for the request's user. */
    private JsonObject shown(JsonObject game, Map<String, String> form) {
        PlatformServer.User user = server.userOf(form);
        JsonObject copy = game.deepCopy();
        copy.addProperty("is_favorite", user != null
                && favourites.getOrDefault(user.uid, new ArrayList<>()).contains(game.get("gameid").getAsInt()));
        return copy;
    }
}
