/*
 * Holds the contact list of the customer-service reply; AopKefuCenterFragment turns each item into
 * one text row of name, a full-width colon, then value.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of the customer-service centre: the ways to reach customer service.
 */
public class KefuCenterVo extends BaseVo {
    /**
     * A null list is treated by the fragment as a failed reply.
     */
    private List<KefuItemVo> data;

    public List<KefuItemVo> getData() {
        return data;
    }

    /** One contact: what it is (QQ, phone, hours ...) and its value. */
    public static class KefuItemVo {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
