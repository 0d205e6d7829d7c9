/*
 * Uses the same two-level Gson shape as the other welfare replies: the top-level object fills
 * data, and each coupon fills its game and amount fields and leaves data null.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * A game coupon of the welfare page. The reply and its items share this class:
 * the reply's data is the list of coupons.
 */
public class CouponVo extends BaseVo {
    private List<CouponVo> data;
    private int gameid;
    private String gamename;
    /**
     * Kept as text, so its format, such as two decimals, is whatever the server sent.
     */
    private String coupon_amount;
    private String genre_str;

    public List<CouponVo> getData() {
        return data;
    }

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    /** Numeric text, e.g. "10.00". */
    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getGenre_str() {
        return genre_str;
    }
}
