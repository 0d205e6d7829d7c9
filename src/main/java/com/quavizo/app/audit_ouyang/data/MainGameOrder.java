/*
 * Carries the payment page address of a placed order in data.payUrl; data and payUrl are both null
 * if never set.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Reply of placing an order for a main trade good: the page that takes the payment.
 */
public class MainGameOrder extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }
    }
}
