/*
 * Sends the playing-list request for one user and one page through BaseViewModel.post.
 */
package viewmodel;

import com.quavizo.app.base.BaseViewModel;
import com.quavizo.app.core.data.model.game.GameListVo;

import java.util.HashMap;
import java.util.Map;

import network.HttpCallback;

public class PlayingGameViewModel extends BaseViewModel {

    /** One page of the games the user played in the last 30 days, the latest first. */
    public void getPlayingGameList(int uid, int page, int pageSize, HttpCallback<GameListVo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(uid));
        params.put("page", String.valueOf(page));
        // The page size travels under page_count, not page_size; uid, page and size all go as
        // decimal strings.
        params.put("page_count", String.valueOf(pageSize));
        post("game/playingList", params, callback);
    }
}
