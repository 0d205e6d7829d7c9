/*
 * Parses the rank and new-game replies into public fields with no getters, so callers read and
 * write them directly. One DataBean carries the page's cover, its games, its tabs and the type of
 * the current tab.
 */
package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * Reply of the game rank and new-game lists. Its data is read through public fields.
 */
public class MainGameRankDataVo extends BaseVo {
    public DataBean data;

    public static class DataBean {
        public BannerVo cover;
        public List<GameInfoVo> list;
        public List<Tab> tabs;
        /** Type of the tab these games belong to, e.g. "reserve". */
        public String type;
    }

    /** A tab of the new-game page. */
    public static class Tab {
        /**
         * Key compared with DataBean.type; label is the text the tab shows.
         */
        public String type;
        public String label;
        /** Local selection state; not sent by the server. */
        public boolean isLabelSelect;
    }
}
