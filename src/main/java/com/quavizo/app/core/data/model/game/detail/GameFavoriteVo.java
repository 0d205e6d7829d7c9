/*
 * Parses the reply of toggling a game's favourite state. Its data.action tells which way the
 * toggle went.
 */
package com.quavizo.app.core.data.model.game.detail;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Reply of favouriting or unfavouriting a game.
 */
public class GameFavoriteVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** "favorite" or "cancel". */
        private String action;

        public String getAction() {
            return action;
        }
    }
}
