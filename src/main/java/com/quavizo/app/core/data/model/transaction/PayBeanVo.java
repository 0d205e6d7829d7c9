/*
 * Parses the reply that creates an order. Its data holds only the pay page url, which
 * BaseVmFragment.doPay opens in the in-app browser.
 */
package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Reply of buying a trade good (and, as PayInfoVo, of renting a game account): the order to pay.
 */
public class PayBeanVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The order to pay: its pay page. */
    public static class DataBean {
        private String pay_url;

        public String getPay_url() {
            return pay_url;
        }
    }
}
