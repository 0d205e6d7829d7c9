/*
 * Gson reads data as the list of categories; a reply without one leaves it null.
 */
package com.quavizo.app.audit_ouyang.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Reply of the coupon categories.
 */
public class CouponNavigationListVo extends BaseVo {
    private List<CouponNavigationVo> data;

    public List<CouponNavigationVo> getData() {
        return data;
    }
}
