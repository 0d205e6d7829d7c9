/*
 * Parses one page of the user's claimed gift cards. Each DataBean names the game and the card and
 * carries the code itself, all read through getters.
 */
package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of the "my gift cards" list; data is one page of the cards.
 */
public class MyGiftCardListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A gift card the user has claimed. */
    public static class DataBean {
        private int gameid;
        private String gameicon;
        private String gamename;
        private String cardname;
        /** Claim time, epoch seconds as text. */
        private String gettime;
        /** The gift code. */
        private String card;

        public int getGameid() {
            return gameid;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getCardname() {
            return cardname;
        }

        public String getGettime() {
            return gettime;
        }

        public String getCard() {
            return card;
        }
    }
}
