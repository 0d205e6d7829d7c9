/*
 * Parses a coupon's usage history. Data is a flat list with one DataBean per use, and each holds
 * display-ready text for what was paid, how much and when, so nothing here needs formatting or
 * parsing.
 */
package com.quavizo.app.core.data.model.welfare;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of a coupon's detail: its usage records.
 */
public class MyCouponDetailVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One usage record of the coupon. */
    public static class DataBean {
        /** What the coupon paid for, e.g. a game's recharge. */
        private String title;
        /** Amount used, e.g. "10.00". */
        private String amount;
        /** Time of use as shown. */
        private String time;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }
    }
}
