/*
 * Maps a game id to one of four bundled icon resources.
 */
package com.quavizo.app.audit_ouyang.view.tools;

import android.content.Context;

import com.dorrolor.shouyoubao.R;

/**
 * Bundled game icons, used instead of the icon URLs when the local-icon switch is on.
 */
public final class GameIconUtils {
    private static final int[] ICONS = {
            R.mipmap.ic_local_game_1, R.mipmap.ic_local_game_2,
            R.mipmap.ic_local_game_3, R.mipmap.ic_local_game_4
    };

    private GameIconUtils() {
    }

    /**
     * The bundled icon for a game: the game id picks one of the icons, so a game always shows
     * the same one.
     */
    public static int replaceGameIcon(Context context, int gameId) {
        // Math.floorMod keeps the index in 0 to 3 for negative ids too: 6 gives 2, and -1 gives 3
        // where % would give -1.
        return ICONS[Math.floorMod(gameId, ICONS.length)];
    }
}
