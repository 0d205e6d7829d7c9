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
    }
}
