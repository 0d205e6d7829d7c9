/*
 * Serves two roles: a coupon entry read from a coupon list reply, and a stored row through
 * LitePalSupport. Only userid has a setter, so a claim record keeps every other field as received
 * and adds the user.
 */
package com.quavizo.app.audit_ouyang.data;

import org.litepal.crud.LitePalSupport;

/**
 * A game coupon or recharge card of a game's coupon list. It is also the LitePal row that
 * records a claim: userid is set and the bean saved.
 */
public class OYNewCouponListBean extends LitePalSupport {
    /**
     * Zero until setUserid runs; it is the only field this class lets callers change.
     */
    private int userid;
    private int coupon_id;
    /** "shop_goods" or "game_coupon". */
    private String coupon_type;
    /** 1, 10 or -1. */
    private int status;
    /**
     * Free text; nothing here parses the condition.
     */
    private String condition;
    private String expiry;
    /** Numeric text. */
    private String amount;
    private String end_time;
    private int gameid;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public int getStatus() {
        return status;
    }

    public String getCondition() {
        return condition;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getAmount() {
        return amount;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getGameid() {
        return gameid;
    }
}
