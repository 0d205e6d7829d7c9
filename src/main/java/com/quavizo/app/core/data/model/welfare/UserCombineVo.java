/*
 * Serves only as the enclosing name of CombineBean; the outer class holds no data. A CombineBean
 * is one coupon's id, remaining balance, title and expiry text, read through getters.
 */
package com.quavizo.app.core.data.model.welfare;

import java.io.Serializable;

/**
 * Holds the user's combined coupon item, which travels to the coupon detail page in a Bundle.
 */
public class UserCombineVo {

    /** One of the user's coupons. */
    public static class CombineBean implements Serializable {
        private int id;
        /** Amount left, e.g. "50.00". */
        private String balance;
        private String title;
        private String expiry;

        public int getId() {
            return id;
        }

        public String getBalance() {
            return balance;
        }

        public String getTitle() {
            return title;
        }

        public String getExpiry() {
            return expiry;
        }
    }
}
