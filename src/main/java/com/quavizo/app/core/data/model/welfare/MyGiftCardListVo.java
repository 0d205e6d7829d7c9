package com.quavizo.app.core.data.model.welfare;

/**
 * Holds the item of the "my gift cards" list.
 */
public class MyGiftCardListVo {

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
