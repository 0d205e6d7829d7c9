/*
 * Holds the rental order list; each order pairs a TradeInfo with the float total paid, and
 * TradeInfo reuses every field of OYRentListVo.OYRentItemVo and adds the hours hired.
 */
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
        /**
         * Stored as a float, so a total such as 12.5 keeps its fraction; 0 if never set.
         */
        private float total;

        public TradeInfo getTrade_info() {
            return trade_info;
        }

        public float getTotal() {
            return total;
        }
    }

    /** The rented account of an order, with the hours it was hired for. */
    public static class TradeInfo extends OYRentListVo.OYRentItemVo {
        private int hire_hour;

        public int getHire_hour() {
            return hire_hour;
        }
    }
}
