/*
 * Splits a game's coupon reply into two lists of the same bean, OYNewCouponListBean; only the list
 * an entry sits in tells a game coupon from a recharge card, and either list is null if never set.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of a game's coupon part: its game coupons and its recharge cards.
 */
public class OYGamePartCouponListVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OYNewCouponListBean> game_coupon;
        private List<OYNewCouponListBean> recharge_card_list;

        public List<OYNewCouponListBean> getGame_coupon() {
            return game_coupon;
        }

        public List<OYNewCouponListBean> getRecharge_card_list() {
            return recharge_card_list;
        }
    }
}
