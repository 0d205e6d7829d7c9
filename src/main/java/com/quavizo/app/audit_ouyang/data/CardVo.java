/*
 * A Gson model in which one class serves both levels: the reply fills data with the cards, and
 * each card leaves data null and fills the game and card fields instead.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A gift card of the welfare page. The reply and its items share this class:
 * the reply's data is the list of cards.
 */
public class CardVo extends BaseVo {
    private List<CardVo> data;
    /**
     * gameid and card_id are ints, so they read as 0 when the JSON leaves them out.
     */
    private int gameid;
    private int card_id;
    private String gamename;
    private String gameicon;
    private String cardname;
    /** What the card gives. */
    private String content;

    public List<CardVo> getData() {
        return data;
    }

    public int getGameid() {
        return gameid;
    }

    public int getCard_id() {
        return card_id;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getCardname() {
        return cardname;
    }

    public String getContent() {
        return content;
    }
}
