/*
 * Parses one reply that holds two lists of the same coupon bean plus the user's VIP level. Gson
 * fills each field from the JSON key of its name, and absent lists stay null.
 */
package com.quavizo.app.core.data.model.game;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of a game's coupon part: its game coupons and its recharge cards.
 */
public class GamePartCouponListVo extends BaseVo {
    private GamePartCouponList data;

    public GamePartCouponList getData() {
        return data;
    }

    public static class GamePartCouponList {
        /**
         * Both lists share one bean type, so once an item leaves its list, coupon_type is what
         * tells a card from a coupon.
         */
        private List<NewCouponListBean> game_coupon;
        private List<NewCouponListBean> recharge_card_list;
        /** The user's VIP level, 0 for none or when logged out. */
        private int vip_level;

        public List<NewCouponListBean> getGame_coupon() {
            return game_coupon;
        }

        public List<NewCouponListBean> getRecharge_card_list() {
            return recharge_card_list;
        }

        public int getVip_level() {
            return vip_level;
        }

        /** A game coupon or a recharge card; coupon_id is what a claim sends. */
        public static class NewCouponListBean {
            private int coupon_id;
            /** "game_coupon" or "recharge_card". */
            private String coupon_type;
            /**
             * Kept as text, exactly as the server formats it.
             */
            private String amount;
            /** Use condition, e.g. "满100可用". */
            private String condition;
            private String expiry;
            /** 1 claimable, 10 claimed by the user, -1 none left. */
            private int status;
            /** Only VIP members may claim it. */
            private boolean vip_only;

            public int getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_type() {
                return coupon_type;
            }

            public String getAmount() {
                return amount;
            }

            public String getCondition() {
                return condition;
            }

            public String getExpiry() {
                return expiry;
            }

            public int getStatus() {
                return status;
            }

            public boolean isVip_only() {
                return vip_only;
            }
        }
    }
}
