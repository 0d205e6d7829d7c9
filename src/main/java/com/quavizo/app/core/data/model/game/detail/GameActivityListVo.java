/*
 * Parses a game's activity reply. Each ItemBean is one news item, guide or rebate with its times,
 * flags and links, all read through getters. The list in data holds every item returned for that
 * game.
 */
package com.quavizo.app.core.data.model.game.detail;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of a game's activity list (news, rebates); data is the list of items.
 */
public class GameActivityListVo extends BaseVo {
    private List<ItemBean> data;

    public List<ItemBean> getData() {
        return data;
    }

    /** One activity of a game. Times are epoch seconds; 0 means not set. */
    public static class ItemBean {
        private String title;
        /**
         * These times are raw seconds. Multiply them by 1000 before giving them to a date API that
         * expects milliseconds, e.g. 90 becomes 90000.
         */
        private long create_time;
        private long begin_time;
        private long end_time;
        private boolean is_newest;
        /** 0 view, 1 apply, 2 automatic, 3 customer service. */
        private int rebate_apply_type;
        /** "strategy" for a guide. */
        private String news_status;
        /**
         * The item's own link; rebate_url is a second link kept apart from it.
         */
        private String url;
        private String rebate_url;

        public String getTitle() {
            return title;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public boolean isIs_newest() {
            return is_newest;
        }

        public int getRebate_apply_type() {
            return rebate_apply_type;
        }

        public String getNews_status() {
            return news_status;
        }

        public String getUrl() {
            return url;
        }

        public String getRebate_url() {
            return rebate_url;
        }
    }
}
