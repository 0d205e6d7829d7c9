/*
 * Pairs the row's DataBean items with c_type; with getters only, both keep the values filled in
 * when it is made.
 */
package com.quavizo.app.audit_ouyang.data;

import java.util.List;

/**
 * A banner row of the home page; c_type selects the row layout.
 */
public class HomeBannerVo2 {
    private int c_type;
    private List<DataBean> list;

    public int getC_type() {
        return c_type;
    }

    public List<DataBean> getList() {
        return list;
    }
}
