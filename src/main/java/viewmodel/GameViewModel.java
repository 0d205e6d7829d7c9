/*
 * Builds the string-valued parameter map for each game request and passes it, with an endpoint
 * path and the caller's callback, to BaseViewModel.post; none of the methods touches the reply.
 * Single-id requests share the id helper, and the list and rank requests take the caller's map
 * unchanged. The requests without parameters send an empty map.
 */
package viewmodel;

import com.quavizo.app.base.BaseViewModel;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameHtmlItemVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.game.GamePartCouponListVo;
import com.quavizo.app.core.data.model.game.GameSelectionItemVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;

import java.util.HashMap;
import java.util.Map;

import callback.HttpCallback;

/**
 * The game screens' requests: rank and new-game lists, appointments, the selection and H5 pages,
 * and a game's coupons and recharge cards.
 */
public class GameViewModel extends BaseViewModel {

    /** A game's coupons and recharge cards, each with whether the user can still claim it. */
    public void gameinfoPartCoupon(int gameId, HttpCallback<GamePartCouponListVo> callback) {
        post("game/partCoupon", id("gameid", gameId), callback);
    }

    public void getCoupon(int couponId, HttpCallback<BaseVo> callback) {
        post("game/getCoupon", id("coupon_id", couponId), callback);
    }

    public void getCard(int cardId, HttpCallback<BaseVo> callback) {
        // A card is claimed under the same coupon_id key as a coupon; only the path tells them
        // apart.
        post("game/getCard", id("coupon_id", cardId), callback);
    }

    public void gameH5List(HttpCallback<GameHtmlItemVo> callback) {
        post("game/h5List", new HashMap<>(), callback);
    }

    /** The rank of one type (hot, new or discount) with its cover. */
    public void getGameRankData(Map<String, String> params, HttpCallback<MainGameRankDataVo> callback) {
        // The caller builds params, including the rank type, and it is posted as given, with no
        // defaults added.
        post("game/rank", params, callback);
    }

    public void gameSelectionList(HttpCallback<GameSelectionItemVo> callback) {
        post("game/selection", new HashMap<>(), callback);
    }

    /** Reserves the game, or cancels the reservation when the user holds one. */
    public void changeGameAppointment(int gameid, HttpCallback<GameAppointmentOpVo> callback) {
        post("game/appointment", id("gameid", gameid), callback);
    }

    /** The new-game tabs and the games of one tab (the first when no type is given). */
    public void getGameRankList(Map<String, String> params, HttpCallback<MainGameRankDataVo> callback) {
        post("game/newList", params, callback);
    }

    /** The games the logged-in user has reserved. */
    public void getAppointmentGameList(HttpCallback<GameListVo> callback) {
        post("game/myAppointments", new HashMap<>(), callback);
    }

    /**
     * Returns a new one-entry map on each call, with the int written in decimal. For example,
     * id("gameid", 42) gives {gameid=42}.
     */
    private static Map<String, String> id(String name, int value) {
        Map<String, String> params = new HashMap<>();
        params.put(name, String.valueOf(value));
        return params;
    }
}
