/*
 * A single flat Gson model for several kinds of item, so on any given item most fields are null,
 * or 0 for the ints, and a caller checks only the fields its page uses. Most values are text as
 * sent, ids included; play_count and is_first are the only numbers. labels is the only list and
 * the only field with a setter.
 */
package com.quavizo.app.audit_ouyang.data;

import java.util.List;

/**
 * The shared item of the market pages: news rows, banners, home cards and favourite games.
 * Each page fills only the fields it shows.
 */
public class DataBean {
    /** A news row's headline. */
    private String title;
    private String url;
    private String page_type;
    private String jump_target;
    private String param;
    /** Integer text; some replies send it as "12.0". */
    private String gameid;
    /**
     * Integer.parseInt throws on "12.0", so a caller that needs gameid as a number has to allow
     * for the decimal form.
     */
    private String pic;
    private String imgurl;
    private String game_icon;
    private String bg_pic;
    private String gamename;
    private String genre_str;
    private int play_count;
    private List<String> labels;
    private String game_summary;
    private int is_first;
    /** HTML text. */
    private String info;
    private String rent_price;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPage_type() {
        return page_type;
    }

    public String getJump_target() {
        return jump_target;
    }

    public String getParam() {
        return param;
    }

    public String getGameid() {
        return gameid;
    }

    public String getPic() {
        return pic;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public int getPlay_count() {
        return play_count;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getGame_summary() {
        return game_summary;
    }

    /** 1 when the game is newly released. */
    public int is_first() {
        return is_first;
    }

    public String getInfo() {
        return info;
    }

    public String getRent_price() {
        return rent_price;
    }
}
