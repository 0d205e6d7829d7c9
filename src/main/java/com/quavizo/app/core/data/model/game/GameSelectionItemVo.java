/*
 * Holds the parsed reply of the selected-games page. Its data wraps one cover banner and the list
 * of games, both read through getters, while the status fields come from BaseVo.
 */
package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.banner.BannerVo;

import java.util.List;

/**
 * Reply of the selected-games page: a cover banner and the games.
 */
public class GameSelectionItemVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BannerVo cover;
        private List<GameInfoVo> list;

        public BannerVo getCover() {
            return cover;
        }

        public List<GameInfoVo> getList() {
            return list;
        }
    }
}
