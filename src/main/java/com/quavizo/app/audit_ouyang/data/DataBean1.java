/*
 * Gson model shared by the trade home sections and their banner, so each item fills only some of
 * its fields. Icons may come as gameicon or game_icon, and pictures as the pic list, pic_url or
 * pic1 to pic6. Numbers are mixed: price is a float, goods_price is text, and trade_id is a boxed
 * Integer.
 */
package com.quavizo.app.audit_ouyang.data;

import java.util.List;

/**
 * The item of the trade home sections (games, leaks, trades) and of their banner.
 */
public class DataBean1 {
    private String gameicon;
    private String game_icon;
    private String gamename;
    private String gameid;
    private List<PicBean> pic;
    private float price;
    private String server_info;
    private String goods_price;
    /** The text fields below are "" when not sent: they are copied into TradeMainGoodInfoVo1. */
    private String info = "";
    /**
     * Gson runs the implicit no-arg constructor, so these "" defaults hold for keys missing from
     * the JSON; an explicit null in the JSON still replaces them with null.
     */
    private String gamesummary = "";
    private String introduce = "";
    private String pic1 = "";
    private String pic2 = "";
    private String pic3 = "";
    private String pic4 = "";
    private String pic5 = "";
    private String pic6 = "";
    private int sortHot;
    /**
     * A boxed Integer, so a missing trade_id reads as null rather than 0, and unboxing it into an
     * int then throws.
     */
    private Integer trade_id;
    private String gid;
    private String pic_url;
    /** Local selection state of the game tabs; not sent by the server. */
    private boolean select;

    /**
     * select is not in the JSON and starts false on every parse, so reloading clears the
     * selection.
     */
    public String getGameicon() {
        return gameicon;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameid() {
        return gameid;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public float getPrice() {
        return price;
    }

    public String getServer_info() {
        return server_info;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getInfo() {
        return info;
    }

    public String getGamesummary() {
        return gamesummary;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public String getPic5() {
        return pic5;
    }

    public String getPic6() {
        return pic6;
    }

    public int getSortHot() {
        return sortHot;
    }

    public Integer getTrade_id() {
        return trade_id;
    }

    public String getGid() {
        return gid;
    }

    public String getPic_url() {
        return pic_url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One entry of the pic list, of which only the path is read.
     */
    public static class PicBean {
        private String pic_path;

        public String getPic_path() {
            return pic_path;
        }
    }
}
