package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of the rental order list.
 */
public class OYMianOrderListVo extends BaseVo {
    private List<OYOrderItemVo> data;

    public List<OYOrderItemVo> getData() {
        return data;
    }

    /** One rental order: the rented account and what was paid. */
    public static class OYOrderItemVo {
        private TradeInfo trade_info;
        private float total;

        public TradeInfo getTrade_info() {
            return trade_info;
        }

        public float getTotal() {
            return total;
        }
    }

    /** The rented account of an order. */
    public static class TradeInfo {
        private String gameicon;
        private String gamename;
        private String account;
        private String password;
        /** Epoch seconds. */
        private long expire_time;
        private int hire_hour;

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

        public long getExpire_time() {
            return expire_time;
        }

        public int getHire_hour() {
            return hire_hour;
        }
    }
}
