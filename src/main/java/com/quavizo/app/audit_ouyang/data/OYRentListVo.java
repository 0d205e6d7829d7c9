/*
 * Holds the rental log as a list of rented accounts, each with its game's icon and name, the login
 * account and password, and an expiry; OYMianOrderListVo.TradeInfo extends the item type.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of the account rental log.
 */
public class OYRentListVo extends BaseVo {
    private List<OYRentItemVo> data;

    public List<OYRentItemVo> getData() {
        return data;
    }

    /** One rented account. */
    public static class OYRentItemVo {
        private String gameicon;
        private String gamename;
        private String account;
        private String password;
        /** Epoch seconds; 0 for an account bought outright. */
        private long expire_time;

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getAccount() {
            return account;
        }

        public String getPassword() {
            return password;
        }

        /**
         * Seconds, so multiply by 1000 before handing it to a millisecond clock, and check for 0
         * first, which marks no expiry.
         */
        public long getExpire_time() {
            return expire_time;
        }
    }
}
