/*
 * Passes the caller's filter map unchanged to BaseViewModel.post on game/filterList, so any paging
 * and sort keys must already be in it.
 */
package viewmodel;

import com.quavizo.app.base.BaseViewModel;
import com.quavizo.app.core.data.model.game.GameListVo;

import java.util.Map;

import callback.HttpCallback;

public class GameViewModel2 extends BaseViewModel {

    /** One page of the games that match the filter in params, in the order params names. */
    public void getGameList(Map<String, String> params, HttpCallback<GameListVo> callback) {
        post("game/filterList", params, callback);
    }
}
