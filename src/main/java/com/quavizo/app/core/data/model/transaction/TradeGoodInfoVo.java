/*
 * Holds one trade record row exactly as the reply sends it, read through getters. Most values stay
 * text, including the ids and the price. Only getEndTime reshapes a value, turning the stored
 * seconds into milliseconds; show_time is returned in seconds as received.
 */
package com.quavizo.app.core.data.model.transaction;

/**
 * One of the user's trade records (as seller or buyer).
 */
public class TradeGoodInfoVo {
    private String gid;
    private String gameid;
    private String gameicon;
    private String gamename;
    private String game_suffix;
    private String goods_title;
    /**
     * The price is text, not a number, so parse it before doing any arithmetic on it.
     */
    private String goods_price;
    private String goods_pic;
    /** "1" for a game of the first type. */
    private String game_type;
    /**
     * Both doubles are 0.0 until a value is set.
     */
    private double profit_rate;
    private String server_info;
    private String goods_description;
    private double xh_pay_game_total;
    /** -2, -1, 1, 2, 3, 4, 5 or 10. */
    private int goods_status;
    private String fail_reason;
    private int game_is_close;
    private int is_seller;
    /** End of the running trade, epoch seconds. */
    private long end_time;
    /** Epoch seconds. */
    private long show_time;

    public String getGid() {
        return gid;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGame_suffix() {
        return game_suffix;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getGame_type() {
        return game_type;
    }

    public double getProfit_rate() {
        return profit_rate;
    }

    public String getServer_info() {
        return server_info;
    }

    public String getGoods_description() {
        return goods_description;
    }

    public double getXh_pay_game_total() {
        return xh_pay_game_total;
    }

    public int getGoods_status() {
        return goods_status;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public int getGame_is_close() {
        return game_is_close;
    }

    public int getIs_seller() {
        return is_seller;
    }

    /** End of the running trade in epoch milliseconds. */
    public long getEndTime() {
        // Multiplies by 1000L, e.g. 1500 seconds becomes 1500000 ms. This is the form that
        // comparisons with System.currentTimeMillis need.
        return end_time * 1000L;
    }

    /**
     * Returns seconds as received, not milliseconds, unlike getEndTime.
     */
    public long getShow_time() {
        return show_time;
    }
}
