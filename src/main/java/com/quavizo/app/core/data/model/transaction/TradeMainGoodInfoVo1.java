/*
 * Models a main trade good in three roles: parsed from the reply, stored by LitePal as a favourite
 * row through its inherited save methods, and passed whole between pages as a Serializable extra.
 * Setters exist for the fields a caller fills in before saving or passing it on, such as uid,
 * tradeId and favorite. Fields with no setter here, such as rent_price and is_lease, keep whatever
 * the reply or a stored row gave them.
 */
package com.quavizo.app.core.data.model.transaction;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A main trade good. It is also the LitePal row of a user's favourite (uid, tradeId, favorite)
 * and travels to the detail and order pages in a Bundle.
 */
public class TradeMainGoodInfoVo1 extends LitePalSupport implements Serializable {
    /**
     * This is an Integer rather than an int, so it can stay null when there is no id. Unboxing a
     * null id throws.
     */
    private Integer tradeId;
    private int uid;
    private boolean favorite;
    private String gamename;
    private String gameicon;
    /**
     * Both prices are floats, so an amount such as 0.1 is approximate. Format it before showing
     * it.
     */
    private float price;
    private float rent_price;
    /** 1 while the account is leased out. */
    private int is_lease;
    private int sortHot;
    private String gameSummary;
    /** HTML text; "" when not sent (callers test isEmpty()). */
    private String introduce = "";
    /** HTML text; "" when not sent (callers test isEmpty()). */
    private String info = "";
    /** Picture urls; "" when not sent (callers test isEmpty()). */
    private String pic1 = "";
    /**
     * pic2 to pic6 follow pic1: each holds one url and is empty when unused. A gallery can walk
     * all six and skip the empty ones.
     */
    private String pic2 = "";
    private String pic3 = "";
    private String pic4 = "";
    private String pic5 = "";
    private String pic6 = "";

    /**
     * May return null; see the field.
     */
    public Integer getTradeId() {
        return tradeId;
    }

    public void setTradeId(Integer tradeId) {
        this.tradeId = tradeId;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Pairs with tradeId to tie a stored favourite to one user.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGameicon() {
        return gameicon;
    }

    public void setGameicon(String gameicon) {
        this.gameicon = gameicon;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getRent_price() {
        return rent_price;
    }

    public int getIs_lease() {
        return is_lease;
    }

    public void setSortHot(int sortHot) {
        this.sortHot = sortHot;
    }

    public String getGameSummary() {
        return gameSummary;
    }

    public void setGameSummary(String gameSummary) {
        this.gameSummary = gameSummary;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public String getPic5() {
        return pic5;
    }

    public void setPic5(String pic5) {
        this.pic5 = pic5;
    }

    public String getPic6() {
        return pic6;
    }

    public void setPic6(String pic6) {
        this.pic6 = pic6;
    }
}
