/*
 * Receives the tapped game's id together with its list item.
 */
package app.mine;

import com.quavizo.app.core.data.model.game.GameInfoVo;

/**
 * A page that changes a game's reservation when its row's button is tapped.
 */
public interface AppointmentListener {
    void appoint(int gameid, GameInfoVo data);
}
