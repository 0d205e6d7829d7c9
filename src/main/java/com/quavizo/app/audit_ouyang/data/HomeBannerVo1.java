/*
 * Holds the banner's DataBean items with a c_type that decides whether the search row is added.
 */
package com.quavizo.app.audit_ouyang.data;

import java.util.List;

/**
 * A banner row of the home page; c_type 1 adds the search row.
 */
public class HomeBannerVo1 {
    private int c_type;
    private List<DataBean> list;

    public int getC_type() {
        return c_type;
    }

    public List<DataBean> getList() {
        return list;
    }
}
