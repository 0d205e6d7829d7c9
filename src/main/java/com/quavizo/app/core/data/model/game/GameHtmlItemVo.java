/*
 * Gson parses the whole reply in one pass. The data object holds three lists named after the
 * reply's keys, and any list absent from the reply stays null.
 */
package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.banner.BannerVo;

import java.util.List;

/**
 * Reply of the H5 games page: cover banners, new games and selected games.
 */
public class GameHtmlItemVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerVo> cover;
        /**
         * Both game lists use the same GameInfoVo shape as the other game screens.
         */
        private List<GameInfoVo> new_list;
        private List<GameInfoVo> selection_list;

        public List<BannerVo> getCover() {
            return cover;
        }

        public List<GameInfoVo> getNew_list() {
            return new_list;
        }

        public List<GameInfoVo> getSelection_list() {
            return selection_list;
        }
    }
}
